package mm.bedamanagerfree14;

import android.app.Application;

import java.util.ArrayList;

/**
 * The Application object. Screens hand the in-memory game state (Estrutura), the matches being
 * played and the week's injuries to the next screen through it. Nothing here is persisted: when
 * the process dies the state is rebuilt from SQLite and the save files.
 */
public class PassarEstrutura extends Application {

	private Estrutura someVariable;
	private Jogo_user jogo1, jogo2, jogo3, jogo4, jogo5, jogo6;
	private ArrayList<Jogador> lesoes = new ArrayList<Jogador>();
	private ArrayList<Integer> lesoes_n = new ArrayList<Integer>();

	public Estrutura getSomeVariable() {
		return someVariable;
	}

	/**
	 * null is allowed: Loading clears the state before main_game, which works from SQLite.
	 */
	public void setSomeVariable(Estrutura e) {
		this.someVariable = e;
	}

	/**
	 * Stores the six league matches of the user's division, in the order given.
	 */
	public void setJogos(Jogo_user um, Jogo_user dois, Jogo_user tres, Jogo_user quatro, Jogo_user cinco, Jogo_user seis) {
		jogo1 = um;
		jogo2 = dois;
		jogo3 = tres;
		jogo4 = quatro;
		jogo5 = cinco;
		jogo6 = seis;
	}

	/**
	 * The cup screens read the user's tie through getJogo1(), so the tie goes into slot 1.
	 */
	public void setJogo_taca(Jogo_user j) {
		jogo1 = j;
	}

	public Jogo_user getJogo1() {
		return jogo1;
	}

	public Jogo_user getJogo2() {
		return jogo2;
	}

	public Jogo_user getJogo3() {
		return jogo3;
	}

	public Jogo_user getJogo4() {
		return jogo4;
	}

	public Jogo_user getJogo5() {
		return jogo5;
	}

	public Jogo_user getJogo6() {
		return jogo6;
	}

	/**
	 * Parallel lists: the players injured this week and the fitness each one lost.
	 */
	public void setLesoes(ArrayList<Jogador> l, ArrayList<Integer> n) {
		lesoes = l;
		lesoes_n = n;
	}

	public ArrayList<Jogador> getLesoes() {
		return lesoes;
	}

	public ArrayList<Integer> getLesoes_n() {
		return lesoes_n;
	}
}
