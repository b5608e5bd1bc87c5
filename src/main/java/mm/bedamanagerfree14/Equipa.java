package mm.bedamanagerfree14;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * One club: league record, weekly and yearly finances, trophies, its squad, manager and stadium.
 * The 29 persisted fields follow the column order of the equipas table (0..28); lugar is column 31.
 * Identity matters: callers compare clubs with equals, so equals is not overridden.
 */
public class Equipa {

	// Merchandising earned per supporter in a week with an average record.
	private static final int MERCHADISING_POR_ADEPTO = 2;

	private int id;
	private String nome, cor_principal, cor_secundaria;
	private int divisao, caixa, pontos, golos_m, golos_s, vitorias, empates, derrotas;
	private int bilheteira_weak, bilheteira_year, direitos_tv_weak, direitos_tv_year;
	private boolean taca;
	private int merchadising_weak, merchadising_year, salarios_weak, salarios_year;
	private int rank, tacas, campeonatos, direitos_tv, adeptos, promocoes, descidas;
	public boolean CPU;	// true = club run by the computer
	private int lugar;

	private ArrayList<Jogador> jogadores = new ArrayList<Jogador>();
	private Treinador manager;
	private Estadio estadio;

	/**
	 * Full club, columns 0..28 of the equipas table in order (c16 taca, c27 CPU).
	 */
	public Equipa(int id, String nome, String cor_p, String cor_s, int div, int caixa, int pontos, int golos_m, int golos_s,
			int vit, int emp, int der, int bilh_weak, int bilh_year, int tv_weak, int tv_year, boolean taca,
			int merc_weak, int merc_year, int sal_weak, int sal_year, int rank, int tacas, int campeonatos,
			int direitos_tv, int adeptos, int promocoes, boolean cpu, int descidas){
		this(id, nome, cor_p, cor_s, div, caixa, pontos, golos_m, golos_s, vit, emp, der);
		this.bilheteira_weak = bilh_weak;
		this.bilheteira_year = bilh_year;
		this.direitos_tv_weak = tv_weak;
		this.direitos_tv_year = tv_year;
		this.taca = taca;
		this.merchadising_weak = merc_weak;
		this.merchadising_year = merc_year;
		this.salarios_weak = sal_weak;
		this.salarios_year = sal_year;
		this.rank = rank;
		this.tacas = tacas;
		this.campeonatos = campeonatos;
		this.direitos_tv = direitos_tv;
		this.adeptos = adeptos;
		this.promocoes = promocoes;
		this.CPU = cpu;
		this.descidas = descidas;
	}

	/**
	 * Light club for the league table and the stadium screen: columns 0..11 only. The other
	 * counters start at 0, the club is in the cup and run by the computer.
	 */
	public Equipa(int id, String nome, String cor_p, String cor_s, int div, int caixa, int pontos, int golos_m, int golos_s,
			int vit, int emp, int der){
		this.id = id;
		this.nome = nome;
		this.cor_principal = cor_p;
		this.cor_secundaria = cor_s;
		this.divisao = div;
		this.caixa = caixa;
		this.pontos = pontos;
		this.golos_m = golos_m;
		this.golos_s = golos_s;
		this.vitorias = vit;
		this.empates = emp;
		this.derrotas = der;
		this.taca = true;
		this.CPU = true;
		this.lugar = 0;
	}

	//------------------------------------------identity
	public int getId() {
		return id;
	}

	public String getNome() {
		return nome;
	}

	public String getCorPrincipal() {
		return cor_principal;
	}

	public String getCorSecundaria() {
		return cor_secundaria;
	}

	//------------------------------------------league
	public int getDivisao() {
		return divisao;
	}

	public void setDivisao(int divisao) {
		this.divisao = divisao;
	}

	public int getLugar() {
		return lugar;
	}

	public void setLugar(int lugar) {
		this.lugar = lugar;
	}

	/**
	 * Global rank 1..48 set at the start of a season (division d: 12(d-1)+place). It is not
	 * updated by setLugar.
	 */
	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getPontos() {
		return pontos;
	}

	public void addPontos(int p) {
		this.pontos += p;
	}

	public int getGolos_marcados() {
		return golos_m;
	}

	public void addGolos_marcados(int g) {
		this.golos_m += g;
	}

	public int getGolos_sofridos() {
		return golos_s;
	}

	public void addGolos_sofridos(int g) {
		this.golos_s += g;
	}

	public int getVitorias() {
		return vitorias;
	}

	public void addVitoria() {
		this.vitorias++;
	}

	public int getEmpates() {
		return empates;
	}

	public void addEmpate() {
		this.empates++;
	}

	public int getDerrotas() {
		return derrotas;
	}

	public void addDerrota() {
		this.derrotas++;
	}

	//------------------------------------------cup and trophies
	public boolean isTaca() {
		return taca;
	}

	public void setTaca(boolean taca) {
		this.taca = taca;
	}

	public int getTacas() {
		return tacas;
	}

	public void add_tacas() {
		this.tacas++;
	}

	public int getCampeonatos() {
		return campeonatos;
	}

	public void addCampeonato() {
		this.campeonatos++;
	}

	public int getPromocoes() {
		return promocoes;
	}

	public void addPromocao() {
		this.promocoes++;
	}

	public int getDescidas() {
		return descidas;
	}

	public void addDescida() {
		this.descidas++;
	}

	//------------------------------------------finances
	public int getEurosCaixa() {
		return caixa;
	}

	public void addEurosCaixa(int euros) {
		this.caixa += euros;
	}

	public int getBilheteira_weak() {
		return bilheteira_weak;
	}

	public void setBilheteira_weak(int b) {
		this.bilheteira_weak = b;
	}

	public int getBilheteira_year() {
		return bilheteira_year;
	}

	public void setBilheteira_year(int b) {
		this.bilheteira_year = b;
	}

	/**
	 * Weekly TV money paid to the club when it plays at home.
	 */
	public int getDireitos_tv() {
		return direitos_tv;
	}

	public int getDireitos_tv_weak() {
		return direitos_tv_weak;
	}

	public void setDireitos_tv_weak(int d) {
		this.direitos_tv_weak = d;
	}

	public int getDireitos_tv_year() {
		return direitos_tv_year;
	}

	public void setDireitos_tv_year(int d) {
		this.direitos_tv_year = d;
	}

	public int getMerchadising_weak() {
		return merchadising_weak;
	}

	public void setMerchadising_weak(int m) {
		this.merchadising_weak = m;
	}

	public int getMerchadising_year() {
		return merchadising_year;
	}

	public void setMerchadising_year(int m) {
		this.merchadising_year = m;
	}

	public int getSalarios_weak() {
		return salarios_weak;
	}

	public void setSalarios_weak(int s) {
		this.salarios_weak = s;
	}

	public int getSalarios_year() {
		return salarios_year;
	}

	public void setSalarios_year(int s) {
		this.salarios_year = s;
	}

	public int getAdeptos() {
		return adeptos;
	}

	/**
	 * This week's merchandising: adeptos × 2, scaled by the share of points won so far, from ×0.75
	 * (no points) to ×1.25 (every game won). Before the first game the factor is 1. For example,
	 * 40000 supporters with 6 points from 3 games give 40000 × 2 × (0.75 + 0.5 × 6/9) = 86666.
	 */
	public int calculate_merchadising() {
		int jogos = vitorias + empates + derrotas;
		double forma = 1.0;
		if (jogos > 0)
			forma = 0.75 + 0.5 * pontos / (3.0 * jogos);
		return (int) (adeptos * MERCHADISING_POR_ADEPTO * forma);
	}

	/**
	 * Weekly wage bill: the sum of the squad's salaries.
	 */
	public int getSalarios() {
		long soma = 0;
		for (int i = 0; i < jogadores.size(); i++)
			soma += jogadores.get(i).getSalario();
		return (int) Math.min(soma, Integer.MAX_VALUE);
	}

	/**
	 * Squad value: the sum of the players' values, capped at Integer.MAX_VALUE.
	 */
	public int getValor_equipa() {
		long soma = 0;
		for (int i = 0; i < jogadores.size(); i++)
			soma += jogadores.get(i).getValor();
		return (int) Math.min(soma, Integer.MAX_VALUE);
	}

	/**
	 * Cash measured in months (4 weeks) of wages. Above 2 the club can pay more than 8 weeks,
	 * 1 means 4 weeks, and a value of 0 or below means no cash or debt. With no wages at all the
	 * result is 3 when there is cash, 0 with none and -1 in debt.
	 */
	public double calculate_indiceSolvencia() {
		int salarios = getSalarios();
		if (salarios <= 0) {
			if (caixa > 0)
				return 3.0;
			else if (caixa < 0)
				return -1.0;
			return 0.0;
		}
		return caixa / (4.0 * salarios);
	}

	/**
	 * New season: points, goals, wins, draws, losses and the weekly and yearly finance counters go
	 * back to 0. Cash, trophies, rank, lugar and the cup flag are left as they are.
	 */
	public void resetEpoca() {
		this.pontos = 0;
		this.golos_m = 0;
		this.golos_s = 0;
		this.vitorias = 0;
		this.empates = 0;
		this.derrotas = 0;
		this.bilheteira_weak = 0;
		this.bilheteira_year = 0;
		this.direitos_tv_weak = 0;
		this.direitos_tv_year = 0;
		this.merchadising_weak = 0;
		this.merchadising_year = 0;
		this.salarios_weak = 0;
		this.salarios_year = 0;
	}

	//------------------------------------------squad
	public void addJogador(Jogador j) {
		jogadores.add(j);
	}

	/**
	 * Removes this very player (same instance). Returns false when he is not in the squad.
	 */
	public boolean removeJogador(Jogador j) {
		return jogadores.remove(j);
	}

	public void clearJogadores() {
		jogadores.clear();
	}

	public Jogador getJogador(int index) {
		return jogadores.get(index);
	}

	public int getNumJogadores() {
		return jogadores.size();
	}

	/**
	 * Average getOverall() of the squad, 0 for an empty squad.
	 */
	public double getMediaOverall() {
		if (jogadores.isEmpty())
			return 0;
		double soma = 0;
		for (int i = 0; i < jogadores.size(); i++)
			soma += jogadores.get(i).getOverall();
		return soma / jogadores.size();
	}

	/**
	 * The player with the highest getOverall() (the first one on a tie), or null for an empty squad.
	 */
	public Jogador getBestPlayerNyOverall() {
		Jogador best = null;
		for (int i = 0; i < jogadores.size(); i++) {
			if (best == null || jogadores.get(i).getOverall() > best.getOverall())
				best = jogadores.get(i);
		}
		return best;
	}

	/**
	 * A copy of the squad sorted by goals this season, most first. Equal scorers keep squad order.
	 */
	public ArrayList<Jogador> getSortGolos_myTeam() {
		ArrayList<Jogador> lista = new ArrayList<Jogador>(jogadores);
		Collections.sort(lista, new Comparator<Jogador>() {
			public int compare(Jogador a, Jogador b) {
				return b.getGolos_epoca() - a.getGolos_epoca();
			}
		});
		return lista;
	}

	//------------------------------------------links
	public Treinador getManager() {
		return manager;
	}

	/**
	 * Makes t the club's current manager. The manager's own counters are left to the caller.
	 */
	public void addManager(Treinador t) {
		this.manager = t;
	}

	public Estadio getEstadio() {
		return estadio;
	}

	public void setEstadio(Estadio estadio) {
		this.estadio = estadio;
	}
}
