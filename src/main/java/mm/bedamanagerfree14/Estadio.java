/*
 * Holds one stadium's capacity, level, comfort, average attendance and per-season counters, and
 * derives from them a maintenance figure, an expansion size and cost, and comfort upgrade prices.
 * The maintenance figure is stored rather than computed on demand, so it is refreshed only by the
 * constructors, by addNivel and by direct calls to calcularManutencao.
 */
package mm.bedamanagerfree14;

public class Estadio {
	
	private int id_e;
	private String nome;
	private int lotacao_max;
	private int nivel;//1-10
	private int media_assistencia;//media de adeptos por jogo
	private int n_espectatores_epoca;
	private int jogos_casa;
	private int euros_manutencao;
	private int manutencao_weak;
	private int manutencao_year;
	private int conforto; // 1 a 5
	
	/**
	 * Starts a new stadium with spectator, home-game and maintenance counters at zero. Maintenance
	 * is derived from max, niv and media.
	 */
	public Estadio(int id,String n, int max, int niv, int media, int conf){
		setId_e(id);
		this.nome=n;
		this.lotacao_max=max;
		this.nivel=niv;
		this.media_assistencia=media;
		this.n_espectatores_epoca=0;
		this.jogos_casa=0;
		this.manutencao_weak=0;
		this.manutencao_year=0;
		calcularManutencao();
		this.conforto = conf;
	}
	
    /**
     * Restores a stadium with saved counters. Maintenance is still recomputed here rather than
     * taken as a parameter.
     */
    public Estadio(int id,String n, int max, int niv, int media, int n_espc_epoc, int j_casa, int man_weak, int man_year, int conf) {
        setId_e(id);
        this.nome=n;
        this.lotacao_max=max;
        this.nivel=niv;
        this.media_assistencia=media;
        this.conforto = conf;
        this.n_espectatores_epoca=n_espc_epoc;
        this.manutencao_weak=man_weak;
        this.manutencao_year=man_year;
        this.jogos_casa=j_casa;
        calcularManutencao();
    }

    public int getId_e() {
		return id_e;
	}

	public void setId_e(int id_e){
		this.id_e=id_e;
	}
	
	public String getNome(){
		return nome;
	}
	
	public int getLotacao(){
		return lotacao_max;
	}

	public void setLotacao(int l){
		this.lotacao_max=l;
	}
	
	public int getConforto() {
		return conforto;
	}

	public void setConforto(int conforto) {
		this.conforto = conforto;
	}
	
	public double getN_espectatores_epoca(){
		return n_espectatores_epoca;
	}

	/**
	 * Clears the per-season counters but keeps capacity, level, comfort and the stored maintenance
	 * value.
	 */
	public void resetEstadio(){
		this.n_espectatores_epoca=0;
		this.jogos_casa=0;
		this.manutencao_weak=0;
		this.manutencao_year=0;
	}
	
	public void addN_espectatores_epoca(int n){
		this.n_espectatores_epoca=this.n_espectatores_epoca+n;
	}
	
	public double getMedia_espectadores_epoca(){
		
		// Returns 0 when no home games are recorded, so there is no division by zero. Example:
		// 90000 spectators over 6 games gives 15000.0.
		return (jogos_casa == 0 ? 0 : ((double)n_espectatores_epoca/(double)jogos_casa));
	}
	
	public int getJogos_casa() {
		return jogos_casa;
	}

	public void setJogos_casa(int jogos_casa) {
		this.jogos_casa = jogos_casa;
	}
	public void addJogos_casa() {
		this.jogos_casa = this.jogos_casa+1;
	}
	public int getManutencao(){
		return euros_manutencao;
	}
	
	public int getManutencao_weak() {
		return manutencao_weak;
	}

	public void setManutencao_weak(int manutencao_weak) {
		this.manutencao_weak = manutencao_weak;
	}

	public int getManutencao_year() {
		return manutencao_year;
	}

	public void setManutencao_year(int manutencao_year) {
		this.manutencao_year = manutencao_year;
	}

	public void calcularManutencao(){
		// Example: attendance 10000 at level 5 gives m = 50000 / 700 ≈ 71.43. With capacity 20000
		// the result is (int)(20000 * 71.43 / 80) = 17857.
		double m=(media_assistencia*nivel)/700.0;
		this.euros_manutencao=(int)(lotacao_max*m/80);
	}
	
	public int getNivel(){
		return nivel;
	}
	
	public int getAumento_assentos(){
		// Truncates 17.3% of the current capacity. Example: 20000 seats gives 3460.
		return (int) (lotacao_max*0.173);
	}
	
	public int getAumento_euros(){
		// Example: 3460 extra seats * 830 gives 2871800.
		return (getAumento_assentos()*830);
	}
	
	public void addNivel(){
		// Level stops at 10. Capacity grows before maintenance is recomputed, but nivel is
		// incremented afterwards, so the new figure uses the enlarged capacity and the level from
		// before this call.
		if(nivel<10){
			lotacao_max = lotacao_max + getAumento_assentos();
			calcularManutencao();
			nivel = nivel + 1; 
		}
	}
	public int getMediaAssistencia(){
		return media_assistencia;
	}
	public void setMediaAssistencia(int a){
		// Clamps the average to the current capacity; any value not above capacity, including a
		// negative one, is stored unchanged.
		if (a>lotacao_max)
		media_assistencia=lotacao_max;
		else
			media_assistencia=a;
	}
	public void aumento_conforto(){
		conforto = conforto + 1;
	}
	public int getCusto_upg_conforto(){
		// Comfort levels 1 to 4 have a price; any other value, including 5, keeps -1.
		int cost = -1;
		if (conforto == 1)
			cost = 1200000;
		else if(conforto == 2)
			cost = 4000000;
		else if(conforto == 3)
			cost = 4000000;
		else if(conforto == 4)
			cost = 12000000;
		
		
		return cost;
	}
}
