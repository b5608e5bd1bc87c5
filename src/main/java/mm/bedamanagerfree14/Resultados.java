/*
 * Holds one fixture: home and visiting team ids, temporada, divisao, semana, both goal counts,
 * assistencia, and the realizado flag. It stores values only. One constructor records a finished
 * match, and the other creates an unplayed one with -1 results.
 */
package mm.bedamanagerfree14;

public class Resultados {
	
	private int semana;
	private int divisao;
	private int temporada;
	private int id_equipa_casa;
	private int id_equipa_visitante;
	private int golos_casa;
	private int golos_fora;
	private int assistencia;
	private boolean realizado;
	
	/**
	 * Parameter order is home id, visitor id, temporada, divisao, semana, home goals, away goals,
	 * assistencia and realizado; it differs from the field order above.
	 */
	public Resultados(int id_eq_a, int id_eq_b, int temp, int div, int sem, int golos_c, int golos_f, int assist, boolean r)
	{
		id_equipa_casa=id_eq_a;
		id_equipa_visitante=id_eq_b;
		setSemana(sem);
		setTemporada(temp);
		setDivisao(div);
		setGolos_casa(golos_c);
		setGolos_fora(golos_f);
		setAssistencia(assist);
		setRealizado(r);
	}
	
	/**
	 * Builds a fixture not yet played: both goal counts and assistencia are set to -1, and
	 * realizado is false, so readers should check isRealizado() before using the scores.
	 */
	public Resultados(int id_eq_a, int id_eq_b, int temp, int div, int sem)
	{
		id_equipa_casa=id_eq_a;
		id_equipa_visitante=id_eq_b;
		setSemana(sem);
		setTemporada(temp);
		setDivisao(div);
		setGolos_casa(-1);
		setGolos_fora(-1);
		setAssistencia(-1);
		setRealizado(false);
	}

	public int getSemana() {
		return semana;
	}


	public void setSemana(int semana) {
		this.semana = semana;
	}


	public int getDivisao() {
		return divisao;
	}


	public void setDivisao(int divisao) {
		this.divisao = divisao;
	}


	public int getTemporada() {
		return temporada;
	}


	public void setTemporada(int temporada) {
		this.temporada = temporada;
	}


	public boolean isRealizado() {
		return realizado;
	}


	public void setRealizado(boolean realizado) {
		this.realizado = realizado;
	}


	public int getEquipa_casa_id() {
		return id_equipa_casa;
	}


	public void setEquipa_casa_id(int equipa_casa) {
		this.id_equipa_casa = equipa_casa;
	}


	public int getEquipa_visitante_id() {
		return id_equipa_visitante;
	}


	/**
	 * Setter for the visiting team id; its name lacks the _id suffix used by the matching getter.
	 */
	public void setEquipa_visitante(int equipa_visitante) {
		this.id_equipa_visitante = equipa_visitante;
	}


	public int getGolos_casa() {
		return golos_casa;
	}


	public void setGolos_casa(int golos_casa) {
		this.golos_casa = golos_casa;
	}


	public int getGolos_fora() {
		return golos_fora;
	}


	public void setGolos_fora(int golos_fora) {
		this.golos_fora = golos_fora;
	}


	public int getAssistencia() {
		return assistencia;
	}


	public void setAssistencia(int assistencia) {
		this.assistencia = assistencia;
	}

}
