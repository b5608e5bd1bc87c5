/*
 * Models a football player: identity, position, six integer attributes, match and goal counters,
 * moral, fitness, market value and wage. The short constructor builds a new player, deriving
 * overall from raw attributes, then rescaling each attribute by band and cubing it to randomize
 * value and wage; the long one restores a saved player and takes value and wage as given. Both
 * finish with calculate_real_atributes, which scales the attributes by moral and fitness into the
 * *_real fields; those fields keep the values from its last run until it is called again.
 */
package mm.bedamanagerfree14;

public class Jogador {

	/**
	 * golos_epoca and jogos_epoca count the current season and are cleared by resetJogador; the
	 * _total counters survive it.
	 */
	private int id_equipa, id_jog, handling, concentration, defence, passing, attacking, skill, golos_epoca, golos_total, jogos_epoca,jogos_total, valor, salario,amarelos,vermelhos,suspenso;
	private String nome, posicao;
	/**
	 * The *_real fields hold attributes after calculate_real_atributes weighs them by moral and
	 * fitness; a GK fills only handling_real and concentration_real besides overall_real.
	 */
	private double fitness, moral, overall,overall_real, handling_real, concentration_real, defence_real, passing_real, atacking_real, skill_real;

	public Jogador(int ide,int idj,String n,String pos,int h,int c,int d,int p,int a,int s){
		this.id_equipa=ide;
		this.id_jog=idj;
		this.nome=n;		
		this.setPosicao(pos);
		this.setHandling(h);
		this.setConcentration(c);
		this.setDefence(d);
		this.setAttacking(a);
		this.setPassing(p);
		this.setSkill(s);
		this.setFitness(100);
		this.setGolos_epoca(0);
		this.setGolos_total(0);
		this.jogos_epoca=0;
		this.jogos_total=0;
		// Starting moral falls in [0.9, 1.1).
		this.setMoral(0.9+(Math.random()/5));

		// overall is taken from the raw attributes before the banding below rewrites h and c.
		// Banding multiplies a value under 40 by 0.65, 40 to 49 by 0.85, 76 to 84 by 1.20 and over
		// 84 by 1.40 (1.45 for c), leaving 50 to 75 unchanged: h=90 becomes 126, h=45 becomes 38.
		// Only the parameters change; the stored handling and concentration keep the raw values.
		if(pos.equals("GK")){
			this.overall=(2.5*h+c)/3.5;
			if(h<40)
				h=(int) (h*0.65);
			else if(h>84)
				h=(int) (h*1.40);
			else if(h>39 && h<50)
				h=(int) (h*0.85);
			else if(h>75 && h<85)
				h=(int) (h*1.20);

			if(c<40)
				c=(int) (c*0.65);
			else if(c>84)
				c=(int) (c*1.45);
			else if(c>39 && c<50)
				c=(int) (c*0.85);
			else if(c>75 && c<85)
				c=(int) (c*1.20);

			// Cubing makes value and wage climb steeply with the banded attributes; the GK random
			// factor lies in [1, 1.1667) while outfield positions use [0.9, 1.1).
			this.valor=(int) (((25*h*h*h+10*c*c*c)*(1+Math.random()/6))/3.8);
			this.salario=(int) ((1+Math.random()/6)*(0.32*h*h*h+0.12*c*c*c)/4);
		}
		else if (pos.equals("DEF")){

			// All terms are int, so the division truncates before the result becomes a double:
			// p=60, a=50, s=70, d=80 gives 1330/18 = 73. DEF banding uses 0.80 and 1.10 for the
			// middle bands, except attacking, whose 40 to 49 band is 0.85.
			this.overall=(3*p+a+2*s+12*d)/18;

			if(d<40)
				d=(int) (d*0.65);
			else if(d>84)
				d=(int) (d*1.40);
			else if(d>39 && d<50)
				d=(int) (d*0.80);
			else if(d>75 && d<85)
				d=(int) (d*1.10);

			if(p<40)
				p=(int) (p*0.65);
			else if(p>84)
				p=(int) (p*1.40);
			else if(p>39 && p<50)
				p=(int) (p*0.80);
			else if(p>75 && p<85)
				p=(int) (p*1.10);

			if(a<40)
				a=(int) (a*0.65);
			else if(a>84)
				a=(int) (a*1.40);
			else if(a>39 && a<50)
				a=(int) (a*0.85);
			else if(a>75 && a<85)
				a=(int) (a*1.10);

			if(s<40)
				s=(int) (s*0.65);
			else if(s>84)
				s=(int) (s*1.40);
			else if(s>39 && s<50)
				s=(int) (s*0.80);
			else if(s>75 && s<85)
				s=(int) (s*1.10);

			this.valor=(int) ((((100*a*a*a+80*p*p*p+80*s*s*s+160*d*d*d)*(0.9+Math.random()/5))/18));
			this.salario=(int) ((0.9+(Math.random()/5))*(0.25*a*a*a+0.25*p*p*p+0.25*s*s*s+0.6*d*d*d)/4);
		}
		else if (pos.equals("MED")){
			// The 1.5 and 0.6 factors make this double arithmetic, so MED overall keeps its
			// fraction, unlike DEF and ATK.
			this.overall=(a+1.5*p+0.6*s+d)/4.1;

			if(d<40)
				d=(int) (d*0.65);
			else if(d>84)
				d=(int) (d*1.40);
			else if(d>39 && d<50)
				d=(int) (d*0.80);
			else if(d>75 && d<85)
				d=(int) (d*1.10);

			if(p<40)
				p=(int) (p*0.65);
			else if(p>84)
				p=(int) (p*1.40);
			else if(p>39 && p<50)
				p=(int) (p*0.80);
			else if(p>75 && p<85)
				p=(int) (p*1.10);

			if(a<40)
				a=(int) (a*0.65);
			else if(a>84)
				a=(int) (a*1.40);
			else if(a>39 && a<50)
				a=(int) (a*0.80);
			else if(a>75 && a<85)
				a=(int) (a*1.10);

			if(s<40)
				s=(int) (s*0.65);
			else if(s>84)
				s=(int) (s*1.40);
			else if(s>39 && s<50)
				s=(int) (s*0.80);
			else if(s>75 && s<85)
				s=(int) (s*1.10);

			this.valor=(int) ((((120*a*a*a+210*p*p*p+110*s*s*s+80*d*d*d)*(0.9+Math.random()/5))/18));
			this.salario=(int) ((0.9+(Math.random()/5))*(0.35*a*a*a+0.65*p*p*p+0.3*s*s*s+0.06*d*d*d)/4);
		}
		else if (pos.equals("ATK")){
			// Integer division again: a=80, p=60, s=70, d=40 gives 2240/30 = 74, not 74.67.
			this.overall=(20*a+3*p+6*s+d)/30;

			if(d<40)
				d=(int) (d*0.65);
			else if(d>84)
				d=(int) (d*1.40);
			else if(d>39 && d<50)
				d=(int) (d*0.80);
			else if(d>75 && d<85)
				d=(int) (d*1.10);

			if(p<40)
				p=(int) (p*0.65);
			else if(p>84)
				p=(int) (p*1.40);
			else if(p>39 && p<50)
				p=(int) (p*0.80);
			else if(p>75 && p<85)
				p=(int) (p*1.10);

			if(a<40)
				a=(int) (a*0.65);
			else if(a>84)
				a=(int) (a*1.40);
			else if(a>39 && a<50)
				a=(int) (a*0.80);
			else if(a>75 && a<85)
				a=(int) (a*1.10);

			if(s<40)
				s=(int) (s*0.65);
			else if(s>84)
				s=(int) (s*1.40);
			else if(s>39 && s<50)
				s=(int) (s*0.80);
			else if(s>75 && s<85)
				s=(int) (s*1.10);

			this.valor=(int) ((((280*a*a*a+100*p*p*p+180*s*s*s+10*d*d*d)*(0.9+Math.random()/5))/18));
			this.salario=(int) ((0.9+(Math.random()/5))*(0.85*a*a*a+0.14*p*p*p+0.3*s*s*s+0.02*d*d*d)/4);
			// Only ATK players get this 2000 wage floor.
			if(salario<2000)
				salario=2000;
		}
		calculate_real_atributes();
	}
	/**
	 * Restores a saved player: value, wage, moral and fitness are taken as given with no banding
	 * or randomness, and overall is recomputed with the same formulas. A position other than the
	 * four codes leaves overall at 0.0, and cards and suspension start at 0.
	 */
	public Jogador(int ide,int idj,String n,String pos,int h,int c,int d,int p,int a,int s,int ge,int gt,int je,int jt,double m,double fit,int sal,int v){
		this.id_equipa=ide;
		this.id_jog=idj;
		this.nome=n;
		this.setPosicao(pos);
		this.setHandling(h);
		this.setConcentration(c);
		this.setDefence(d);
		this.setAttacking(a);
		this.setPassing(p);
		this.setSkill(s);
		this.setFitness(fit);
		this.setGolos_epoca(ge);
		this.setGolos_total(gt);
		this.setJogos_epoca(je);
		this.setJogos_total(jt);
		this.setMoral(m);
		this.setSalario(sal);
		this.setValor(v);
		if(pos.equals("GK")){
			this.overall=(2.5*h+c)/3.5;
		}
		else if (pos.equals("DEF")){
			this.overall=(3*p+a+2*s+12*d)/18;	
		}
		else if (pos.equals("MED")){
			this.overall=(a+1.5*p+0.6*s+d)/4.1;
		}
		else if (pos.equals("ATK")){
			this.overall=(20*a+3*p+6*s+d)/30;
		}
		calculate_real_atributes();
	}

	public int getIdj() {
		return id_jog;
	}

	public void setIdj(int idj) {
		this.id_jog = idj;
	}

	public String getNome() {
		return nome;
	}

	public int getId_equipa() {
		return id_equipa;
	}

	public void setId_equipa(int id_equipa) {
		this.id_equipa = id_equipa;
	}

	public String getPosicao() {
		return posicao;
	}

	public void setPosicao(String p) {
		this.posicao=p;
	}

	/**
	 * Maps GK to 3, DEF to 2, MED to 1 and every other position, ATK included, to 0; a null
	 * posicao throws NullPointerException.
	 */
	public int getNumPosicao(){
		if(posicao.equals("GK"))
			return 3;
		else if(posicao.equals("DEF"))
			return 2;
		else if(posicao.equals("MED"))
			return 1;
		else
			return 0;
	}

	public int getHandling() {
		return handling;
	}

	public void setHandling(int h) {
		this.handling=h;
	}

	public double getHandling_real() {
		return handling_real;
	}

	public void setHandling_real(double h) {
		this.handling_real=h;
	}

	public int getConcentration() {
		return concentration;
	}

	public void setConcentration(int c) {
		this.concentration=c;
	}
	
	public double getConcentration_real() {
		return concentration_real;
	}

	public void setConcentration_real(double concentration_real) {
		this.concentration_real = concentration_real;
	}

	public int getDefence() {
		return defence;
	}

	public void setDefence(int d) {
		this.defence=d;
	}
	public double getDefence_real() {
		return defence_real;
	}

	public void setDefence_real(double defence_real) {
		this.defence_real = defence_real;
	}

	public int getPassing() {
		return passing;
	}

	public void setPassing(int p) {
		this.passing=p;
	}
	public double getPassing_real() {
		return passing_real;
	}

	public void setPassing_real(double passing_real) {
		this.passing_real = passing_real;
	}

	public int getAttacking() {
		return attacking;
	}

	public void setAttacking(int a) {
		this.attacking=a;
	}

	public double getAtacking_real() {
		return atacking_real;
	}

	public void setAtacking_real(double atacking_real) {
		this.atacking_real = atacking_real;
	}

	public int getSkill() {
		return skill;
	}

	public void setSkill(int s) {
		this.skill=s;
	}

	public double getSkill_real() {
		return skill_real;
	}

	public void setSkill_real(double skill_real) {
		this.skill_real = skill_real;
	}

	public double getMoral() {
		return moral;
	}

	public void setMoral(double m) {
		this.moral=m;
	}

	public void addMoral(double m) {
		this.moral+=m;
	}

	/**
	 * A GK gains nothing for a goal, and the bonus shrinks from DEF to ATK.
	 */
	public void addMoralGolo(){
		if(posicao.equals("DEF"))
			addMoral(0.04);
		else if(posicao.equals("MED"))
			addMoral(0.02);
		else if(posicao.equals("ATK"))
			addMoral(0.01);
	}
	/**
	 * golos_s under 3 costs 0.01, 3 to 5 costs 0.015 and over 5 costs 0.03; moral has no lower
	 * bound.
	 */
	public void addMoralDerrota(int golos_s){
		if(golos_s<3)
			addMoral(-0.01);
		else if(golos_s>5)
			addMoral(-0.03);
		else
			addMoral(-0.015);
	}
	/**
	 * fora==1 gives the smaller bonus. Any fora other than 0 or 1 changes nothing.
	 */
	public void addMoralVitoria(int golos_m,int fora){
		// fora==1 gives 0.01 above 4 goals, else 0.005; fora==0 gives 0.03 above 4, 0.017 for 3 or
		// 4 and 0.01 under 3.
		if(fora==1){
			if(golos_m>4)
				addMoral(0.01);
			else
				addMoral(0.005);
		}
		else if(fora==0){
			if(golos_m>4)
				addMoral(0.03);
			else if(golos_m<3)
				addMoral(0.01);
			else 
				addMoral(0.017);
		}
	}
	public double getFitness() {
		return fitness;
	}

	/**
	 * Clamps to [0, 100], so fitness 95 plus 10 becomes 100; setFitness below does no clamping.
	 */
	public void addFitness(double f) {
		if((fitness+f)>100)
			this.fitness=100;
		else if((fitness+f)<0)
			this.fitness=0;
		else
			this.fitness+=f;
	}
	public void setFitness(double f) {
		this.fitness=f;
	}
	public int getValor() {
		return valor;
	}

	public void setValor(int v) {
		this.valor=v;
	}

	public double getOverall(){		
		return overall;
	}

	public double getOverall_real() {
		return overall_real;
	}

	public void setOverall_real(double overall_real) {
		this.overall_real = overall_real;
	}

	public int getSalario() {
		return salario;
	}

	public void setSalario(int s) {
		this.salario=s;
	}
	public int getAmarelos() {
		return amarelos;
	}
	public void setAmarelos(int amarelos) {
		this.amarelos = amarelos;
	}
	public int getVermelhos() {
		return vermelhos;
	}
	public void setVermelhos(int vermelhos) {
		this.vermelhos = vermelhos;
	}
	public int getSuspenso() {
		return suspenso;
	}
	public void setSuspenso(int suspenso) {
		this.suspenso = suspenso;
	}
	public int getGolos_epoca() {
		return golos_epoca;
	}

	public void setGolos_epoca(int g) {
		this.golos_epoca=g;
	}

	public int getGolos_total() {
		return golos_total;
	}

	public void setGolos_total(int golos_total) {
		this.golos_total = golos_total;
	}

	public void addGoloTotal(){
		golos_total++;
	}
	public int getJogos_epoca() {
		return jogos_epoca;
	}
	public void addJogoEpoca(){
		jogos_epoca++;
	}
	public void setJogos_epoca(int jogos_epoca) {
		this.jogos_epoca = jogos_epoca;
	}
	public int getJogos_total() {
		return jogos_total;
	}
	public void setJogos_total(int jogos_total) {
		this.jogos_total = jogos_total;
	}
	public void addJogosTotal(){
		jogos_total++;
	}
	public void addGolo() {
		this.golos_epoca+=1;
	}
	public void atributos(){
		System.out.println(nome+"   fitness:"+(int)fitness+"   moral:"+moral+"   OVR_R:"+overall_real+"   JEpoca:"+jogos_epoca+"  golosTotal: "+golos_total+"  salario: "+salario+"  valor: "+valor);
	}
	/**
	 * Each real value is attribute × moral × fitness / 100, so overall 70 with moral 1.0 and
	 * fitness 80 gives 56. Any posicao other than GK takes the outfield branch.
	 */
	public void calculate_real_atributes(){
		if(posicao.equals("GK")){
			handling_real=moral*handling*fitness/100;
			concentration_real=moral*concentration*fitness/100;
			overall_real=overall*moral*fitness/100;			
		}
		else{
			defence_real=moral*defence*fitness/100;
			passing_real=moral*passing*fitness/100;
			atacking_real=moral*attacking*fitness/100;
			skill_real=moral*skill*fitness/100;
			overall_real=overall*moral*fitness/100;
		}
	}
	/**
	 * Starts a new season: the season counters go to zero, moral to 1.0 and fitness to 100, then
	 * the real values are recomputed to match; totals, cards and suspension are untouched.
	 */
	public void resetJogador(){
		this.setJogos_epoca(0);
		this.setGolos_epoca(0);
		this.setMoral(1.0);
		this.setFitness(100.0);
		calculate_real_atributes();
	}
}
