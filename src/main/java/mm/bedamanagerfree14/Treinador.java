/*
 * Data holder for a manager: name, type, team id, division and career counters, with getters,
 * setters and increment helpers. One constructor starts a new career with zeroed counters and a
 * starting m_manobra chosen by whether a team id is given. The other restores saved counters and
 * derives activo from the id. Both constructors set divisao to 0, and only addM_manobra enforces a
 * limit.
 */
package mm.bedamanagerfree14;

public class Treinador {
	
	private String tipo, nome_manager;
	private int id_equipa, m_manobra, divisao, campeonatos_1div, campeonatos_2div, campeonatos_3div, campeonatos_4div,
	tacas, n_clubes, n_promovido, n_despedido, n_vitorias;
	/**
	 * False after the first constructor; the second constructor sets it true for any nonzero team
	 * id.
	 */
	private boolean activo;
	
	/**
	 * New manager: id 0 starts with m_manobra 15 and 0 clubs, while any other id starts with 22
	 * and 1 club. activo is false in both cases.
	 */
	public Treinador(String n, String t, int id){
	
		this.setNome_manager(n);
		this.setTipo(t);
		this.setId_equipa(id);	
		this.activo = false;
		
		if (id == 0) {
			this.m_manobra = 15;
			this.n_clubes = 0;
		} else {
			this.m_manobra = 22;
			this.n_clubes = 1;
		}
		
		this.setDivisao(0);	//a 0 ainda nao está em nenhuma divisao
		
		this.campeonatos_1div = 0;
		this.campeonatos_2div = 0;
		this.campeonatos_3div = 0;
		this.campeonatos_4div = 0;
		this.tacas = 0;
		this.n_promovido = 0;
		this.n_despedido = 0;
		this.n_vitorias = 0;
	}
	
	/**
	 * Restores a saved manager: all counters are taken as given, and activo is false only when id
	 * is 0.
	 */
	public Treinador(String n, String t, int id, int camp_div1, int camp_div2, int camp_div3, int camp_div4, int tacas, int m_mab, int n_clu, int n_prom, int n_desp, int n_vit){
		
		this.setNome_manager(n);
		this.setTipo(t);
		this.setId_equipa(id);
		
		if (id == 0)
			this.activo = false;
		else
			this.activo = true;
		
		
		this.m_manobra = m_mab;
		this.setDivisao(0);	//a 0 ainda nao está em nenhuma divisao
		
		this.campeonatos_1div = camp_div1;
		this.campeonatos_2div = camp_div2;
		this.campeonatos_3div = camp_div3;
		this.campeonatos_4div = camp_div4;
		this.tacas = tacas;
		this.n_clubes = n_clu ;
		this.n_promovido = n_prom;
		this.n_despedido = n_desp;
		this.n_vitorias = n_vit;

	}
	
	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	public String getNome_manager() {
		return nome_manager;
	}
	public void setNome_manager(String nome_manager) {
		this.nome_manager = nome_manager;
	}
	public int getId_equipa() {
		return id_equipa;
	}
	public void setId_equipa(int id_equipa) {
		this.id_equipa = id_equipa;
	}
	public boolean isActivo() {
		return activo;
	}
	public void setActivo(boolean activo) {
		this.activo = activo;
	}
	public int getM_manobra() {
		return m_manobra;
	}
	public void setM_manobra(int m_manobra) {
		this.m_manobra = m_manobra;
	}
	
	/**
	 * Adds m but caps the result at 80: 75 plus 10 gives 80, and 70 plus 5 gives 75. There is no
	 * lower bound for a negative m.
	 */
	public void addM_manobra(int m) {
		if (m_manobra + m > 80)
			m_manobra = 80;
		else
			m_manobra+=m;
	}
	
	public int getCampeonatos_1div() {
		return campeonatos_1div;
	}
	public void setCampeonatos_1div(int campeonatos_1div) {
		this.campeonatos_1div = campeonatos_1div;
	}
	
	/**
	 * Adds one with no cap, like the other counter increment methods.
	 */
	public void addCampeonato_1div() {
		this.campeonatos_1div++;
	}
	
	public int getCampeonatos_2div() {
		return campeonatos_2div;
	}
	public void setCampeonatos_2div(int campeonatos_2div) {
		this.campeonatos_2div = campeonatos_2div;
	}
	
	public void addCampeonato_2div() {
		this.campeonatos_2div++;
	}
	
	public int getCampeonatos_3div() {
		return campeonatos_3div;
	}
	
	public int getCampeonatos_4div() {
		return campeonatos_4div;
	}
	
	public void setCampeonatos_3div(int campeonatos_3div) {
		this.campeonatos_3div = campeonatos_3div;
	}
	
	public void setCampeonatos_4div(int campeonatos_4div) {
		this.campeonatos_4div = campeonatos_4div;
	}
	
	public void addCampeonato_3div() {
		this.campeonatos_3div++;
	}
	
	
	public void addCampeonato_4div() {
		this.campeonatos_4div++;
	}
	
	public int getTacas() {
		return tacas;
	}
	public void setTacas(int tacas) {
		this.tacas = tacas;
	}
	
	public void addTaca() {
		this.tacas++;
	}
	
	public int getN_clubes() {
		return n_clubes;
	}
	public void setN_clubes(int n_clubes) {
		this.n_clubes = n_clubes;
	}
	
	public void addN_clubes() {
		this.n_clubes++;
	}
	
	public int getN_promovido() {
		return n_promovido;
	}
	public void setN_promovido(int n_promovido) {
		this.n_promovido = n_promovido;
	}
	
	public void addN_promovido() {
		this.n_promovido++;
	}
	
	public int getN_despedido() {
		return n_despedido;
	}
	public void setN_despedido(int n_despedido) {
		this.n_despedido = n_despedido;
	}
	
	public void addN_despedido() {
		this.n_despedido++;
	}
	
	public int getN_vitorias() {
		return n_vitorias;
	}
	
	public void addN_vitorias() {
		this.n_vitorias++;
	}
	public void setN_vitorias(int n_vitorias) {
		this.n_vitorias = n_vitorias;
	}
	public int getDivisao() {
		return divisao;
	}
	public void setDivisao(int divisao) {
		this.divisao = divisao;
	}
	
	
	
}
