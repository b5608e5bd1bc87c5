package mm.bedamanagerfree14;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The in-memory game state of a match week or of the season end: the database of teams, players,
 * coaches and stadiums (db), the week and season, the user's team and slot, the league calendar
 * and the cup ties, and the user's tactic with the starting eleven (user11) and the matchday
 * squad (user18). It also plays the matches the user does not play, draws the cup and does the
 * season rollover.
 *
 * Result lists: the league list holds the whole season (4 divisions x 22 weeks x 6 matches), in
 * week order and, within a week, in division order. The cup list grows round by round (16, 16,
 * 8, 4, 2 and 1 ties at weeks 4, 8, 10, 14, 18 and 22). Loading writes both lists into SQLite in
 * list order, and the other screens read them back in that order.
 */
public class Estrutura {

	/** Division value of cup matches. */
	static final int DIVISAO_TACA = 99;

	public Load_db db;
	// the user's tactic and today's opponent's tactic
	public Tactica user;
	public Tactica rival;
	// the user's starting eleven and matchday squad
	public ArrayList<Jogador> user11 = new ArrayList<Jogador>();
	public ArrayList<Jogador> user18 = new ArrayList<Jogador>();
	// the user's team id and save slot (0..4)
	public int id_eq_player;
	public int gravacao;

	private int jornada;
	private int epoca;
	private ArrayList<Resultados> resultados = new ArrayList<Resultados>();
	private ArrayList<Resultados> resultados_taca = new ArrayList<Resultados>();

	/**
	 * db must already have run loadPlanteis() and OrdenarClassificacao(): the calendar is drawn
	 * from its four division lists.
	 */
	public Estrutura(int jornada, int epoca, Load_db db) {
		this.jornada = jornada;
		this.epoca = epoca;
		this.db = db;
		resultados.addAll(criarCalendario(epoca));
	}

	public int getJornada() {
		return jornada;
	}

	public void setJornada(int j) {
		this.jornada = j;
	}

	public int getEpoca() {
		return epoca;
	}

	public int getId_player() {
		return id_eq_player;
	}

	/**
	 * Also gives the user a tactic of the new team (a computer line-up until the tactic screens
	 * set the user's choices) when there was none or the team changes; id 0 (no club) keeps the
	 * old one.
	 */
	public void setId_player(int id) {
		boolean mudou = (id != this.id_eq_player);
		this.id_eq_player = id;
		if ((user == null || mudou) && db != null && db.getEquipa(id) != null)
			user = new Tactica(db.getEquipa(id), 0);
	}

	public void setGravacao(int g) {
		this.gravacao = g;
	}

	/** The live league list; callers update its items in place. */
	public ArrayList<Resultados> getResultados() {
		return resultados;
	}

	/** The live cup list; callers update its items in place. */
	public ArrayList<Resultados> getResultados_taca() {
		return resultados_taca;
	}

	/**
	 * Every league fixture of a team, home or away, in calendar order. The items are the same
	 * objects as in the league list.
	 */
	public ArrayList<Resultados> getFixtures(int idEquipa) {
		ArrayList<Resultados> f = new ArrayList<Resultados>();
		for (int i = 0; i < resultados.size(); i++) {
			if (resultados.get(i).getEquipa_casa_id() == idEquipa || resultados.get(i).getEquipa_visitante_id() == idEquipa) {
				f.add(resultados.get(i));
			}
		}
		return f;
	}

	//------------------------------------------------------------------ league calendar

	private ArrayList<Equipa> getDivisao(int d) {
		if (d == 1)
			return db.getDivisao_1();
		if (d == 2)
			return db.getDivisao_2();
		if (d == 3)
			return db.getDivisao_3();
		if (d == 4)
			return db.getDivisao_4();
		return new ArrayList<Equipa>();
	}

	/**
	 * Round robin by the circle method for each division, from the current division lists. The
	 * first team stays in place and the others rotate one place per week. Weeks 1..11 are the
	 * first half; week w+11 repeats week w with home and away swapped. Rows are ordered by week,
	 * then division, then the pairing order.
	 */
	private ArrayList<Resultados> criarCalendario(int temporada) {
		// voltas.get(d-1).get(r) = the pairs {casa, fora} of round r of division d
		ArrayList<ArrayList<ArrayList<int[]>>> voltas = new ArrayList<ArrayList<ArrayList<int[]>>>();
		int n_voltas = 0;
		for (int d = 1; d <= 4; d++) {
			ArrayList<ArrayList<int[]>> rondas = primeiraVolta(getDivisao(d));
			voltas.add(rondas);
			if (rondas.size() > n_voltas)
				n_voltas = rondas.size();
		}
		ArrayList<Resultados> cal = new ArrayList<Resultados>();
		for (int semana = 1; semana <= 2 * n_voltas; semana++) {
			for (int d = 1; d <= 4; d++) {
				ArrayList<ArrayList<int[]>> rondas = voltas.get(d - 1);
				boolean segunda = semana > n_voltas;
				int r = segunda ? semana - n_voltas - 1 : semana - 1;
				if (r >= rondas.size())
					continue;
				for (int[] par : rondas.get(r)) {
					if (segunda)
						cal.add(new Resultados(par[1], par[0], temporada, d, semana));
					else
						cal.add(new Resultados(par[0], par[1], temporada, d, semana));
				}
			}
		}
		return cal;
	}

	/**
	 * First half of a division's season: one list of {home, away} pairs per round. An odd number
	 * of teams gets a bye (id -1), whose pairs are left out.
	 */
	private ArrayList<ArrayList<int[]>> primeiraVolta(ArrayList<Equipa> equipas) {
		ArrayList<ArrayList<int[]>> rondas = new ArrayList<ArrayList<int[]>>();
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < equipas.size(); i++)
			ids.add(equipas.get(i).getId());
		if (ids.size() < 2)
			return rondas;
		if (ids.size() % 2 == 1)
			ids.add(-1);
		int m = ids.size();
		for (int r = 0; r < m - 1; r++) {
			ArrayList<int[]> ronda = new ArrayList<int[]>();
			for (int i = 0; i < m / 2; i++) {
				int a = ids.get(i);
				int b = ids.get(m - 1 - i);
				if (a == -1 || b == -1)
					continue;
				// the fixed team alternates by round; in the other pairs the left team is at home
				// when the pair index is odd. As the teams rotate this gives everyone 5 or 6 home
				// games per half and never more than two in a row within a half.
				boolean aEmCasa;
				if (i == 0)
					aEmCasa = (r % 2 == 0);
				else
					aEmCasa = (i % 2 == 1);
				if (aEmCasa)
					ronda.add(new int[] { a, b });
				else
					ronda.add(new int[] { b, a });
			}
			rondas.add(ronda);
			// rotate: the last team moves to position 1, the first one stays
			ids.add(1, ids.remove(m - 1));
		}
		return rondas;
	}

	//------------------------------------------------------------------ league week

	/**
	 * Plays this week's matches of division divisao (not the user's division) with the Jogo
	 * engine, six threads joined before the results are applied. Each row of that week and
	 * division gets the score and attendance, and the teams get the same table, manager and
	 * money changes as Show_game_final.actualizarResultados gives the user's division. Neither
	 * the week nor the standings order changes here.
	 */
	public void avancarJornada(int divisao) throws InterruptedException {
		ArrayList<Resultados> linhas = new ArrayList<Resultados>();
		ArrayList<Jogo> jogos = new ArrayList<Jogo>();
		for (int i = 0; i < resultados.size(); i++) {
			Resultados r = resultados.get(i);
			if (r.getSemana() == jornada && r.getDivisao() == divisao && !r.isRealizado()) {
				linhas.add(r);
				jogos.add(new Jogo(db.getEquipa(r.getEquipa_casa_id()), db.getEquipa(r.getEquipa_visitante_id()), jornada, divisao));
			}
		}
		jogarAoMesmoTempo(jogos);
		for (int i = 0; i < linhas.size(); i++) {
			Resultados r = linhas.get(i);
			Jogo j = jogos.get(i);
			r.setRealizado(true);
			r.setGolos_casa(j.getGolos_casa());
			r.setGolos_fora(j.getGolos_fora());
			r.setAssistencia(j.getAssistencia());
			actualizarClassificacao(divisao, r, j.getGolos_casa(), j.getGolos_fora(), j.getAssistencia() * j.getBilhete());
		}
	}

	/**
	 * Runs the games at once, one thread each, and returns when every one is over.
	 */
	private static void jogarAoMesmoTempo(ArrayList<? extends Runnable> jogos) throws InterruptedException {
		Thread[] threads = new Thread[jogos.size()];
		for (int i = 0; i < jogos.size(); i++) {
			threads[i] = new Thread(jogos.get(i));
			threads[i].start();
		}
		for (int i = 0; i < threads.length; i++) {
			threads[i].join();
		}
	}

	/**
	 * The per-match rules of Show_game_final.actualizarResultados. Both teams are looked up in the
	 * list of the division played, as there.
	 */
	private void actualizarClassificacao(int divisao, Resultados r, int golos_casa, int golos_fora, int receita) {
		Equipa casa = null;
		Equipa fora = null;
		ArrayList<Equipa> lista = getDivisao(divisao);
		for (int l = 0; l < lista.size(); l++) {
			if (lista.get(l).getId() == r.getEquipa_casa_id())
				casa = lista.get(l);
			else if (lista.get(l).getId() == r.getEquipa_visitante_id())
				fora = lista.get(l);
		}
		if (golos_casa > golos_fora) {
			// home win
			if (casa != null) {
				casa.addVitoria();
				casa.addPontos(3);
				casa.getManager().addM_manobra(1);
				casa.getManager().addN_vitorias();
				financasCasa(casa, receita);
			}
			if (fora != null) {
				fora.addDerrota();
				financasFora(fora);
			}
		} else if (golos_casa < golos_fora) {
			// away win
			if (casa != null) {
				// merchandising is calculated before the loss is recorded, as in Show_game_final
				financasCasa(casa, receita);
				casa.getEstadio().setMediaAssistencia((int) (casa.getEstadio().getMediaAssistencia() * 0.95));
				casa.addDerrota();
				casa.getManager().addM_manobra(-3);
			}
			if (fora != null) {
				fora.getManager().addM_manobra(3);
				fora.getManager().addN_vitorias();
				fora.addVitoria();
				fora.addPontos(3);
				fora.getEstadio().setMediaAssistencia((int) (fora.getEstadio().getMediaAssistencia() * 1.05));
				financasFora(fora);
			}
		} else {
			// draw
			if (casa != null) {
				casa.getManager().addM_manobra(-1);
				casa.addEmpate();
				casa.addPontos(1);
				financasCasa(casa, receita);
			}
			if (fora != null) {
				fora.addEmpate();
				fora.addPontos(1);
				financasFora(fora);
			}
		}
	}

	/**
	 * Home side's week: merchandising, gate (receita = attendance x ticket), TV money, stadium
	 * maintenance and wages, then the cash change gate + merchandising + TV - wages - maintenance.
	 */
	private void financasCasa(Equipa eq, int receita) {
		int merc = eq.calculate_merchadising();
		eq.setMerchadising_weak(merc);
		eq.setMerchadising_year(eq.getMerchadising_year() + merc);
		eq.setBilheteira_weak(receita);
		eq.setBilheteira_year(eq.getBilheteira_year() + eq.getBilheteira_weak());
		eq.setDireitos_tv_weak(eq.getDireitos_tv());
		eq.setDireitos_tv_year(eq.getDireitos_tv_year() + eq.getDireitos_tv());
		eq.getEstadio().setManutencao_weak(eq.getEstadio().getManutencao());
		eq.getEstadio().setManutencao_year(eq.getEstadio().getManutencao_year() + eq.getEstadio().getManutencao());
		eq.setSalarios_weak(eq.getSalarios());
		eq.setSalarios_year(eq.getSalarios_year() + eq.getSalarios());
		eq.addEurosCaixa(-eq.getSalarios() + receita + merc + eq.getDireitos_tv() - eq.getEstadio().getManutencao());
	}

	/**
	 * Away side's week: merchandising, maintenance and wages, no gate or TV money; cash change
	 * merchandising - wages - maintenance.
	 */
	private void financasFora(Equipa eq) {
		int merc = eq.calculate_merchadising();
		eq.setMerchadising_weak(merc);
		eq.setMerchadising_year(eq.getMerchadising_year() + merc);
		eq.setDireitos_tv_weak(0);
		eq.getEstadio().setManutencao_weak(eq.getEstadio().getManutencao());
		eq.getEstadio().setManutencao_year(eq.getEstadio().getManutencao_year() + eq.getEstadio().getManutencao());
		eq.setSalarios_weak(eq.getSalarios());
		eq.setSalarios_year(eq.getSalarios_year() + eq.getSalarios());
		eq.setBilheteira_weak(0);
		eq.addEurosCaixa(-eq.getSalarios() + merc - eq.getEstadio().getManutencao());
	}

	//------------------------------------------------------------------ cup

	/**
	 * Appends the unplayed ties of cup week semana, drawn at random. Week 4: the 32 teams ranked
	 * 17..48. Later weeks: every team still in the cup (isTaca), i.e. the round-1 winners with the
	 * top 16 at week 8, then the winners of the previous round. Nothing happens when the week
	 * already has ties.
	 */
	public void createCalendarioTaca(int semana) {
		for (int i = 0; i < resultados_taca.size(); i++) {
			if (resultados_taca.get(i).getSemana() == semana)
				return;
		}
		ArrayList<Equipa> todas = new ArrayList<Equipa>(db.getEquipas().values());
		ArrayList<Equipa> sorteio = new ArrayList<Equipa>();
		if (semana == 4) {
			for (int i = 0; i < todas.size(); i++) {
				if (todas.get(i).getRank() > 16)
					sorteio.add(todas.get(i));
			}
			if (sorteio.size() != 32 && todas.size() == 48) {
				// ranks are not a clean 1..48: take the 32 lowest-ranked teams instead
				Collections.sort(todas, new Comparator<Equipa>() {
					public int compare(Equipa a, Equipa b) {
						return a.getRank() - b.getRank();
					}
				});
				sorteio = new ArrayList<Equipa>(todas.subList(16, 48));
			}
		} else {
			for (int i = 0; i < todas.size(); i++) {
				if (todas.get(i).isTaca())
					sorteio.add(todas.get(i));
			}
		}
		Collections.shuffle(sorteio);
		for (int i = 0; i + 1 < sorteio.size(); i += 2) {
			resultados_taca.add(new Resultados(sorteio.get(i).getId(), sorteio.get(i + 1).getId(), epoca, DIVISAO_TACA, semana));
		}
	}

	/**
	 * Plays every unplayed tie of cup week semana (the user's team has no tie that week, or is
	 * out). The week does not change.
	 */
	public void avancarJornada_taca_NOTuser(int semana) throws InterruptedException {
		jogarTaca(semana);
	}

	/**
	 * Plays the remaining ties of cup week semana after Show_game_final_taca has recorded the
	 * user's tie. The week does not change: the league match of the same week comes next.
	 */
	public void avancarJornada_taca_user(int semana) throws InterruptedException {
		resolverEmpates(semana);
		jogarTaca(semana);
	}

	/**
	 * Safety net for the user's tie: Show_game_final_taca eliminates nobody on a level score, but
	 * the next draw needs exactly one survivor per tie. A played tie of this week that is level
	 * with both clubs still in the cup is settled by a shoot-out: the winner gets one goal on the
	 * recorded score and goes through (passarEliminatoria). (The gate was already left unsplit by
	 * Show_game_final_taca.)
	 */
	private void resolverEmpates(int semana) {
		for (int i = 0; i < resultados_taca.size(); i++) {
			Resultados r = resultados_taca.get(i);
			if (r.getSemana() != semana || !r.isRealizado() || r.getGolos_casa() != r.getGolos_fora())
				continue;
			Equipa casa = db.getEquipa(r.getEquipa_casa_id());
			Equipa fora = db.getEquipa(r.getEquipa_visitante_id());
			if (casa == null || fora == null || !casa.isTaca() || !fora.isTaca())
				continue;
			if (Math.random() < 0.5) {
				r.setGolos_casa(r.getGolos_casa() + 1);
				passarEliminatoria(semana, casa, fora);
			} else {
				r.setGolos_fora(r.getGolos_fora() + 1);
				passarEliminatoria(semana, fora, casa);
			}
		}
	}

	/**
	 * The loser of a cup tie leaves the cup and the winner's manager gets +2; the winner of the
	 * final (week 22) also gets the trophy and the prize.
	 */
	private void passarEliminatoria(int semana, Equipa vencedor, Equipa vencido) {
		vencido.setTaca(false);
		vencedor.getManager().addM_manobra(2);
		if (semana == 22) {
			vencedor.add_tacas();
			vencedor.addEurosCaixa(10000000);
			vencedor.getManager().addTaca();
		}
	}

	/**
	 * Each tie is 90 steps of Jogo.runGame() (no actualizacoesFinais, so cup goals and crowds stay
	 * out of the league totals), then 30 steps of extra time if level, then a shoot-out: the
	 * shoot-out winner gets one goal on the recorded score, so the row always shows who went
	 * through. Effects are those of the user's tie in Show_game_final_taca.
	 */
	private void jogarTaca(final int semana) throws InterruptedException {
		ArrayList<Resultados> linhas = new ArrayList<Resultados>();
		final ArrayList<Jogo> jogos = new ArrayList<Jogo>();
		for (int i = 0; i < resultados_taca.size(); i++) {
			Resultados r = resultados_taca.get(i);
			if (r.getSemana() == semana && !r.isRealizado()) {
				linhas.add(r);
				jogos.add(new Jogo(db.getEquipa(r.getEquipa_casa_id()), db.getEquipa(r.getEquipa_visitante_id()), semana, DIVISAO_TACA));
			}
		}
		ArrayList<Runnable> partidas = new ArrayList<Runnable>();
		for (final Jogo j : jogos) {
			partidas.add(new Runnable() {
				public void run() {
					for (int min = 1; min <= 90; min++)
						j.runGame();
					// extra time
					if (j.getGolos_casa() == j.getGolos_fora()) {
						for (int min = 91; min <= 120; min++)
							j.runGame();
					}
				}
			});
		}
		jogarAoMesmoTempo(partidas);
		for (int i = 0; i < linhas.size(); i++) {
			Resultados r = linhas.get(i);
			Jogo j = jogos.get(i);
			int gc = j.getGolos_casa();
			int gf = j.getGolos_fora();
			actualizarJogadoresTaca(j);
			// shoot-out
			if (gc == gf) {
				if (Math.random() < 0.5)
					gc++;
				else
					gf++;
			}
			r.setRealizado(true);
			r.setGolos_casa(gc);
			r.setGolos_fora(gf);
			r.setAssistencia(j.getAssistencia());
			if (gc > gf)
				passarEliminatoria(semana, j.getCasa(), j.getFora());
			else
				passarEliminatoria(semana, j.getFora(), j.getCasa());
			int metade = (j.getAssistencia() * j.getBilhete()) / 2;
			j.getCasa().setBilheteira_weak(j.getCasa().getBilheteira_weak() + metade);
			j.getCasa().setBilheteira_year(j.getCasa().getBilheteira_year() + metade);
			j.getFora().setBilheteira_weak(j.getFora().getBilheteira_weak() + metade);
			j.getFora().setBilheteira_year(j.getFora().getBilheteira_year() + metade);
			j.getCasa().addEurosCaixa(metade);
			j.getFora().addEurosCaixa(metade);
		}
	}

	/**
	 * Player updates of a cup tie, as Jogo_user.actualizacoesFinais_taca: games played, morale
	 * after a win or a loss, real attributes recalculated.
	 */
	private void actualizarJogadoresTaca(Jogo j) {
		int gc = j.getGolos_casa();
		int gf = j.getGolos_fora();
		ArrayList<Jogador> casa = j.getTactica_casa().getJogadores_utilizados();
		for (int z = 0; z < casa.size(); z++) {
			casa.get(z).addJogoEpoca();
			casa.get(z).addJogosTotal();
			if (gf > gc)
				casa.get(z).addMoralDerrota(gf - gc);
			if (gc > gf)
				casa.get(z).addMoralVitoria(gc - gf, 0);
		}
		ArrayList<Jogador> fora = j.getTactica_fora().getJogadores_utilizados();
		for (int z = 0; z < fora.size(); z++) {
			fora.get(z).addJogoEpoca();
			fora.get(z).addJogosTotal();
			if (gc < gf)
				fora.get(z).addMoralVitoria(gf - gc, 1);
		}
		for (int z = 0; z < j.getCasa().getNumJogadores(); z++)
			j.getCasa().getJogador(z).calculate_real_atributes();
		for (int z = 0; z < j.getFora().getNumJogadores(); z++)
			j.getFora().getJogador(z).calculate_real_atributes();
	}

	//------------------------------------------------------------------ new season

	/**
	 * Season rollover, run by Winning_teams while the division lists are still sorted as
	 * Fim_epoca announced them: the champion of each division and its manager get the title; the
	 * top 2 of divisions 2..4 go up and places 11-12 of divisions 1..3 go down; season counters
	 * of clubs, players and stadiums are reset; every club is back in the cup; then the division
	 * lists are rebuilt and sorted, a new league calendar is drawn, the cup list is emptied
	 * (Loading draws round 1 at week 1), the week is 1 and the season is the next one.
	 */
	public void novaEpoca() {
		// champions
		for (int d = 1; d <= 4; d++) {
			if (getDivisao(d).size() == 0)
				continue;
			Equipa campeao = getDivisao(d).get(0);
			campeao.addCampeonato();
			Treinador t = campeao.getManager();
			if (t != null) {
				if (d == 1)
					t.addCampeonato_1div();
				else if (d == 2)
					t.addCampeonato_2div();
				else if (d == 3)
					t.addCampeonato_3div();
				else
					t.addCampeonato_4div();
			}
		}
		// promotions and relegations: first collected, then applied
		ArrayList<Equipa> sobem = new ArrayList<Equipa>();
		ArrayList<Equipa> descem = new ArrayList<Equipa>();
		for (int d = 1; d <= 4; d++) {
			ArrayList<Equipa> lista = getDivisao(d);
			if (d > 1 && lista.size() >= 2) {
				sobem.add(lista.get(0));
				sobem.add(lista.get(1));
			}
			if (d < 4 && lista.size() >= 12) {
				descem.add(lista.get(10));
				descem.add(lista.get(11));
			}
		}
		for (int i = 0; i < sobem.size(); i++) {
			sobem.get(i).setDivisao(sobem.get(i).getDivisao() - 1);
			sobem.get(i).addPromocao();
		}
		for (int i = 0; i < descem.size(); i++) {
			descem.get(i).setDivisao(descem.get(i).getDivisao() + 1);
			descem.get(i).addDescida();
		}
		// season counters
		for (Equipa eq : db.getEquipas().values()) {
			eq.resetEpoca();
			eq.setTaca(true);
		}
		for (Jogador j : db.getJogadores()) {
			j.resetJogador();
		}
		for (Estadio s : db.getEstadios()) {
			s.resetEstadio();
		}
		// new division lists
		db.loadPlanteis();
		db.OrdenarClassificacao();
		epoca = epoca + 1;
		jornada = 1;
		resultados.clear();
		resultados.addAll(criarCalendario(epoca));
		resultados_taca.clear();
	}

	//------------------------------------------------------------------ tactics

	/**
	 * Sorts a list of players in place by position, GK, DEF, MED, ATK (getNumPosicao 3, 2, 1, 0),
	 * keeping the order within each position. The match engines expect the goalkeeper first.
	 */
	public static void SortPos_fieldplayers(ArrayList<Jogador> l) {
		Collections.sort(l, new Comparator<Jogador>() {
			public int compare(Jogador a, Jogador b) {
				return b.getNumPosicao() - a.getNumPosicao();
			}
		});
	}

	/*
	 * Tactics file (salveiTactics_shared.txt), three lines ending in "\n", fields split by "|":
	 *   line 1: id_equipa|id_capitao|id_freekicker|atitude
	 *   line 2: the getIdj() of the user11 players, in order (empty line when there are none)
	 *   line 3: the getIdj() of the user18 players, in order (empty line when there are none)
	 * The strategy is not stored: the tactic screens start every match from "Normal".
	 */

	/**
	 * Writes the user's captain, free-kick taker, attitude, starting eleven and matchday squad.
	 */
	public void saveTactics(Context c, String filename) throws IOException {
		OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
		try {
			int capitao = (user == null) ? -1 : user.getId_capitao();
			int freekicker = (user == null) ? -1 : user.getId_freekicker();
			int atitude = (user == null) ? 0 : user.getAtitude();
			out.write(id_eq_player + "|" + capitao + "|" + freekicker + "|" + atitude + "\n");
			out.write(idsJogadores(user11) + "\n");
			out.write(idsJogadores(user18) + "\n");
		} finally {
			out.close();
		}
	}

	private String idsJogadores(ArrayList<Jogador> l) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < l.size(); i++) {
			if (i > 0)
				sb.append("|");
			sb.append(l.get(i).getIdj());
		}
		return sb.toString();
	}

	/**
	 * Reads salveiTactics_shared.txt. When it belongs to the user's current team, the captain,
	 * free-kick taker and the two lists are restored (ids mapped to the team's live players, ids
	 * no longer in the squad skipped); the attitude is restored in any case, the strategy never.
	 * Afterwards, also when the file is missing (the FileNotFoundException is still thrown),
	 * user is non-null, user11 is a valid eleven (one GK, GK first) of the user's team and user18
	 * holds it plus the substitutes (default: the eleven and the 7-man bench of a fresh
	 * Tactica(team, 0)).
	 */
	public void loadTactics(Context c) throws IOException {
		Equipa eq = db.getEquipa(id_eq_player);
		if (user == null && eq != null)
			user = new Tactica(eq, 0);
		try {
			InputStream instream = c.openFileInput("salveiTactics_shared.txt");
			BufferedReader buffreader = new BufferedReader(new InputStreamReader(instream));
			try {
				String cabecalho = buffreader.readLine();
				String linha11 = buffreader.readLine();
				String linha18 = buffreader.readLine();
				if (cabecalho != null) {
					String[] campos = cabecalho.split("\\|");
					int id_equipa = Integer.parseInt(campos[0].trim());
					int atitude = Integer.parseInt(campos[3].trim());
					if (user != null && atitude >= 1)
						user.setAtitude(atitude);
					if (eq != null && id_equipa == id_eq_player) {
						if (user != null) {
							user.setId_capitao(Integer.parseInt(campos[1].trim()));
							user.setId_freekicker(Integer.parseInt(campos[2].trim()));
						}
						user11.clear();
						user11.addAll(jogadoresDaEquipa(eq, linha11));
						user18.clear();
						user18.addAll(jogadoresDaEquipa(eq, linha18));
					}
				}
			} catch (NumberFormatException nfe) {
				System.out.println("invalid salveiTactics_shared.txt");
			} catch (ArrayIndexOutOfBoundsException aie) {
				System.out.println("invalid salveiTactics_shared.txt");
			} finally {
				buffreader.close();
			}
		} finally {
			if (eq != null)
				validarConvocados(eq);
		}
	}

	/**
	 * The live players of team eq whose ids are in the line, in the line's order.
	 */
	private ArrayList<Jogador> jogadoresDaEquipa(Equipa eq, String linha) {
		ArrayList<Jogador> l = new ArrayList<Jogador>();
		if (linha == null)
			return l;
		String[] ids = linha.split("\\|");
		for (int i = 0; i < ids.length; i++) {
			if (ids[i].trim().length() == 0)
				continue;
			int idj = Integer.parseInt(ids[i].trim());
			for (int z = 0; z < eq.getNumJogadores(); z++) {
				if (eq.getJogador(z).getIdj() == idj && !l.contains(eq.getJogador(z))) {
					l.add(eq.getJogador(z));
					break;
				}
			}
		}
		return l;
	}

	/**
	 * Makes user11/user18 usable for team eq: players not in the squad are dropped; an eleven
	 * that is not 11 players with exactly one GK is replaced by a fresh Tactica's eleven and
	 * bench (its captain and free-kick taker are then taken too when the user's are not in the
	 * eleven); user18 gets every starter and is topped up to 18 (a second goalkeeper first, then
	 * the best by getOverall_real); both lists are sorted GK, DEF, MED, ATK.
	 */
	private void validarConvocados(Equipa eq) {
		ArrayList<Jogador> plantel = new ArrayList<Jogador>();
		for (int z = 0; z < eq.getNumJogadores(); z++)
			plantel.add(eq.getJogador(z));
		user11.retainAll(plantel);
		user18.retainAll(plantel);
		int gks = 0;
		for (int i = 0; i < user11.size(); i++) {
			if (user11.get(i).getPosicao().equals("GK"))
				gks++;
		}
		if (user11.size() != 11 || gks != 1) {
			Tactica base = new Tactica(eq, 0);
			user11.clear();
			user11.addAll(base.getOnzeActual());
			user18.clear();
			user18.addAll(base.getOnzeActual());
			user18.addAll(base.getSuplentes());
			if (user != null) {
				boolean temCapitao = false;
				boolean temMarcador = false;
				for (int i = 0; i < user11.size(); i++) {
					if (user11.get(i).getIdj() == user.getId_capitao())
						temCapitao = true;
					if (user11.get(i).getIdj() == user.getId_freekicker())
						temMarcador = true;
				}
				if (!temCapitao)
					user.setId_capitao(base.getId_capitao());
				if (!temMarcador)
					user.setId_freekicker(base.getId_freekicker());
			}
		}
		for (int i = 0; i < user11.size(); i++) {
			if (!user18.contains(user11.get(i)))
				user18.add(user11.get(i));
		}
		if (user18.size() < 18) {
			ArrayList<Jogador> resto = new ArrayList<Jogador>();
			for (int i = 0; i < plantel.size(); i++) {
				if (!user18.contains(plantel.get(i)))
					resto.add(plantel.get(i));
			}
			Collections.sort(resto, new Comparator<Jogador>() {
				public int compare(Jogador a, Jogador b) {
					return Double.compare(b.getOverall_real(), a.getOverall_real());
				}
			});
			// a reserve goalkeeper, if there is one
			int gks18 = 0;
			for (int i = 0; i < user18.size(); i++) {
				if (user18.get(i).getPosicao().equals("GK"))
					gks18++;
			}
			if (gks18 < 2) {
				for (int i = 0; i < resto.size(); i++) {
					if (resto.get(i).getPosicao().equals("GK")) {
						user18.add(resto.remove(i));
						break;
					}
				}
			}
			for (int i = 0; i < resto.size() && user18.size() < 18; i++) {
				user18.add(resto.get(i));
			}
		}
		SortPos_fieldplayers(user11);
		SortPos_fieldplayers(user18);
	}

	//------------------------------------------------------------------ save files

	/**
	 * One line jornada|epoca|id_eq_player|gravacao, as main_game.saveInformacoes.
	 */
	public void saveInformacoes(Context c, String filename) throws IOException {
		OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
		try {
			out.write(jornada + "|" + epoca + "|" + id_eq_player + "|" + gravacao + "\n");
		} finally {
			out.close();
		}
	}

	/**
	 * Every league row, id_casa|id_fora|temporada|divisao|semana|golos_casa|golos_fora|
	 * assistencia|realizado|, the main_game layout. Unlike main_game (played rows only, always
	 * "true") the unplayed rows are written too, with "false", so the whole calendar survives.
	 */
	public void saveResultados(Context c, String filename) throws IOException {
		escreverResultados(c, filename, resultados);
	}

	/**
	 * Every cup row in list order, same layout as saveResultados.
	 */
	public void saveResultados_taca(Context c, String filename) throws IOException {
		escreverResultados(c, filename, resultados_taca);
	}

	private void escreverResultados(Context c, String filename, ArrayList<Resultados> lista) throws IOException {
		OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
		try {
			for (int i = 0; i < lista.size(); i++) {
				Resultados r = lista.get(i);
				out.write(r.getEquipa_casa_id() + "|" + r.getEquipa_visitante_id() + "|" + r.getTemporada() + "|" + r.getDivisao()
						+ "|" + r.getSemana() + "|" + r.getGolos_casa() + "|" + r.getGolos_fora() + "|" + r.getAssistencia()
						+ "|" + r.isRealizado() + "|" + "\n");
			}
		} finally {
			out.close();
		}
	}

	public void loadInformacaoes(Context c) {
		lerInformacoes(c, "salveiInfo.txt");
	}

	public void loadInformacaoes1(Context c) {
		lerInformacoes(c, "salveiInfo1.txt");
	}

	public void loadInformacaoes2(Context c) {
		lerInformacoes(c, "salveiInfo2.txt");
	}

	public void loadInformacaoes3(Context c) {
		lerInformacoes(c, "salveiInfo3.txt");
	}

	public void loadInformacaoes4(Context c) {
		lerInformacoes(c, "salveiInfo4.txt");
	}

	public void loadResultados_continue(Context c) {
		lerResultados_continue(c, "salveiResultados.txt");
	}

	public void loadResultados_continue1(Context c) {
		lerResultados_continue(c, "salveiResultados1.txt");
	}

	public void loadResultados_continue2(Context c) {
		lerResultados_continue(c, "salveiResultados2.txt");
	}

	public void loadResultados_continue3(Context c) {
		lerResultados_continue(c, "salveiResultados3.txt");
	}

	public void loadResultados_continue4(Context c) {
		lerResultados_continue(c, "salveiResultados4.txt");
	}

	public void loadResultados_continue_taca(Context c) {
		lerResultados_taca(c, "salveiResultados_taca.txt");
	}

	public void loadResultados_continue_taca1(Context c) {
		lerResultados_taca(c, "salveiResultados_taca1.txt");
	}

	public void loadResultados_continue_taca2(Context c) {
		lerResultados_taca(c, "salveiResultados_taca2.txt");
	}

	public void loadResultados_continue_taca3(Context c) {
		lerResultados_taca(c, "salveiResultados_taca3.txt");
	}

	public void loadResultados_continue_taca4(Context c) {
		lerResultados_taca(c, "salveiResultados_taca4.txt");
	}

	/**
	 * Info line jornada|epoca|id_eq_player|gravacao; the last line wins. A missing file leaves the
	 * state as it is.
	 */
	private void lerInformacoes(Context c, String filename) {
		ArrayList<String[]> linhas = lerLinhas(c, filename);
		if (linhas == null)
			return;
		for (int i = 0; i < linhas.size(); i++) {
			String[] campos = linhas.get(i);
			try {
				int jorn = Integer.parseInt(campos[0].trim());
				int ep = Integer.parseInt(campos[1].trim());
				int id = Integer.parseInt(campos[2].trim());
				int grav = Integer.parseInt(campos[3].trim());
				jornada = jorn;
				epoca = ep;
				id_eq_player = id;
				gravacao = grav;
			} catch (NumberFormatException nfe) {
				System.out.println("invalid line in " + filename);
			} catch (ArrayIndexOutOfBoundsException aie) {
				System.out.println("invalid line in " + filename);
			}
		}
	}

	/**
	 * Rebuilds the league list from a results file. main_game's slot files hold only the played
	 * rows (none at week 1, weeks 1..11 at week 12), so the rest of the season is completed: a
	 * missing week w > 11 is week w-11 reversed, a missing week w <= 11 is week w+11 reversed, and
	 * only a week missing in both halves falls back to the constructor's calendar. Rows come out
	 * by week, then division. An empty file keeps the calendar and gives it the loaded season.
	 */
	private void lerResultados_continue(Context c, String filename) {
		ArrayList<Resultados> lidos = lerResultados(c, filename);
		if (lidos == null)
			return;
		if (lidos.size() == 0) {
			for (int i = 0; i < resultados.size(); i++)
				resultados.get(i).setTemporada(epoca);
			return;
		}
		int n_semanas = 22;
		int metade = n_semanas / 2;
		ArrayList<Resultados> novo = new ArrayList<Resultados>();
		for (int semana = 1; semana <= n_semanas; semana++) {
			for (int d = 1; d <= 4; d++) {
				ArrayList<Resultados> desta = linhasDe(lidos, semana, d);
				if (desta.size() == 0) {
					int espelho = semana > metade ? semana - metade : semana + metade;
					ArrayList<Resultados> inverso = linhasDe(lidos, espelho, d);
					for (int i = 0; i < inverso.size(); i++) {
						Resultados r = inverso.get(i);
						desta.add(new Resultados(r.getEquipa_visitante_id(), r.getEquipa_casa_id(), r.getTemporada(), d, semana));
					}
				}
				if (desta.size() == 0) {
					ArrayList<Resultados> cal = linhasDe(resultados, semana, d);
					for (int i = 0; i < cal.size(); i++) {
						Resultados r = cal.get(i);
						desta.add(new Resultados(r.getEquipa_casa_id(), r.getEquipa_visitante_id(), epoca, d, semana));
					}
				}
				novo.addAll(desta);
			}
		}
		resultados.clear();
		resultados.addAll(novo);
	}

	private ArrayList<Resultados> linhasDe(ArrayList<Resultados> lista, int semana, int divisao) {
		ArrayList<Resultados> l = new ArrayList<Resultados>();
		for (int i = 0; i < lista.size(); i++) {
			if (lista.get(i).getSemana() == semana && lista.get(i).getDivisao() == divisao)
				l.add(lista.get(i));
		}
		return l;
	}

	/**
	 * Replaces the cup list with the file's rows, in file order.
	 */
	private void lerResultados_taca(Context c, String filename) {
		ArrayList<Resultados> lidos = lerResultados(c, filename);
		if (lidos == null)
			return;
		resultados_taca.clear();
		resultados_taca.addAll(lidos);
	}

	/**
	 * Rows id_casa|id_fora|temporada|divisao|semana|golos_casa|golos_fora|assistencia|realizado|
	 * (the trailing "|" is dropped by split). Returns null when the file is missing; bad lines are
	 * skipped.
	 */
	private ArrayList<Resultados> lerResultados(Context c, String filename) {
		ArrayList<String[]> linhas = lerLinhas(c, filename);
		if (linhas == null)
			return null;
		ArrayList<Resultados> lidos = new ArrayList<Resultados>();
		for (int i = 0; i < linhas.size(); i++) {
			String[] t = linhas.get(i);
			try {
				lidos.add(new Resultados(Integer.parseInt(t[0].trim()), Integer.parseInt(t[1].trim()), Integer.parseInt(t[2].trim()),
						Integer.parseInt(t[3].trim()), Integer.parseInt(t[4].trim()), Integer.parseInt(t[5].trim()),
						Integer.parseInt(t[6].trim()), Integer.parseInt(t[7].trim()), Boolean.parseBoolean(t[8].trim())));
			} catch (NumberFormatException nfe) {
				System.out.println("invalid line in " + filename);
			} catch (ArrayIndexOutOfBoundsException aie) {
				System.out.println("invalid line in " + filename);
			}
		}
		return lidos;
	}

	/**
	 * The non-empty lines of an app-private file, each split on "|"; null when the file does not
	 * exist (logged, as in Saves).
	 */
	private ArrayList<String[]> lerLinhas(Context c, String filename) {
		ArrayList<String[]> linhas = new ArrayList<String[]>();
		InputStream instream;
		try {
			instream = c.openFileInput(filename);
		} catch (FileNotFoundException e) {
			System.out.println("file not found(" + filename + ")");
			return null;
		}
		BufferedReader buffreader = new BufferedReader(new InputStreamReader(instream));
		try {
			String line;
			while ((line = buffreader.readLine()) != null) {
				if (line.trim().length() > 0)
					linhas.add(line.split("\\|"));
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				buffreader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return linhas;
	}
}
