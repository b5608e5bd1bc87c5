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
import java.util.HashMap;
import java.util.Set;

/**
 * The game world in memory: the 48 clubs, their coaches, stadiums and players, and the four
 * division tables. It is filled from the new-game assets or from a save slot, both in the
 * pipe-separated formats main_game writes (one record per line, fields in the order of the
 * entity's restore constructor). It also runs the weekly manager moves and the transfer auction.
 */
public class Load_db {

	// A coach whose job security drops below this is fired (one club per week at most).
	private static final int LIMITE_DESPEDIMENTO = 10;
	// A coach of another club is only hired away with at least this much job security.
	private static final int LIMITE_CONVITE = 40;
	// The transfer list of a week holds at most this many players.
	private static final int MAX_TRANSFERENCIAS = 3;
	// Chance that a computer club with enough players puts one of them on the list in a week.
	private static final double PROB_VENDA = 0.05;
	// A club only sells with at least this many players, and buyers must have fewer than 25.
	private static final int MIN_PLANTEL_VENDA = 20;
	private static final int MAX_PLANTEL = 25;

	private HashMap<Integer,Equipa> equipas = new HashMap<Integer,Equipa>();
	// key = the coach's id_equipa; key 0 is the coach without a club
	private HashMap<Integer,Treinador> treinadores = new HashMap<Integer,Treinador>();
	private ArrayList<Jogador> jogadores = new ArrayList<Jogador>();
	// stadium id = team id
	private ArrayList<Estadio> estadios = new ArrayList<Estadio>();

	private ArrayList<Equipa> divisao_1 = new ArrayList<Equipa>();
	private ArrayList<Equipa> divisao_2 = new ArrayList<Equipa>();
	private ArrayList<Equipa> divisao_3 = new ArrayList<Equipa>();
	private ArrayList<Equipa> divisao_4 = new ArrayList<Equipa>();

	// result of the last manager move: the club that fired its coach, and where the new one came from
	private int id_in = -1;
	private int id_out = -1;

	public Load_db(){
	}

	//------------------------------------------containers

	public Equipa getEquipa(int id){
		return equipas.get(id);
	}

	public HashMap<Integer,Equipa> getEquipas(){
		return equipas;
	}

	public HashMap<Integer,Treinador> getTreinadores(){
		return treinadores;
	}

	public ArrayList<Jogador> getJogadores(){
		return jogadores;
	}

	public ArrayList<Estadio> getEstadios(){
		return estadios;
	}

	public ArrayList<Equipa> getDivisao_1(){
		return divisao_1;
	}

	public ArrayList<Equipa> getDivisao_2(){
		return divisao_2;
	}

	public ArrayList<Equipa> getDivisao_3(){
		return divisao_3;
	}

	public ArrayList<Equipa> getDivisao_4(){
		return divisao_4;
	}

	public int getId_in(){
		return id_in;
	}

	public int getId_out(){
		return id_out;
	}

	//------------------------------------------new game (assets)

	public void loadEquipas(Context c) throws IOException{
		lerEquipas(c.getAssets().open("equipas.txt"));
	}

	public void loadEstadio(Context c) throws IOException{
		lerEstadios(c.getAssets().open("estadios.txt"));
	}

	public void loadTreinador(Context c) throws IOException{
		lerTreinadores(c.getAssets().open("treinadores.txt"));
	}

	public void loadJogadores(Context c) throws IOException{
		lerJogadores(c.getAssets().open("jogadores.txt"));
	}

	//------------------------------------------save slots (files written by main_game.gravar*)

	public void load_equipas_continue(Context c){ carregarEquipas(c, "salveiEquipas.txt"); }
	public void load_equipas_continue1(Context c){ carregarEquipas(c, "salveiEquipas1.txt"); }
	public void load_equipas_continue2(Context c){ carregarEquipas(c, "salveiEquipas2.txt"); }
	public void load_equipas_continue3(Context c){ carregarEquipas(c, "salveiEquipas3.txt"); }
	public void load_equipas_continue4(Context c){ carregarEquipas(c, "salveiEquipas4.txt"); }

	public void load_treinadores_continue(Context c){ carregarTreinadores(c, "salveiTreinadores.txt"); }
	public void load_treinadores_continue1(Context c){ carregarTreinadores(c, "salveiTreinadores1.txt"); }
	public void load_treinadores_continue2(Context c){ carregarTreinadores(c, "salveiTreinadores2.txt"); }
	public void load_treinadores_continue3(Context c){ carregarTreinadores(c, "salveiTreinadores3.txt"); }
	public void load_treinadores_continue4(Context c){ carregarTreinadores(c, "salveiTreinadores4.txt"); }

	public void load_estadios_continue(Context c){ carregarEstadios(c, "salveiEstadios.txt"); }
	public void load_estadios_continue1(Context c){ carregarEstadios(c, "salveiEstadios1.txt"); }
	public void load_estadios_continue2(Context c){ carregarEstadios(c, "salveiEstadios2.txt"); }
	public void load_estadios_continue3(Context c){ carregarEstadios(c, "salveiEstadios3.txt"); }
	public void load_estadios_continue4(Context c){ carregarEstadios(c, "salveiEstadios4.txt"); }

	public void load_jogadores_continue(Context c){ carregarJogadores(c, "salveiJogadores.txt"); }
	public void load_jogadores_continue1(Context c){ carregarJogadores(c, "salveiJogadores1.txt"); }
	public void load_jogadores_continue2(Context c){ carregarJogadores(c, "salveiJogadores2.txt"); }
	public void load_jogadores_continue3(Context c){ carregarJogadores(c, "salveiJogadores3.txt"); }
	public void load_jogadores_continue4(Context c){ carregarJogadores(c, "salveiJogadores4.txt"); }

	/**
	 * The slot loaders are called outside any try, so read errors are only printed, as in
	 * Saves.loadInformacaoes*. A missing file leaves that container empty.
	 */
	private void carregarEquipas(Context c, String ficheiro){
		try { lerEquipas(c.openFileInput(ficheiro)); } catch (IOException e) { erroLeitura(ficheiro, e); }
	}

	private void carregarTreinadores(Context c, String ficheiro){
		try { lerTreinadores(c.openFileInput(ficheiro)); } catch (IOException e) { erroLeitura(ficheiro, e); }
	}

	private void carregarEstadios(Context c, String ficheiro){
		try { lerEstadios(c.openFileInput(ficheiro)); } catch (IOException e) { erroLeitura(ficheiro, e); }
	}

	private void carregarJogadores(Context c, String ficheiro){
		try { lerJogadores(c.openFileInput(ficheiro)); } catch (IOException e) { erroLeitura(ficheiro, e); }
	}

	private void erroLeitura(String ficheiro, IOException e){
		if (e instanceof FileNotFoundException)
			System.out.println("file not found(" + ficheiro + ")");
		else
			e.printStackTrace();
	}

	//------------------------------------------parsers (one per entity, shared by assets and slots)

	/**
	 * Reads every non-empty line and splits it on '|'. Lines with fewer than n fields are skipped.
	 * The stream is always closed.
	 */
	private ArrayList<String[]> lerLinhas(InputStream in, int n) throws IOException{
		ArrayList<String[]> linhas = new ArrayList<String[]>();
		BufferedReader buffreader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			String line;
			while ((line = buffreader.readLine()) != null) {
				if (line.trim().length() == 0)
					continue;
				String[] campos = line.split("\\|");
				if (campos.length >= n)
					linhas.add(campos);
				else
					System.out.println("line skipped: " + line);
			}
		} finally {
			buffreader.close();
		}
		return linhas;
	}

	/**
	 * 29 fields, the Equipa constructor order: id|nome|cor_principal|cor_secundaria|divisao|caixa|
	 * pontos|golos_m|golos_s|vitorias|empates|derrotas|bilheteira_weak|bilheteira_year|
	 * direitos_tv_weak|direitos_tv_year|taca|merchadising_weak|merchadising_year|salarios_weak|
	 * salarios_year|rank|tacas|campeonatos|direitos_tv|adeptos|promocoes|cpu|descidas.
	 */
	private void lerEquipas(InputStream in) throws IOException{
		ArrayList<String[]> linhas = lerLinhas(in, 29);
		equipas.clear();
		for (String[] c : linhas) {
			try {
				Equipa eq = new Equipa(num(c[0]), c[1], c[2], c[3], num(c[4]), num(c[5]), num(c[6]), num(c[7]),
						num(c[8]), num(c[9]), num(c[10]), num(c[11]), num(c[12]), num(c[13]), num(c[14]), num(c[15]),
						Boolean.parseBoolean(c[16]), num(c[17]), num(c[18]), num(c[19]), num(c[20]), num(c[21]),
						num(c[22]), num(c[23]), num(c[24]), num(c[25]), num(c[26]), Boolean.parseBoolean(c[27]),
						num(c[28]));
				equipas.put(eq.getId(), eq);
			} catch (NumberFormatException e) {
				System.out.println("bad team line: " + c[0]);
			}
		}
	}

	/**
	 * 10 fields, the Estadio restore order: id|nome|lotacao_max|nivel|media_assistencia|
	 * n_espectatores_epoca|jogos_casa|manutencao_weak|manutencao_year|conforto.
	 */
	private void lerEstadios(InputStream in) throws IOException{
		ArrayList<String[]> linhas = lerLinhas(in, 10);
		estadios.clear();
		for (String[] c : linhas) {
			try {
				estadios.add(new Estadio(num(c[0]), c[1], num(c[2]), num(c[3]), num(c[4]), num(c[5]), num(c[6]),
						num(c[7]), num(c[8]), num(c[9])));
			} catch (NumberFormatException e) {
				System.out.println("bad stadium line: " + c[0]);
			}
		}
	}

	/**
	 * 13 fields, the Treinador restore order: nome|tipo|id_equipa|campeonatos_1div..4div|tacas|
	 * m_manobra|n_clubes|n_promovido|n_despedido|n_vitorias. The map key is id_equipa.
	 */
	private void lerTreinadores(InputStream in) throws IOException{
		ArrayList<String[]> linhas = lerLinhas(in, 13);
		treinadores.clear();
		for (String[] c : linhas) {
			try {
				Treinador t = new Treinador(c[0], c[1], num(c[2]), num(c[3]), num(c[4]), num(c[5]), num(c[6]),
						num(c[7]), num(c[8]), num(c[9]), num(c[10]), num(c[11]), num(c[12]));
				treinadores.put(t.getId_equipa(), t);
			} catch (NumberFormatException e) {
				System.out.println("bad coach line: " + c[0]);
			}
		}
	}

	/**
	 * 18 fields, the Jogador restore order: id_equipa|id_jog|nome|posicao|handling|concentration|
	 * defence|passing|attacking|skill|golos_epoca|golos_total|jogos_epoca|jogos_total|moral|
	 * fitness|salario|valor. moral and fitness are read as doubles (main_game writes fitness as an
	 * int).
	 */
	private void lerJogadores(InputStream in) throws IOException{
		ArrayList<String[]> linhas = lerLinhas(in, 18);
		jogadores.clear();
		for (String[] c : linhas) {
			try {
				jogadores.add(new Jogador(num(c[0]), num(c[1]), c[2], c[3], num(c[4]), num(c[5]), num(c[6]),
						num(c[7]), num(c[8]), num(c[9]), num(c[10]), num(c[11]), num(c[12]), num(c[13]),
						Double.parseDouble(c[14]), Double.parseDouble(c[15]), num(c[16]), num(c[17])));
			} catch (NumberFormatException e) {
				System.out.println("bad player line: " + c[1]);
			}
		}
	}

	private static int num(String s){
		return Integer.parseInt(s.trim());
	}

	//------------------------------------------savers (same formats as main_game.save*)

	public void saveEquipas(String filename, Context c) throws IOException{
		OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE), "UTF-8");
		try {
			for (Integer id : idsOrdenados(equipas.keySet())) {
				Equipa eq = equipas.get(id);
				out.write(eq.getId() + "|" + eq.getNome() + "|" + eq.getCorPrincipal() + "|" + eq.getCorSecundaria() + "|" +
						eq.getDivisao() + "|" + eq.getEurosCaixa() + "|" + eq.getPontos() + "|" + eq.getGolos_marcados() + "|" +
						eq.getGolos_sofridos() + "|" + eq.getVitorias() + "|" + eq.getEmpates() + "|" + eq.getDerrotas() + "|" +
						eq.getBilheteira_weak() + "|" + eq.getBilheteira_year() + "|" + eq.getDireitos_tv_weak() + "|" +
						eq.getDireitos_tv_year() + "|" + eq.isTaca() + "|" + eq.getMerchadising_weak() + "|" +
						eq.getMerchadising_year() + "|" + eq.getSalarios_weak() + "|" + eq.getSalarios_year() + "|" +
						eq.getRank() + "|" + eq.getTacas() + "|" + eq.getCampeonatos() + "|" + eq.getDireitos_tv() + "|" +
						eq.getAdeptos() + "|" + eq.getPromocoes() + "|" + eq.CPU + "|" + eq.getDescidas() + "\n");
			}
		} finally {
			out.close();
		}
	}

	public void saveTreinadores(String filename, Context c) throws IOException{
		OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE), "UTF-8");
		try {
			for (Integer id : idsOrdenados(treinadores.keySet())) {
				Treinador t = treinadores.get(id);
				out.write(t.getNome_manager() + "|" + t.getTipo() + "|" + t.getId_equipa() + "|" +
						t.getCampeonatos_1div() + "|" + t.getCampeonatos_2div() + "|" + t.getCampeonatos_3div() + "|" +
						t.getCampeonatos_4div() + "|" + t.getTacas() + "|" + t.getM_manobra() + "|" + t.getN_clubes() + "|" +
						t.getN_promovido() + "|" + t.getN_despedido() + "|" + t.getN_vitorias() + "\n");
			}
		} finally {
			out.close();
		}
	}

	/**
	 * Like main_game.saveJogadores, fitness is written as a truncated int and moral as a double.
	 */
	public void saveJogadores(String filename, Context c) throws IOException{
		OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE), "UTF-8");
		try {
			for (Jogador j : jogadores) {
				out.write(j.getId_equipa() + "|" + j.getIdj() + "|" + j.getNome() + "|" + j.getPosicao() + "|" +
						j.getHandling() + "|" + j.getConcentration() + "|" + j.getDefence() + "|" + j.getPassing() + "|" +
						j.getAttacking() + "|" + j.getSkill() + "|" + j.getGolos_epoca() + "|" + j.getGolos_total() + "|" +
						j.getJogos_epoca() + "|" + j.getJogos_total() + "|" + j.getMoral() + "|" + (int) j.getFitness() + "|" +
						j.getSalario() + "|" + j.getValor() + "\n");
			}
		} finally {
			out.close();
		}
	}

	public void saveEstadios(String filename, Context c) throws IOException{
		OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE), "UTF-8");
		try {
			for (Estadio s : estadios) {
				out.write(s.getId_e() + "|" + s.getNome() + "|" + s.getLotacao() + "|" + s.getNivel() + "|" +
						s.getMediaAssistencia() + "|" + (int) s.getN_espectatores_epoca() + "|" + s.getJogos_casa() + "|" +
						s.getManutencao_weak() + "|" + s.getManutencao_year() + "|" + s.getConforto() + "\n");
			}
		} finally {
			out.close();
		}
	}

	private static ArrayList<Integer> idsOrdenados(Set<Integer> ids){
		ArrayList<Integer> lista = new ArrayList<Integer>(ids);
		Collections.sort(lista);
		return lista;
	}

	//------------------------------------------squads and tables

	/**
	 * Rebuilds the four division lists from the team map (in id order), gives every team its
	 * squad from the player list by id_equipa, its stadium (stadium id = team id) and the coach
	 * under its own key.
	 */
	public void loadPlanteis(){
		divisao_1.clear();
		divisao_2.clear();
		divisao_3.clear();
		divisao_4.clear();

		for (Integer id : idsOrdenados(equipas.keySet())) {
			Equipa eq = equipas.get(id);
			eq.clearJogadores();
			if (eq.getDivisao() == 1)
				divisao_1.add(eq);
			else if (eq.getDivisao() == 2)
				divisao_2.add(eq);
			else if (eq.getDivisao() == 3)
				divisao_3.add(eq);
			else if (eq.getDivisao() == 4)
				divisao_4.add(eq);

			Treinador t = treinadores.get(id);
			if (t != null) {
				eq.addManager(t);
				t.setDivisao(eq.getDivisao());
			}
		}

		for (Estadio s : estadios) {
			Equipa eq = equipas.get(s.getId_e());
			if (eq != null)
				eq.setEstadio(s);
		}

		for (Jogador j : jogadores) {
			Equipa eq = equipas.get(j.getId_equipa());
			if (eq != null)
				eq.addJogador(j);
		}
	}

	/**
	 * Sorts each division by points, then goal difference, then goals scored (all descending, the
	 * same order as League's SQL). The sort is stable, so level teams keep their previous order
	 * (id order on a new game). Sets lugar 1..12. rank (12(d-1)+lugar) is only set while nobody in
	 * the division has played yet: it is the season's starting rank, which the cup draw of week 1
	 * and the week-4 checks in main_game/Loading must agree on, and which Jogo uses for the
	 * attendance of weeks 3..11.
	 */
	public void OrdenarClassificacao(){
		ordenarDivisao(divisao_1, 1);
		ordenarDivisao(divisao_2, 2);
		ordenarDivisao(divisao_3, 3);
		ordenarDivisao(divisao_4, 4);
	}

	private void ordenarDivisao(ArrayList<Equipa> divisao, int d){
		Collections.sort(divisao, new Comparator<Equipa>() {
			public int compare(Equipa a, Equipa b) {
				if (a.getPontos() != b.getPontos())
					return b.getPontos() - a.getPontos();
				int dif_a = a.getGolos_marcados() - a.getGolos_sofridos();
				int dif_b = b.getGolos_marcados() - b.getGolos_sofridos();
				if (dif_a != dif_b)
					return dif_b - dif_a;
				return b.getGolos_marcados() - a.getGolos_marcados();
			}
		});
		boolean inicio = true;
		for (int i = 0; i < divisao.size(); i++) {
			Equipa eq = divisao.get(i);
			if (eq.getVitorias() + eq.getEmpates() + eq.getDerrotas() > 0)
				inicio = false;
		}
		for (int i = 0; i < divisao.size(); i++) {
			divisao.get(i).setLugar(i + 1);
			if (inicio)
				divisao.get(i).setRank(12 * (d - 1) + i + 1);
		}
	}

	//------------------------------------------manager moves

	/**
	 * The weekly manager market. The club whose coach has the lowest job security (m_manobra),
	 * if below LIMITE_DESPEDIMENTO, fires him. The replacement is the most secure coach (at least
	 * LIMITE_CONVITE) of a club in the same or a lower division, otherwise the coach without a
	 * club (key 0). If the user was fired, the replacement always comes from a computer club, so
	 * the user takes over that club.
	 *
	 * Result: id_in = the club that fired its coach, id_out = the club the new coach came from
	 * (0 = no club); both -1 when nothing happened. The two coaches have then swapped keys and
	 * clubs, as ManagerProposta does on "yes". The one exception: when the chosen replacement is
	 * the user's coach nothing is swapped, and ManagersDance sends the user to ManagerProposta
	 * (id_out is then the user's club).
	 */
	public void dancaTreinadores(){
		id_in = -1;
		id_out = -1;

		int despede = -1;
		for (Integer id : idsOrdenados(equipas.keySet())) {
			Treinador t = treinadores.get(id);
			if (t != null && t.getM_manobra() < LIMITE_DESPEDIMENTO
					&& (despede == -1 || t.getM_manobra() < treinadores.get(despede).getM_manobra()))
				despede = id;
		}
		if (despede == -1)
			return;

		int novo = escolherSubstituto(despede, true);
		if (novo == -1)
			return;
		id_in = despede;
		id_out = novo;
		if (novo != getId_user())
			trocarTreinadores(despede, novo);
	}

	/**
	 * The user refused club novo's offer: novo hires another coach (never the user's) and the
	 * result is set as in dancaTreinadores. id_in/id_out are -1 when novo is not a club.
	 */
	public void dancaAfterRefuse(int novo){
		id_in = -1;
		id_out = -1;
		if (equipas.get(novo) == null || treinadores.get(novo) == null)
			return;

		int substituto = escolherSubstituto(novo, false);
		if (substituto == -1)
			return;
		id_in = novo;
		id_out = substituto;
		trocarTreinadores(novo, substituto);
	}

	/**
	 * The key of the coach who replaces the coach of club despede, -1 if there is none.
	 * aceitaUser = false leaves the user's coach out.
	 */
	private int escolherSubstituto(int despede, boolean aceitaUser){
		int user = getId_user();
		int div = equipas.get(despede).getDivisao();
		int melhor = -1;
		int melhor_livre = -1;	// best candidate ignoring LIMITE_CONVITE, for a fired user

		for (Integer id : idsOrdenados(equipas.keySet())) {
			Treinador t = treinadores.get(id);
			if (id == despede || t == null || equipas.get(id).getDivisao() < div)
				continue;
			if (id == user && !aceitaUser)
				continue;
			if (melhor_livre == -1 || t.getM_manobra() > treinadores.get(melhor_livre).getM_manobra())
				melhor_livre = id;
			if (t.getM_manobra() >= LIMITE_CONVITE
					&& (melhor == -1 || t.getM_manobra() > treinadores.get(melhor).getM_manobra()))
				melhor = id;
		}

		if (melhor != -1)
			return melhor;
		// The user must end up with a club, so a fired user is never swapped with key 0.
		if (despede == user)
			return melhor_livre;
		return treinadores.containsKey(0) ? 0 : -1;
	}

	/**
	 * Swaps the coach of club despede with the coach under key origem (0 = no club), with the same
	 * bookkeeping as ManagerProposta's "yes" (there novo_id = despede, antigo_id = origem). The
	 * swap goes through locals instead of the temporary keys 50/51. If the user was fired, the
	 * user's club flag follows his coach to origem.
	 */
	private void trocarTreinadores(int despede, int origem){
		boolean user_despedido = despede == getId_user();
		Treinador despedido = treinadores.get(despede);
		Treinador contratado = treinadores.get(origem);

		despedido.setId_equipa(origem);
		contratado.setId_equipa(despede);
		treinadores.put(origem, despedido);
		treinadores.put(despede, contratado);

		if (origem != 0) {
			contratado.addN_clubes();
			despedido.addN_clubes();
			equipas.get(origem).addManager(despedido);
			despedido.setDivisao(equipas.get(origem).getDivisao());
		} else {
			despedido.setDivisao(0);
		}
		equipas.get(despede).addManager(contratado);
		contratado.setDivisao(equipas.get(despede).getDivisao());

		contratado.setActivo(true);
		despedido.setActivo(origem != 0);
		contratado.addN_promovido();
		despedido.addN_despedido();
		contratado.setM_manobra(25);
		despedido.setM_manobra(15);

		if (user_despedido && origem != 0) {
			equipas.get(despede).CPU = true;
			equipas.get(origem).CPU = false;
		}
	}

	/**
	 * The user's club: the one not run by the computer, -1 if there is none.
	 */
	private int getId_user(){
		for (Integer id : idsOrdenados(equipas.keySet())) {
			if (!equipas.get(id).CPU)
				return id;
		}
		return -1;
	}

	//------------------------------------------transfer auction

	/**
	 * This week's transfer list: each computer club with at least MIN_PLANTEL_VENDA players may
	 * (chance PROB_VENDA) offer one player it can spare, keeping at least 2 GK, 5 DEF, 5 MED and
	 * 3 ATK. At most MAX_TRANSFERENCIAS players; the user's club never sells here. The players
	 * still belong to their clubs.
	 */
	public ArrayList<Jogador> transf_array(){
		ArrayList<Jogador> lista = new ArrayList<Jogador>();
		ArrayList<Integer> ids = idsOrdenados(equipas.keySet());
		Collections.shuffle(ids);

		for (Integer id : ids) {
			if (lista.size() >= MAX_TRANSFERENCIAS)
				break;
			Equipa eq = equipas.get(id);
			if (!eq.CPU || eq.getNumJogadores() < MIN_PLANTEL_VENDA || Math.random() >= PROB_VENDA)
				continue;

			int gk = 0, def = 0, med = 0, atk = 0;
			for (int i = 0; i < eq.getNumJogadores(); i++) {
				String pos = eq.getJogador(i).getPosicao();
				if (pos.equals("GK")) gk++;
				else if (pos.equals("DEF")) def++;
				else if (pos.equals("MED")) med++;
				else atk++;
			}
			ArrayList<Jogador> vendaveis = new ArrayList<Jogador>();
			for (int i = 0; i < eq.getNumJogadores(); i++) {
				Jogador j = eq.getJogador(i);
				String pos = j.getPosicao();
				if ((pos.equals("GK") && gk > 2) || (pos.equals("DEF") && def > 5)
						|| (pos.equals("MED") && med > 5) || (pos.equals("ATK") && atk > 3))
					vendaveis.add(j);
			}
			if (!vendaveis.isEmpty())
				lista.add(vendaveis.get((int) (Math.random() * vendaveis.size())));
		}
		return lista;
	}

	/**
	 * Computer auction for j, sold by v (the rule of Players_buy's estimator). The best offer
	 * wins: the player moves to the buyer, the buyer pays and the seller is paid. Returns the
	 * price, or -1 when nobody bid (nothing changes).
	 */
	public int leilaoJogador(Jogador j, Equipa v){
		int[] melhor = melhorOfertaCPU(j, v);
		if (melhor[1] == -1)
			return -1;
		venderJogador(j, v, equipas.get(melhor[1]), melhor[0]);
		return melhor[0];
	}

	/**
	 * The user (club id_user) bids oferta for j, sold by v; the caller has already checked the bid
	 * against cash, the value, 999,999,999 and the 25-player limit. The computer clubs bid by the
	 * same rule as leilaoJogador, and one of them wins only with a higher offer; otherwise the
	 * user buys for oferta. Returns the price the buyer paid.
	 */
	public int leilaoJogador_user(Jogador j, Equipa v, int oferta, int id_user){
		int[] melhor = melhorOfertaCPU(j, v);
		if (melhor[1] != -1 && melhor[1] != id_user && melhor[0] > oferta) {
			venderJogador(j, v, equipas.get(melhor[1]), melhor[0]);
			return melhor[0];
		}
		venderJogador(j, v, equipas.get(id_user), oferta);
		return oferta;
	}

	/**
	 * The best computer offer for j, as {offer, buyer id}; buyer id -1 when no club bids above
	 * the player's value. Only computer clubs other than the seller with fewer than 25 players
	 * and 80% of their cash above the value bid: value × (1+S)(0.6+S) × C × M, capped at 80% of
	 * the cash, with S from the solvency index, C from cash/value and M from squad average
	 * overall / player overall.
	 */
	private int[] melhorOfertaCPU(Jogador j, Equipa v){
		double indiceM, indiceC, indiceS;
		int valor = Math.max(1, j.getValor());
		double overall = j.getOverall() > 0 ? j.getOverall() : 1;
		int oferta_max = valor;
		int id_max = -1;

		for (Integer id : idsOrdenados(equipas.keySet())) {
			Equipa eq = equipas.get(id);
			if (!eq.CPU || eq.getId() == v.getId() || (int) (eq.getEurosCaixa() * 0.8) <= valor
					|| eq.getNumJogadores() >= MAX_PLANTEL)
				continue;

			double razao = eq.getMediaOverall() / overall;
			if (razao >= 2)
				indiceM = 0.65;
			else if (razao > 1)
				indiceM = 0.80;
			else if (razao > 0.75)
				indiceM = 1.15;
			else if (razao > 0.5)
				indiceM = 1.35;
			else
				indiceM = 1.55 + Math.random() * 0.2;

			double indice = eq.calculate_indiceSolvencia();
			if (indice > 2)
				indiceS = Math.random() / 1.55;
			else if (indice > 1.5)
				indiceS = Math.random() / 2;
			else if (indice > 1)
				indiceS = Math.random() / 2.3;
			else if (indice > 0)
				indiceS = Math.random() / 2.5;
			else
				indiceS = Math.random() / 3;

			int caixa_valor = eq.getEurosCaixa() / valor;
			if (caixa_valor >= 6)
				indiceC = 1.25 + Math.random() / 5;
			else if (caixa_valor >= 5)
				indiceC = 1.25;
			else if (caixa_valor >= 4)
				indiceC = 1.17;
			else if (caixa_valor >= 3)
				indiceC = 1.12;
			else if (caixa_valor >= 2)
				indiceC = 1.05;
			else if (caixa_valor >= 1)
				indiceC = 1;
			else
				indiceC = 0.77;

			int oferta = (int) (valor * ((1 + indiceS) * (0.6 + indiceS) * indiceC * indiceM));
			if (oferta > (int) (eq.getEurosCaixa() * 0.8))
				oferta = (int) (eq.getEurosCaixa() * 0.8);

			if (oferta > oferta_max) {
				oferta_max = oferta;
				id_max = eq.getId();
			}
		}
		return new int[] { oferta_max, id_max };
	}

	/**
	 * Moves j from vendedor to comprador for preco: squads, id_equipa and both clubs' cash.
	 */
	private void venderJogador(Jogador j, Equipa vendedor, Equipa comprador, int preco){
		vendedor.removeJogador(j);
		vendedor.addEurosCaixa(preco);
		comprador.addJogador(j);
		comprador.addEurosCaixa(-preco);
		j.setId_equipa(comprador.getId());
	}
}
