package mm.bedamanagerfree14;

import java.util.ArrayList;

/**
 * A side's tactic for one match: the current eleven (slot 0 = goalkeeper), the starting eleven,
 * everyone who took part, the bench, strategy, attitude, captain and free-kick taker.
 * The constructor picks a computer line-up; setTacticaUser installs the user's choices.
 */
public class Tactica {

	private ArrayList<Jogador> onze = new ArrayList<Jogador>();
	private ArrayList<Jogador> equipaInicial = new ArrayList<Jogador>();
	private ArrayList<Jogador> jogadores_utilizados = new ArrayList<Jogador>();
	private ArrayList<Jogador> suplentes = new ArrayList<Jogador>();
	private String estrategia;	// "Defending", "Normal", "Counter_attack", "Posse", "Attack"
	private int atitude;	// 1 soft, 2 normal, 3 hard
	private int id_capitao, id_freekicker;
	private int nDefs, nAMeds, nATKs;

	/**
	 * Computer line-up for equipa, lado 0 at home and 1 away. The manager's type picks the
	 * formation: "atacante" 4-3-3 at home and 4-4-2 away, "normal" 4-4-2, "defensivo" 4-5-1 at
	 * home and 5-4-1 away. Slot 0 is the best goalkeeper, then the best defenders, midfielders and
	 * attackers by getOverall_real(). A position without enough players is filled with the best
	 * remaining outfield players. The bench is the best remaining goalkeeper plus the best
	 * remaining outfield players, 7 at most.
	 */
	public Tactica(Equipa equipa, int lado) {
		String tipo = "normal";
		if (equipa != null && equipa.getManager() != null && equipa.getManager().getTipo() != null)
			tipo = equipa.getManager().getTipo();

		int defs = 4, meds = 4, atks = 2;
		if (tipo.equals("atacante")) {
			if (lado == 0) {
				meds = 3;
				atks = 3;
			}
			setEstrategia(lado == 0 ? "Attack" : "Posse");
			atitude = (lado == 0) ? 3 : 2;
		} else if (tipo.equals("defensivo")) {
			if (lado == 0) {
				meds = 5;
				atks = 1;
			} else {
				defs = 5;
				atks = 1;
			}
			setEstrategia(lado == 0 ? "Counter_attack" : "Defending");
			atitude = (lado == 0) ? 2 : 1;
		} else {
			setEstrategia(lado == 0 ? "Normal" : "Counter_attack");
			atitude = 2;
		}

		if (equipa != null)
			escolherOnze(equipa, defs, meds, atks);
		contarFormacao();

		equipaInicial = new ArrayList<Jogador>(onze);
		jogadores_utilizados = new ArrayList<Jogador>(onze);

		Jogador capitao = melhorCapitao();
		id_capitao = (capitao == null) ? 0 : capitao.getIdj();
		Jogador marcador = melhorMarcadorLivres();
		id_freekicker = (marcador == null) ? 0 : marcador.getIdj();
	}

	//------------------------------------------line-up choice
	private void escolherOnze(Equipa equipa, int defs, int meds, int atks) {
		ArrayList<Jogador> livres = new ArrayList<Jogador>();
		for (int i = 0; i < equipa.getNumJogadores(); i++)
			livres.add(equipa.getJogador(i));

		// slot 0: the best goalkeeper, or the best handler when the squad has none
		Jogador gr = melhorDaPosicao(livres, "GK");
		if (gr == null) {
			for (int i = 0; i < livres.size(); i++) {
				Jogador j = livres.get(i);
				if (gr == null || (2.5 * j.getHandling() + j.getConcentration()) > (2.5 * gr.getHandling() + gr.getConcentration()))
					gr = j;
			}
		}
		if (gr != null) {
			onze.add(gr);
			livres.remove(gr);
		}

		ArrayList<Jogador> d = escolherDaPosicao(livres, "DEF", defs);
		ArrayList<Jogador> m = escolherDaPosicao(livres, "MED", meds);
		ArrayList<Jogador> a = escolherDaPosicao(livres, "ATK", atks);

		// gaps: closest line first (DEF and ATK borrow midfielders, MED borrows from both ends)
		preencher(livres, d, defs, "MED");
		preencher(livres, a, atks, "MED");
		preencher(livres, m, meds, "DEF");
		preencher(livres, m, meds, "ATK");
		preencher(livres, d, defs, null);
		preencher(livres, m, meds, null);
		preencher(livres, a, atks, null);

		// outfield starters listed by line: DEF, MED, ATK (a borrowed player sits with his own line)
		ArrayList<Jogador> linhas = new ArrayList<Jogador>(d);
		linhas.addAll(m);
		linhas.addAll(a);
		String[] ordem = {"DEF", "MED", "ATK"};
		for (int k = 0; k < ordem.length; k++)
			for (int i = 0; i < linhas.size(); i++)
				if (linhas.get(i).getPosicao().equals(ordem[k]))
					onze.add(linhas.get(i));
		// still short of eleven: anyone left, goalkeepers included
		while (onze.size() < 11 && !livres.isEmpty()) {
			Jogador j = melhor(livres, null, true);
			onze.add(j);
			livres.remove(j);
		}

		// bench: a reserve goalkeeper, then the best outfield players
		Jogador gr2 = melhorDaPosicao(livres, "GK");
		if (gr2 != null) {
			suplentes.add(gr2);
			livres.remove(gr2);
		}
		while (suplentes.size() < 7) {
			Jogador j = melhor(livres, null, false);
			if (j == null)
				break;
			suplentes.add(j);
			livres.remove(j);
		}
	}

	private ArrayList<Jogador> escolherDaPosicao(ArrayList<Jogador> livres, String pos, int n) {
		ArrayList<Jogador> escolhidos = new ArrayList<Jogador>();
		while (escolhidos.size() < n) {
			Jogador j = melhorDaPosicao(livres, pos);
			if (j == null)
				break;
			escolhidos.add(j);
			livres.remove(j);
		}
		return escolhidos;
	}

	/**
	 * Fills linha up to n with the best players of position pos (any outfield player when pos is
	 * null) still free.
	 */
	private void preencher(ArrayList<Jogador> livres, ArrayList<Jogador> linha, int n, String pos) {
		while (linha.size() < n) {
			Jogador j = (pos == null) ? melhor(livres, null, false) : melhorDaPosicao(livres, pos);
			if (j == null)
				break;
			linha.add(j);
			livres.remove(j);
		}
	}

	private Jogador melhorDaPosicao(ArrayList<Jogador> lista, String pos) {
		return melhor(lista, pos, false);
	}

	/**
	 * Highest getOverall_real() in lista; pos null means any outfield player (any player at all
	 * when comGR is true).
	 */
	private Jogador melhor(ArrayList<Jogador> lista, String pos, boolean comGR) {
		Jogador best = null;
		for (int i = 0; i < lista.size(); i++) {
			Jogador j = lista.get(i);
			if (pos != null && !j.getPosicao().equals(pos))
				continue;
			if (pos == null && !comGR && j.getPosicao().equals("GK"))
				continue;
			if (best == null || j.getOverall_real() > best.getOverall_real())
				best = j;
		}
		return best;
	}

	private Jogador melhorCapitao() {
		Jogador best = null;
		for (int i = 1; i < onze.size(); i++) {
			if (best == null || onze.get(i).getOverall_real() > best.getOverall_real())
				best = onze.get(i);
		}
		return best;
	}

	// the free-kick value used by the match engines: 0.15 attack + 0.35 skill
	private Jogador melhorMarcadorLivres() {
		Jogador best = null;
		for (int i = 1; i < onze.size(); i++) {
			Jogador j = onze.get(i);
			if (best == null || (0.15 * j.getAttacking() + 0.35 * j.getSkill()) > (0.15 * best.getAttacking() + 0.35 * best.getSkill()))
				best = j;
		}
		return best;
	}

	private void contarFormacao() {
		nDefs = 0;
		nAMeds = 0;
		nATKs = 0;
		for (int i = 0; i < onze.size(); i++) {
			if (onze.get(i).getPosicao().equals("DEF"))
				nDefs++;
			else if (onze.get(i).getPosicao().equals("MED"))
				nAMeds++;
			else if (onze.get(i).getPosicao().equals("ATK"))
				nATKs++;
		}
	}

	private boolean noOnze(int idj) {
		for (int i = 1; i < onze.size(); i++)
			if (onze.get(i).getIdj() == idj)
				return true;
		return false;
	}

	//------------------------------------------user tactic
	/**
	 * Installs the user's choices: onze (goalkeeper first) becomes the current and starting eleven
	 * and the list of players used, subs the bench. The captain and free-kick ids set before are
	 * kept; only an id that is not an outfield starter is replaced by the best choice.
	 */
	public void setTacticaUser(Equipa eq, ArrayList<Jogador> onze, ArrayList<Jogador> subs, String estrategia, int atitude) {
		ArrayList<Jogador> novo = new ArrayList<Jogador>(onze);
		// keep the goalkeeper in slot 0
		if (!novo.isEmpty() && !novo.get(0).getPosicao().equals("GK")) {
			for (int i = 1; i < novo.size(); i++) {
				if (novo.get(i).getPosicao().equals("GK")) {
					novo.add(0, novo.remove(i));
					break;
				}
			}
		}
		this.onze.clear();
		this.onze.addAll(novo);
		this.equipaInicial = new ArrayList<Jogador>(novo);
		this.jogadores_utilizados = new ArrayList<Jogador>(novo);
		this.suplentes = new ArrayList<Jogador>(subs);
		setEstrategia(estrategia);
		this.atitude = atitude;
		contarFormacao();
		if (!noOnze(id_capitao)) {
			Jogador c = melhorCapitao();
			id_capitao = (c == null) ? 0 : c.getIdj();
		}
		if (!noOnze(id_freekicker)) {
			Jogador f = melhorMarcadorLivres();
			id_freekicker = (f == null) ? 0 : f.getIdj();
		}
	}

	//------------------------------------------eleven
	public Jogador getJogadorOnze(int i) {
		return onze.get(i);
	}

	/**
	 * The current eleven itself (not a copy): substitutions may edit it in place.
	 */
	public ArrayList<Jogador> getOnzeActual() {
		return onze;
	}

	public ArrayList<Jogador> getEquipaInicial() {
		return equipaInicial;
	}

	public ArrayList<Jogador> getJogadores_utilizados() {
		return jogadores_utilizados;
	}

	/**
	 * The bench: the substitutes not yet brought on.
	 */
	public ArrayList<Jogador> getSuplentes() {
		return suplentes;
	}

	/**
	 * After substitutions: novoOnze becomes the current eleven (novoOnze may be getOnzeActual()
	 * itself), every newcomer is appended to jogadores_utilizados and leaves the bench.
	 */
	public void substituir_utilizados(ArrayList<Jogador> novoOnze) {
		ArrayList<Jogador> novo = new ArrayList<Jogador>(novoOnze);
		for (int i = 0; i < novo.size(); i++) {
			Jogador j = novo.get(i);
			if (!jogadores_utilizados.contains(j))
				jogadores_utilizados.add(j);
			suplentes.remove(j);
		}
		if (novoOnze != onze) {
			onze.clear();
			onze.addAll(novo);
		}
		contarFormacao();
	}

	//------------------------------------------strategy
	public String getEstrategia() {
		return estrategia;
	}

	public void setEstrategia(String estrategia) {
		this.estrategia = estrategia;
	}

	/**
	 * Label shown at half time.
	 */
	public String getNomeEstrategia() {
		if ("Defending".equals(estrategia))
			return "Defensive";
		if ("Counter_attack".equals(estrategia))
			return "Counter attack";
		if ("Posse".equals(estrategia))
			return "Possession";
		if ("Attack".equals(estrategia))
			return "Attacking";
		return "Normal";
	}

	/**
	 * Multiplier on the possession weight: Posse 1.15, Attack 1.05, Normal 1.0, Defending 0.95,
	 * Counter_attack 0.90.
	 */
	public double getEstrategia_Posse() {
		if ("Posse".equals(estrategia))
			return 1.15;
		if ("Attack".equals(estrategia))
			return 1.05;
		if ("Defending".equals(estrategia))
			return 0.95;
		if ("Counter_attack".equals(estrategia))
			return 0.90;
		return 1.0;
	}

	/**
	 * Multiplier on this side's attack when it has the ball: Attack 1.20, Counter_attack 1.10,
	 * Normal 1.0, Posse 0.95, Defending 0.85.
	 */
	public double getEstrategia_ataque() {
		if ("Attack".equals(estrategia))
			return 1.20;
		if ("Counter_attack".equals(estrategia))
			return 1.10;
		if ("Posse".equals(estrategia))
			return 0.95;
		if ("Defending".equals(estrategia))
			return 0.85;
		return 1.0;
	}

	/**
	 * Multiplier on this side's defence against the opponent's attack: Defending 1.20,
	 * Counter_attack 1.05, Normal and Posse 1.0, Attack 0.85.
	 */
	public double getEstrategia_defesa() {
		if ("Defending".equals(estrategia))
			return 1.20;
		if ("Counter_attack".equals(estrategia))
			return 1.05;
		if ("Attack".equals(estrategia))
			return 0.85;
		return 1.0;
	}

	public int getAtitude() {
		return atitude;
	}

	public void setAtitude(int atitude) {
		this.atitude = atitude;
	}

	//------------------------------------------captain and free kicks
	public int getId_capitao() {
		return id_capitao;
	}

	public void setId_capitao(int id_capitao) {
		this.id_capitao = id_capitao;
	}

	public int getId_freekicker() {
		return id_freekicker;
	}

	public void setId_freekicker(int id_freekicker) {
		this.id_freekicker = id_freekicker;
	}

	/**
	 * Index in the current eleven of the free-kick taker (never slot 0). When he is no longer on
	 * the pitch, the outfield player with the best free-kick value is used.
	 */
	public int getIndex_freekick() {
		for (int i = 1; i < onze.size(); i++)
			if (onze.get(i).getIdj() == id_freekicker)
				return i;
		Jogador f = melhorMarcadorLivres();
		return (f == null) ? 0 : onze.indexOf(f);
	}

	/**
	 * Draws the position of the next scorer from the current eleven: each attacker weighs 8,
	 * each midfielder 3, each defender 1. Always "ATK", "MED" or "DEF"; with no outfield starter
	 * it returns "ATK".
	 */
	public String getProbPosicaoGolo() {
		// counted afresh, as the eleven may have been edited in place
		contarFormacao();
		double pAtk = 8 * nATKs, pMed = 3 * nAMeds, pDef = nDefs;
		double total = pAtk + pMed + pDef;
		if (total == 0)
			return "ATK";
		double r = Math.random() * total;
		if (r < pAtk)
			return "ATK";
		if (r < pAtk + pMed)
			return "MED";
		return "DEF";
	}

	//------------------------------------------formation
	public int getnDefs() {
		return nDefs;
	}

	public int getnAMeds() {
		return nAMeds;
	}

	public int getnATKs() {
		return nATKs;
	}
}
