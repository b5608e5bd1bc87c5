/*
 * Simulates one football match between a home side (Casa) and an away side (Fora), one possession
 * step per runGame call, and applies its effects to players, teams and the home stadium. The
 * constructors fix attendance and ticket price and cache per-side attribute sums from the two
 * Tactica line-ups. Equipa_posseBola reads those cached sums, while Danger_posse, Golo and
 * marcadorGolo recompute what they need from the tactics on each call. Each runGame call chains
 * possession, danger, scorer choice and goal credit, then drains line-up fitness, and leaves golo,
 * golo_freekick and lastMarcador for the caller to read. After the last step, actualizacoesFinais
 * or actualizacoesFinais_taca posts the result to players, and the former also to teams and
 * stadium.
 */
package mm.bedamanagerfree14;

import java.util.ArrayList;

/**
 * Goal counts start at zero in both constructors and only runGame raises them; jogadas_casa,
 * jogadas_fora and poss_casa start at Java's default of zero.
 */
public class Jogo_user {

    private Equipa Casa;
    private Equipa Fora;
    private int bilhete;
    /**
     * Set by marcadorGolo when a goal comes from a set piece; runGame clears it at the start of
     * every step, so it describes only the latest step.
     */
    private boolean golo_freekick;
    // golos
    private int golos_casa;
    private int golos_fora;
    //lesoes
    private ArrayList<Jogador> lesoes = new ArrayList<Jogador>();
    /**
     * Parallel lists: the injured player at each position of lesoes has its fitness loss,
     * truncated to an int, at the same position of lesoes_num. They are filled only when userj is
     * true.
     */
    private ArrayList<Integer> lesoes_num = new ArrayList<Integer>();
    //avulsos
    private Jogador lastMarcador;
    private Tactica tactica_casa;
    private Tactica tactica_fora;
    private int jornada;
    private int assistencia;
    private boolean golo; //accionado quando ha golo
    private boolean userj; // quando o user jogou ou esta a jogar
    private int divisao;

    /**
     * Counts dangerous moves per side (those that pass Danger_posse), whether or not they end in a
     * goal.
     */
    private int jogadas_casa;
    private int jogadas_fora;
    /**
     * Counts only the steps in which the home side won possession; away possessions are the number
     * of runGame calls minus this.
     */
    private int poss_casa;

    //atributos de jogo
    private double soma_defence_casa;
    /**
     * The fields from soma_defence_casa down cache attribute sums per side, filled by the
     * constructors and refreshIndicadores. The _DEF, _MED and _ATK variants count only players in
     * that position, the others all eleven. Within this class only Equipa_posseBola reads them, so
     * they go stale if the tactics change without a refresh.
     */
    private double soma_defence_fora;
    private double soma_defence_casa_DEF;
    private double soma_defence_fora_DEF;
    private double soma_passing_casa;
    private double soma_passing_fora;
    private double soma_passing_casa_MED;
    private double soma_passing_fora_MED;
    private double soma_skill_casa;
    private double soma_skill_fora;
    private double soma_attack_casa;
    private double soma_attack_fora;
    private double soma_attack_casa_ATK;
    private double soma_attack_fora_ATK;


    /**
     * Builds a match with new Tactica objects for both teams, passing 0 for the home one and 1 for
     * the away one, and sets userj to false, so injuries from this match are not listed in lesoes.
     * Casa, Fora, jornada and divisao must be set before calculoAssistencia and CalcularBilhete,
     * which read them. The sums come last because they need the tactics.
     */
    public Jogo_user(Equipa c, Equipa f, int j, int div) {
        this.setCasa(c);
        this.setFora(f);
        this.setGolos_casa(0);
        this.setGolos_fora(0);
        
        this.lastMarcador = null;
        
        this.tactica_casa = new Tactica(this.Casa, 0);
        this.tactica_fora = new Tactica(this.Fora, 1);

        this.jornada = j;
        this.divisao = div;
        // Attendance is fixed once, here; it feeds factorCasa during play and the stadium totals
        // in actualizacoesFinais.
        this.assistencia = this.calculoAssistencia();

        this.golo = false;
        this.setGolo_freekick(false);
        this.userj = false;

        // The price depends on divisao, on jornada for cup rounds, and on the home stadium's
        // comfort.
        this.CalcularBilhete(divisao);
        
        //calcular pesos dos atributos
        this.soma_defence_casa = somaDefence(this.tactica_casa);
        this.soma_defence_fora = somaDefence(this.tactica_fora);
        this.soma_defence_casa_DEF = somaDefence_DEF(this.tactica_casa);
        this.soma_defence_fora_DEF = somaDefence_DEF(this.tactica_fora);
        
        this.soma_passing_casa = somaPassing(this.tactica_casa);
        this.soma_passing_fora = somaPassing(this.tactica_fora);
        this.soma_passing_casa_MED = somaPassing_MED(this.tactica_casa);
        this.soma_passing_fora_MED = somaPassing_MED(this.tactica_fora);
       
        this.soma_skill_casa = somaSkill(this.tactica_casa);
        this.soma_skill_fora = somaSkill(this.tactica_fora);
        
        this.soma_attack_casa = somaAttack(this.tactica_casa);
        this.soma_attack_fora = somaAttack(this.tactica_fora);
        this.soma_attack_casa_ATK = somaAttack_ATK(this.tactica_casa);
        this.soma_attack_fora_ATK = somaAttack_ATK(this.tactica_fora);
    }

    /**
     * Takes ready-made tactics and sets userj to true, which makes calcularLesao_jogador record
     * injuries in lesoes and lesoes_num. Otherwise it follows the same steps in the same order as
     * the first constructor.
     */
    public Jogo_user(Equipa c, Equipa f, int j, int div, Tactica casa, Tactica fora) {
        this.setCasa(c);
        this.setFora(f);
        this.setGolos_casa(0);
        this.setGolos_fora(0);
        
        this.lastMarcador = null;

        this.tactica_casa = casa;
        this.tactica_fora = fora;

        this.jornada = j;
        this.divisao = div;
        this.assistencia = this.calculoAssistencia();

        this.golo = false;
        this.setGolo_freekick(false);
        this.userj = true;

        this.CalcularBilhete(divisao);
        
        //calcular pesos dos atributos
        this.soma_defence_casa = somaDefence(this.tactica_casa);
        this.soma_defence_fora = somaDefence(this.tactica_fora);
        this.soma_defence_casa_DEF = somaDefence_DEF(this.tactica_casa);
        this.soma_defence_fora_DEF = somaDefence_DEF(this.tactica_fora);
        
        this.soma_passing_casa = somaPassing(this.tactica_casa);
        this.soma_passing_fora = somaPassing(this.tactica_fora);
        this.soma_passing_casa_MED = somaPassing_MED(this.tactica_casa);
        this.soma_passing_fora_MED = somaPassing_MED(this.tactica_fora);
       
        this.soma_skill_casa = somaSkill(this.tactica_casa);
        this.soma_skill_fora = somaSkill(this.tactica_fora);
        
        this.soma_attack_casa = somaAttack(this.tactica_casa);
        this.soma_attack_fora = somaAttack(this.tactica_fora);
        this.soma_attack_casa_ATK = somaAttack_ATK(this.tactica_casa);
        this.soma_attack_fora_ATK = somaAttack_ATK(this.tactica_fora);

    }

    /**
     * Recomputes every cached sum from the current tactics. Call it after a line-up, captain or
     * tactic change mid-match, or after setTactica_fora, or Equipa_posseBola keeps using the old
     * sums.
     */
    public void refreshIndicadores() {
        
        this.soma_defence_casa = somaDefence(this.tactica_casa);
        this.soma_defence_fora = somaDefence(this.tactica_fora);
        this.soma_defence_casa_DEF = somaDefence_DEF(this.tactica_casa);
        this.soma_defence_fora_DEF = somaDefence_DEF(this.tactica_fora);
        
        this.soma_passing_casa = somaPassing(this.tactica_casa);
        this.soma_passing_fora = somaPassing(this.tactica_fora);
        this.soma_passing_casa_MED = somaPassing_MED(this.tactica_casa);
        this.soma_passing_fora_MED = somaPassing_MED(this.tactica_fora);
       
        this.soma_skill_casa = somaSkill(this.tactica_casa);
        this.soma_skill_fora = somaSkill(this.tactica_fora);
        
        this.soma_attack_casa = somaAttack(this.tactica_casa);
        this.soma_attack_fora = somaAttack(this.tactica_fora);
        this.soma_attack_casa_ATK = somaAttack_ATK(this.tactica_casa);
        this.soma_attack_fora_ATK = somaAttack_ATK(this.tactica_fora);
       
    }

    /**
     * Returns the field itself, so changes made by the caller affect this match's list; entries
     * line up by position with getLesoes_num.
     */
    public ArrayList<Jogador> getLesoes() {
        return lesoes;
    }

    public ArrayList<Integer> getLesoes_num() {
        return lesoes_num;
    }

    public boolean getUser() {
        return this.userj;
    }

    /**
     * True only if the latest runGame call produced a goal.
     */
    public boolean getGolo() {
        return this.golo;
    }

    public boolean getGolo_freekick() {
        return golo_freekick;
    }

    public void setGolo(boolean golo) {
        this.golo = golo;
    }

    public Equipa getCasa() {
        return Casa;
    }

    public void setCasa(Equipa c) {
        this.Casa = c;
    }

    public Equipa getFora() {
        return Fora;
    }

    public void setFora(Equipa f) {
        this.Fora = f;
    }
    
    /**
     * Keeps the latest scorer across steps; runGame does not clear it on a step without a goal, so
     * check getGolo first.
     */
    public Jogador getLastMarcador(){
        return this.lastMarcador;
    }
    
    public void setLastMarcador(Jogador j){
        this.lastMarcador=j;
    }

    public int getJornada() {
        return jornada;
    }

    public int getDivisao() {
        return divisao;
    }

    public void setDivisao(int divisao) {
        this.divisao = divisao;
    }

    public void setJornada(int jornada) {
        this.jornada = jornada;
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

    public Tactica getTactica_casa() {
        return tactica_casa;
    }



    public Tactica getTactica_fora() {
        return tactica_fora;
    }

    /**
     * Replaces the away tactic without recomputing the cached sums; call refreshIndicadores
     * afterwards.
     */
    public void setTactica_fora(Tactica tactica_fora) {
        this.tactica_fora = tactica_fora;
    }


    
    
    
    
    
    //atributos
    
    public double somaDefence_DEF(Tactica a){
        // Sums defence_real over line-up slots 0 to 10 whose position is DEF, and the captain, if
        // a DEF, adds a third on top. Example: DEFs on 60, 70 and 80 with the 60 as captain give
        // 60 + 20 + 70 + 80 = 230. The loop expects the tactic to hold eleven line-up players.
        int id_capt = a.getId_capitao();
        double soma_defence_DEF = 0;
        for (int i = 0; i < 11; i++) {
            //somar apenas os DEF
            if(a.getJogadorOnze(i).getPosicao().equals("DEF")){
                soma_defence_DEF += a.getJogadorOnze(i).getDefence_real();
                //se for capitao adicionar um terco do atributo
                if(a.getJogadorOnze(i).getIdj()==id_capt){
                    soma_defence_DEF += a.getJogadorOnze(i).getDefence_real()/3;
                }
            }
        }
        return soma_defence_DEF;
    }
    
    /**
     * Sums defence_real over all eleven players, adding the captain's extra third only when the
     * captain plays DEF. A captain in any other position counts once. Danger_posse combines this
     * sum and the DEF-only sum for the defending side.
     */
    public double somaDefence(Tactica a) {
        double soma_defence = 0;
        int id_capt = a.getId_capitao();
        for (int i = 0; i < 11; i++) {
            soma_defence += a.getJogadorOnze(i).getDefence_real();
            //é DEF e é capitao
            if ((a.getJogadorOnze(i).getIdj()==id_capt) && (a.getJogadorOnze(i).getPosicao().equals("DEF"))) {
                soma_defence += a.getJogadorOnze(i).getDefence_real() / 3;
            }
        }
        return soma_defence;
    }

    /**
     * Same scheme as somaDefence_DEF, applied to passing_real among MED players. It is weighted 4
     * times in possession quality and also feeds the attack term of Danger_posse.
     */
    public double somaPassing_MED(Tactica a){
        double soma_passing_MED = 0;
        int id_capt = a.getId_capitao();
        for (int i = 0; i < 11; i++) {
           //somar por posicao MED
            if(a.getJogadorOnze(i).getPosicao().equals("MED")){
                soma_passing_MED += a.getJogadorOnze(i).getPassing_real();
                //se for capitao
                if(a.getJogadorOnze(i).getIdj()==id_capt){
                    soma_passing_MED += a.getJogadorOnze(i).getPassing_real() / 3;
                }
            }
        }
        return soma_passing_MED;
    }
    
    /**
     * Passing over all eleven players, with the captain's third added only for a MED captain.
     */
    public double somaPassing(Tactica a) {
        double soma_passing = 0;
        int id_capt = a.getId_capitao();
        for (int i = 0; i < 11; i++) {
            soma_passing += a.getJogadorOnze(i).getPassing_real();
            //e MED e capitao
            if ((a.getJogadorOnze(i).getIdj()==id_capt) && (a.getJogadorOnze(i).getPosicao().equals("MED"))) {
                soma_passing += a.getJogadorOnze(i).getPassing_real() / 3;
            }
        }
        return soma_passing;
    }

    /**
     * A plain total of skill_real over the eleven players, with no captain bonus and no position
     * filter.
     */
    public double somaSkill(Tactica a) {
        double soma_skill = 0;
        for (int i = 0; i < 11; i++) {
            soma_skill += a.getJogadorOnze(i).getSkill_real();
        }
        return soma_skill;
    }

    /**
     * Attack over all eleven players, with the captain's third added only for an ATK captain.
     */
    public double somaAttack(Tactica a) {
        double soma_attack = 0;
        int id_capt = a.getId_capitao();
        for (int i = 0; i < 11; i++) {
            soma_attack += a.getJogadorOnze(i).getAtacking_real();
            //é ATK e é capitao
            if ((a.getJogadorOnze(i).getIdj()==id_capt) && (a.getJogadorOnze(i).getPosicao().equals("ATK"))) {
                soma_attack += a.getJogadorOnze(i).getAtacking_real() / 3;
            }
        }
        return soma_attack;
    }
    
    /**
     * Attack among ATK players only, with a third more for an ATK captain. Danger_posse multiplies
     * it by the side's skill sum.
     */
    public double somaAttack_ATK(Tactica a) {
        double soma_attack = 0;
        int id_capt = a.getId_capitao();
        for (int i = 0; i < 11; i++) {
            if(a.getJogadorOnze(i).getPosicao().equals("ATK")){
                soma_attack += a.getJogadorOnze(i).getAtacking_real();
                if ((a.getJogadorOnze(i).getIdj()==id_capt)) {
                    soma_attack += a.getJogadorOnze(i).getAtacking_real() / 3;
                }
            }
        }
        return soma_attack;
    }

    public double getSoma_attack_casa_ATK() {
        return soma_attack_casa_ATK;
    }

    public void setSoma_attack_casa_ATK(double soma_attack_casa_ATK) {
        this.soma_attack_casa_ATK = soma_attack_casa_ATK;
    }

    public double getSoma_attack_fora_ATK() {
        return soma_attack_fora_ATK;
    }

    public void setSoma_attack_fora_ATK(double soma_attack_fora_ATK) {
        this.soma_attack_fora_ATK = soma_attack_fora_ATK;
    }

    
    public int getJogadas_casa() {
        return jogadas_casa;
    }

    public void setJogadas_casa(int jogadas_casa) {
        this.jogadas_casa = jogadas_casa;
    }

    public int getJogadas_fora() {
        return jogadas_fora;
    }

    public void setJogadas_fora(int jogadas_fora) {
        this.jogadas_fora = jogadas_fora;
    }

    /**
     * Raised once per runGame call in which the home side wins possession.
     */
    public int getPoss_casa() {
        return poss_casa;
    }

    public void setPoss_casa(int poss_casa) {
        this.poss_casa = poss_casa;
    }

    
  

    //-------------------------------------------assistencia----------------------------------------------------
    //assistencia variavel, limitada a lotacao do estadio
    
    
    public int calculoAssistencia(){
        // Estimates attendance from the home stadium's average, scaled by the match context, and
        // returns the smaller of that and the stadium capacity. Each random factor
        // (Math.random()/5 + b) lies in [b, b + 0.2). Example: an average of 20000 in round 1 with
        // a draw of 0.5 gives 20000 * 1.5 * 1.1 = 33000. A division 1 home side makes it 41250,
        // and a capacity of 40000 cuts it to 40000.
        int max_assist = this.Casa.getEstadio().getLotacao();
        int assist_calc = 0;
        
        
        // Cup matches (divisao equal to Estrutura.DIVISAO_TACA) skip the round and ranking scaling
        // and use the plain random factor in the final else.
        if(divisao!=Estrutura.DIVISAO_TACA){
            
            // The first two rounds get the largest boost, 1.5 times the average before the random
            // factor, whatever the standings.
            if(jornada<=2){
                assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*1.5*((Math.random()/5)+1)); 
            }
            else if((jornada>2)&&(jornada<=11)){
               if(Casa.getDivisao()==1){
                  if(Casa.getRank()+Fora.getRank()<=5){
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*1.2*((Math.random()/5)+1)); 
                  }
                  else if((Casa.getRank()+Fora.getRank()>5)&&(Casa.getRank()+Fora.getRank()<=10)){
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*((Math.random()/5)+1)); 
                  }
                  else if((Casa.getRank()+Fora.getRank()>10)&&(Casa.getRank()+Fora.getRank()<=15)){
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*((Math.random()/5)+0.95)); 
                  }
                  else {
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*0.9*((Math.random()/5)+0.9)); 
                  }
               }
               else if(Casa.getDivisao()==2){
                  if(Casa.getRank()+Fora.getRank()<=29){
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*1.2*((Math.random()/5)+1)); 
                  }
                  else if((Casa.getRank()+Fora.getRank()>29)&&(Casa.getRank()+Fora.getRank()<=34)){
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*((Math.random()/5)+1)); 
                  }
                  else if((Casa.getRank()+Fora.getRank()>34)&&(Casa.getRank()+Fora.getRank()<=39)){
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*((Math.random()/5)+0.95)); 
                  }
                  else {
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*0.9*((Math.random()/5)+0.9)); 
                  }
                }
                else if(Casa.getDivisao()==3){
                  if(Casa.getRank()+Fora.getRank()<=53){
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*1.2*((Math.random()/5)+1)); 
                  }
                  else if((Casa.getRank()+Fora.getRank()>53)&&(Casa.getRank()+Fora.getRank()<=58)){
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*((Math.random()/5)+1)); 
                  }
                  else if((Casa.getRank()+Fora.getRank()>58)&&(Casa.getRank()+Fora.getRank()<=63)){
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*((Math.random()/5)+0.95)); 
                  }
                  else {
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*0.9*((Math.random()/5)+0.9)); 
                  }
                }
                else if(Casa.getDivisao()==4){
                  if(Casa.getRank()+Fora.getRank()<=77){
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*1.2*((Math.random()/5)+1)); 
                  }
                  else if((Casa.getRank()+Fora.getRank()>77)&&(Casa.getRank()+Fora.getRank()<=82)){
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*((Math.random()/5)+1)); 
                  }
                  else if((Casa.getRank()+Fora.getRank()>82)&&(Casa.getRank()+Fora.getRank()<=87)){
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*((Math.random()/5)+0.95)); 
                  }
                  else {
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*0.9*((Math.random()/5)+0.9)); 
                  }
                }
            }
            else if(jornada>11){
                if(Casa.getLugar()+Fora.getLugar()<=5){
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*1.5*((Math.random()/5)+1)); 
                  }
                  else if((Casa.getLugar()+Fora.getLugar()>5)&&(Casa.getLugar()+Fora.getLugar()<=10)){
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*1.2*((Math.random()/5)+1)); 
                  }
                  else if((Casa.getLugar()+Fora.getLugar()>10)&&(Casa.getLugar()+Fora.getLugar()<=15)){
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*((Math.random()/5)+0.95)); 
                  }
                  else {
                      assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*0.9*((Math.random()/5)+0.9)); 
                  }
            }
        }
        else {
            // Cup base is the average times [1, 1.2); the home and away division multipliers below
            // then apply.
            assist_calc = (int)(this.Casa.getEstadio().getMediaAssistencia()*((Math.random()/5)+1)); 
        }
        
        //caso divisao da equipa da casa
        if(Casa.getDivisao()==1){
            // A division 2 home side keeps the base figure; the cup-round multipliers below come
            // on top of the home division's.
            assist_calc = (int)(1.25*assist_calc);
        }
        else if(Casa.getDivisao()==3){
            assist_calc = (int)(0.85*assist_calc);
        }
        else if(Casa.getDivisao()==4){
            assist_calc = (int)(0.7*assist_calc);
        }
        
        
        //caso divisao=99 modificar multiplicadores (divisao da equipa forasteira)
        if(divisao==Estrutura.DIVISAO_TACA){
            // Cup rounds 4, 8, 10, 14, 18 and 22 scale attendance by the away side's division, and
            // the multiplier rises with the round: a division 1 visitor goes from 1.15 in round 4
            // to 1.75 in round 22. Any other round, or an away division outside 1 to 4, leaves the
            // value unchanged. Each step truncates to int.
            if(jornada==4){
                if(Fora.getDivisao()==1){
                    assist_calc = (int)(1.15*assist_calc);
                }
                else if(Fora.getDivisao()==2){
                    assist_calc = (int)(assist_calc);
                }
                else if(Fora.getDivisao()==3){
                    assist_calc = (int)(0.8*assist_calc);
                }
                else if(Fora.getDivisao()==4){
                    assist_calc = (int)(0.7*assist_calc);
                }
            }
            else if(jornada==8){
                if(Fora.getDivisao()==1){
                    assist_calc = (int)(1.25*assist_calc);
                }
                else if(Fora.getDivisao()==2){
                    assist_calc = (int)(1.1*assist_calc);
                }
                else if(Fora.getDivisao()==3){
                    assist_calc = (int)(0.9*assist_calc);
                }
                else if(Fora.getDivisao()==4){
                    assist_calc = (int)(0.85*assist_calc);
                }
            }
            else if(jornada==14){
                if(Fora.getDivisao()==1){
                    assist_calc = (int)(1.35*assist_calc);
                }
                else if(Fora.getDivisao()==2){
                    assist_calc = (int)(1.15*assist_calc);
                }
                else if(Fora.getDivisao()==3){
                    assist_calc = (int)(1.08*assist_calc);
                }
                else if(Fora.getDivisao()==4){
                    assist_calc = (int)(1*assist_calc);
                }
            }
            else if(jornada==10){
                if(Fora.getDivisao()==1){
                    assist_calc = (int)(1.35*assist_calc);
                }
                else if(Fora.getDivisao()==2){
                    assist_calc = (int)(1.15*assist_calc);
                }
                else if(Fora.getDivisao()==3){
                    assist_calc = (int)(1.08*assist_calc);
                }
                else if(Fora.getDivisao()==4){
                    assist_calc = (int)(1*assist_calc);
                }
            }
            else if(jornada==18){
                if(Fora.getDivisao()==1){
                    assist_calc = (int)(1.45*assist_calc);
                }
                else if(Fora.getDivisao()==2){
                    assist_calc = (int)(1.25*assist_calc);
                }
                else if(Fora.getDivisao()==3){
                    assist_calc = (int)(1.2*assist_calc);
                }
                else if(Fora.getDivisao()==4){
                    assist_calc = (int)(1.15*assist_calc);
                }
            }
            else if(jornada==22){
                if(Fora.getDivisao()==1){
                    assist_calc = (int)(1.75*assist_calc);
                }
                else if(Fora.getDivisao()==2){
                    assist_calc = (int)(1.55*assist_calc);
                }
                else if(Fora.getDivisao()==3){
                    assist_calc = (int)(1.45*assist_calc);
                }
                else if(Fora.getDivisao()==4){
                    assist_calc = (int)(1.35*assist_calc);
                }
            }
        }
        
        //limitar a lotacao
        if(assist_calc<=max_assist){
            max_assist=assist_calc;
        }
        
        return max_assist;
        
    }

    public int getAssistencia() {
        return assistencia;
    }

    public int getBilhete() {
        return bilhete;
    }
    
    /**
     * Sets the league price to 80, 55, 35 or 25 for divisions 1 to 4, or a cup price per round,
     * rising from 20 in round 4 to 200 in round 22. A division or cup round not listed sets no
     * base price, so bilhete keeps its earlier value, which is 0 on a new match.
     */
    public void CalcularBilhete(int div){
        if(div==1){
            this.bilhete=80;
        }
        else if(div==2){
            this.bilhete=55;
        }
        else if(div==3){
            this.bilhete=35;
        }
        else if(div==4){
            this.bilhete=25;
        }
        else if(div==Estrutura.DIVISAO_TACA){
            if(jornada==4){
                bilhete=20;
            }
            else if(jornada==8){
                bilhete=40;
            }
            else if(jornada==10){
                bilhete=60;
            }
            else if(jornada==14){
                bilhete=80;
            }
            else if(jornada==18){
                bilhete=120;
            }
            else if(jornada==22){
                bilhete=200;
            }
        }
        
        //ajuste pelo conforto do estadio (excepto divisao 99)
        if((Casa.getEstadio().getConforto()==1)&&(div!=Estrutura.DIVISAO_TACA)){
            bilhete-=4;
        }
        if((Casa.getEstadio().getConforto()==2)&&(div!=Estrutura.DIVISAO_TACA)){
            bilhete-=2;
        }
        if((Casa.getEstadio().getConforto()==4)&&(div!=Estrutura.DIVISAO_TACA)){
            bilhete+=1;
        }
        if((Casa.getEstadio().getConforto()==5)&&(div!=Estrutura.DIVISAO_TACA)){
            bilhete+=4;
        }
    }

    //--------------------------------------jogo----------------------------------------------------------------
    public double factorCasa() {
        // Home advantage from attendance: under 30000 gives 1.1, 30000 to 40000 gives 1.2, 40001
        // to 60000 gives 1.225, 60001 to 80000 gives 1.25, and anything above gives 1.275. Only
        // the home side's possession quality uses it.
        return (assistencia < 30000)
                ? 1.100
                : ((assistencia >= 30000) && (assistencia <= 40000))
                ? 1.200
                : ((assistencia >= 40001) && (assistencia <= 60000))
                ? 1.225
                : ((assistencia >= 60001) && (assistencia <= 80000))
                ? 1.250
                :1.275;
    }

    /**
     * Picks the side that has the ball for this step, with probability proportional to each side's
     * possession quality. Quality is 2 * total passing + 4 * MED passing + skill, times the
     * attitude factor and the tactic's possession strategy, with factorCasa applied to the home
     * side only. Example: home quality 600 and away 400 give the home side the ball 60% of the
     * time. If both are 0, the away side always gets it.
     */
    public Equipa Equipa_posseBola() {
        double fact_casa_atit = 1;
        double fact_fora_atit = 1;
        
        // Attitude 1 lowers the side's possession weight by 10%, attitude 3 raises it by 10%, and
        // any other value keeps it at 1.
        if(tactica_casa.getAtitude()==1){
            fact_casa_atit  = 0.9;
        }
        if(tactica_casa.getAtitude()==3){
            fact_casa_atit  = 1.1;
            
        }
        
        if(tactica_fora.getAtitude()==1){
            fact_fora_atit  = 0.9;
        }
        if(tactica_fora.getAtitude()==3){
            fact_fora_atit  = 1.1;
        }

        double QualidadePosse_Casa = (2 * soma_passing_casa + 4*soma_passing_casa_MED + soma_skill_casa)
                * this.factorCasa()*fact_casa_atit * this.tactica_casa.getEstrategia_Posse();
        double QualidadePosse_Fora = (2 * soma_passing_fora + 4*soma_passing_fora_MED  + soma_skill_fora)
                * fact_fora_atit * this.tactica_fora.getEstrategia_Posse();
        double total_posse = QualidadePosse_Casa + QualidadePosse_Fora;
        // Returns the team object itself; runGame compares the result with Casa by reference.
        return ((Math.random() * total_posse) < QualidadePosse_Casa) ? this.Casa : this.Fora;
    }

    //danger
    public Boolean Danger_posse(Tactica ta, Tactica tb, int diferenca_golos) {
        
        
        // Chance that the side in possession, ta, creates a dangerous move against tb, computed
        // from the tactics rather than the cached sums. With A = (skill * ATK attack / 1.5 + total
        // attack * MED passing / 1.5) * ta's attack strategy and D = (defence + 5 * DEF defence) *
        // defence * tb's defence strategy, the chance is A / (D + A), which stays below 1 for
        // non-negative inputs. Example: A = 1000 and D = 3000 give 0.25.
        double attack = (((somaSkill(ta)*somaAttack_ATK(ta))/1.5)+((somaAttack(ta)*somaPassing_MED(ta))/1.5))*ta.getEstrategia_ataque()/ ((((somaDefence(tb)+somaDefence_DEF(tb)*5)*somaDefence(tb)*tb.getEstrategia_defesa()))+((((somaSkill(ta)*somaAttack_ATK(ta))/1.5)+((somaAttack(ta)*somaPassing_MED(ta))/1.5))*ta.getEstrategia_ataque()));
       
        //reduzir o perigo quando a equipa ja esta em vantagem
        if(diferenca_golos>2){
            // diferenca_golos is this side's goal lead. A lead of 3–4 halves the chance, 5–7
            // divides it by 3 and 8 or more by 6. A draw or a deficit leaves it unchanged.
            attack/=2;
        }
        if(diferenca_golos>4){
            attack/=1.5;
        }
        if(diferenca_golos>7){
            attack/=2;
        }

        // The move counts as dangerous when a draw from Math.random() falls below the adjusted
        // chance. With a 5-goal lead, the 0.25 above becomes 0.25 / 2 / 1.5, about 0.083.
        return ((Math.random() < attack)) ? true : false;
    }

    //golo
    public boolean Golo(Tactica ta, Tactica tb, int index) {
        // Open-play finish by ta's line-up player at index, against tb. The shooter's weight, 5 *
        // attack + 1.8 * skill, is set against tb's slot-0 player's handling and concentration
        // (weights 6.5 and 2.5) plus twice tb's DEF-only defence. Example: attack 80 and skill 70
        // give 526; handling 70, concentration 60 and a DEF sum of 300 add 455 + 150 + 600, so the
        // chance is 526 / 1731, about 0.30.
        double prob = Math.random();
        double prob_marcar = ((5 * ta.getJogadorOnze(index).getAtacking_real() + 1.8 * ta.getJogadorOnze(index).getSkill_real())) / (5 * ta.getJogadorOnze(index).getAtacking_real() + 1.8 * ta.getJogadorOnze(index).getSkill_real() + 6.5 * tb.getJogadorOnze(0).getHandling_real() + 2.5 * tb.getJogadorOnze(0).getConcentration_real() + 2 * somaDefence_DEF(tb));
        return (prob < prob_marcar) ? true : false;

    }
    
    //golo de freekick ou penalti
    public boolean Golo_freekick(double prob_calculada) {
        // A chance of 1 or more always scores, and one of 0 or less never does.
        double prob = Math.random();
        return (prob < prob_calculada) ? true : false;

    }
    
    
    //marcador

    public int marcadorGolo(Tactica ta, Tactica tb,double fk) {
        // Chooses the would-be scorer and decides whether the goal stands, returning the line-up
        // index or -1 for no goal. The position comes from ta.getProbPosicaoGolo(). Each line-up
        // player in that position draws a random number and the highest draw wins, which picks one
        // of them uniformly. If no player holds that position, the index stays 0. fk is the
        // set-piece chance from freekick.
        double max = 0;
        int index = 0;
        double tipo_golo = Math.random();
        String pos = ta.getProbPosicaoGolo();
        //escolher ao acaso um jogador da posicao sorteada
        
        if (pos.equals("ATK")) {
            for (int i = 0; i < 11; i++) {
                if (ta.getJogadorOnze(i).getPosicao().equals("ATK")) {
                    double prob = Math.random();
                    if (prob > max) {
                        index = i;
                        max = prob;
                    }
                }
            }
        } else if (pos.equals("MED")) {
            for (int i = 0; i < 11; i++) {
                if (ta.getJogadorOnze(i).getPosicao().equals("MED")) {
                    double prob = Math.random();
                    if (prob > max) {
                        index = i;
                        max = prob;
                    }
                }
            }
        } else if (pos.equals("DEF")) {
            for (int i = 0; i < 11; i++) {
                if (ta.getJogadorOnze(i).getPosicao().equals("DEF")) {
                    double prob = Math.random();
                    if (prob > max) {
                        index = i;
                        max = prob;
                    }
                }
            }
        }else{
            index=-1;
        }
        
        
        // 80% of attempts are open play, decided by Golo, and 20% are set pieces, decided by
        // Golo_freekick with fk. golo_freekick is set here only on success, and runGame reads it
        // right after to decide who gets the goal.
        if(tipo_golo<0.8){
            //golo normal (jogo)
            if(this.Golo(ta, tb, index)==true){
                setGolo_freekick(false);
            }else{
                index=-1;
            }
        }else{
            //golo de bola parada
            if(this.Golo_freekick(fk)==true){
                setGolo_freekick(true);
            }else{
                index=-1;
            }
        }  
        return index;
    }

        //avulsos   
    public double calcGravidadeLesao(){
        // Draws the fitness cost of an injury: 5.1 in 67% of cases, 15.5 in 24% and 40.2 in 9%,
        // each times a random factor in [0.5, 1). So a minor injury costs 2.55 to under 5.1, a
        // middle one 7.75 to under 15.5, and a severe one 20.1 to under 40.2.
        double fit;
        double prob=Math.random();
        if(prob<0.67){
            fit = (((Math.random()/2)+0.5)*5.1);
        }
        else if(prob>0.91){
            fit = (((Math.random()/2)+0.5)*40.2);
        }
        else{
            fit = (((Math.random()/2)+0.5)*15.5);
        }
       return fit;
    }
    
    /**
     * Injures the player with a 3% chance (a draw above 0.97), taking the severity from
     * calcGravidadeLesao, doubled for a GK. The severity is drawn on every call, injured or not.
     * Example: a GK drawing 10.3 loses 20.6 fitness and, when userj is true, is listed with 20.
     */
    public void calcularLesao_jogador(Jogador a){
         double prob=Math.random();
        double lesao = this.calcGravidadeLesao();
        if(a.getPosicao().equals("GK"))
            lesao*=2;
        if(prob>0.970000){
           a.addFitness(-lesao);
           if(userj==true){
                lesoes.add(a);
                lesoes_num.add((int)lesao);
        }
        }
    }

    /**
     * Posts a finished match. Casa's stadium gets the attendance and one home game, and both teams
     * get goals for and against. Each player in either side's getJojadores_utilizados gets an
     * appearance, an injury roll and morale. Then every squad player of both teams gains 4.6
     * fitness and has calculate_real_atributes run. Injuries come before the recovery and the
     * recalculation, so the real attributes reflect both. The home morale call passes 0 and the
     * away one passes 1; a draw changes no morale.
     */
    public void actualizacoesFinais() {
        this.Casa.getEstadio().addN_espectatores_epoca(assistencia);
        this.Casa.getEstadio().addJogos_casa();
        this.Casa.addGolos_marcados(golos_casa);
        this.Casa.addGolos_sofridos(golos_fora);
        this.Fora.addGolos_marcados(golos_fora);
        this.Fora.addGolos_sofridos(golos_casa);
        
        for (int z = 0; z < this.tactica_casa.getJogadores_utilizados().size(); z++) {
            this.tactica_casa.getJogadores_utilizados().get(z).addJogoEpoca();
            this.tactica_casa.getJogadores_utilizados().get(z).addJogosTotal();
            calcularLesao_jogador(this.tactica_casa.getJogadores_utilizados().get(z));
            if(golos_fora>golos_casa){
                this.tactica_casa.getJogadores_utilizados().get(z).addMoralDerrota(golos_fora-golos_casa);
            }
            if(golos_casa>golos_fora){
                this.tactica_casa.getJogadores_utilizados().get(z).addMoralVitoria(golos_casa-golos_fora,0);
            }
        }

        for (int z = 0; z < this.tactica_fora.getJogadores_utilizados().size(); z++) {
            this.tactica_fora.getJogadores_utilizados().get(z).addJogoEpoca();
            this.tactica_fora.getJogadores_utilizados().get(z).addJogosTotal();
            calcularLesao_jogador(this.tactica_fora.getJogadores_utilizados().get(z));
            if(golos_casa<golos_fora){
                this.tactica_fora.getJogadores_utilizados().get(z).addMoralVitoria(golos_fora-golos_casa,1);
            }
        }
        
        for (int z = 0; z < this.Casa.getNumJogadores(); z++) {
            this.Casa.getJogador(z).addFitness(4.6);
            this.Casa.getJogador(z).calculate_real_atributes();
        }
        
        for (int z = 0; z < this.Fora.getNumJogadores(); z++) {
            this.Fora.getJogador(z).addFitness(4.6);
            this.Fora.getJogador(z).calculate_real_atributes();
        }
    }
    
    
    /**
     * Cup version: the same appearances and morale for used players and the attribute
     * recalculation for both squads, but no stadium or goal totals, no injury roll and no fitness
     * recovery.
     */
    public void actualizacoesFinais_taca() {
        
        for (int z = 0; z < this.tactica_casa.getJogadores_utilizados().size(); z++) {
            this.tactica_casa.getJogadores_utilizados().get(z).addJogoEpoca();
            this.tactica_casa.getJogadores_utilizados().get(z).addJogosTotal();
            if(golos_fora>golos_casa){
                this.tactica_casa.getJogadores_utilizados().get(z).addMoralDerrota(golos_fora-golos_casa);
            }
            if(golos_casa>golos_fora){
                this.tactica_casa.getJogadores_utilizados().get(z).addMoralVitoria(golos_casa-golos_fora,0);
            }
        }

        for (int z = 0; z < this.tactica_fora.getJogadores_utilizados().size(); z++) {
            this.tactica_fora.getJogadores_utilizados().get(z).addJogoEpoca();
            this.tactica_fora.getJogadores_utilizados().get(z).addJogosTotal();
            if(golos_casa<golos_fora){
                this.tactica_fora.getJogadores_utilizados().get(z).addMoralVitoria(golos_fora-golos_casa,1);
            }
        }
        
        for (int z = 0; z < this.Casa.getNumJogadores(); z++) {
            this.Casa.getJogador(z).calculate_real_atributes();
        }
        
        for (int z = 0; z < this.Fora.getNumJogadores(); z++) {
            this.Fora.getJogador(z).calculate_real_atributes();
        }
        
        
        
    }

    
    
    //freekick
    public double freekick(int lado) {
        // lado selects the kicking side: 0 is home and 1 is away. Any other value returns 0.
        double atk_skl = 0;
        // Set-piece chance for side lado. It takes the designated free-kick taker's 0.15 * attack
        // + 0.35 * skill and multiplies it by a factor set by the opposing tactic's attitude:
        // 0.008 for 3, 0.006 for 2, 0.004 for 1, and 0 for anything else. Example: attack 80 and
        // skill 70 give 36.5; against attitude 2 that is 0.219.
        double danger = 0;
        int idj_f;

        //tactica casa
        if (lado == 0) {
            idj_f = tactica_casa.getId_freekicker();
            // The search starts at slot 1, so a taker in slot 0, or one absent from the line-up,
            // leaves atk_skl and the chance at 0.
            for (int z = 1; z < tactica_casa.getOnzeActual().size(); z++) {
                if (tactica_casa.getJogadorOnze(z).getIdj() == idj_f) {
                    atk_skl = (tactica_casa.getJogadorOnze(z).getAtacking_real()) * 0.15 + (tactica_casa.getJogadorOnze(z).getSkill_real()) * (0.35);
                }
            }
            
            if(tactica_fora.getAtitude()==3){
                danger = (atk_skl) * 0.008;
            }else if(tactica_fora.getAtitude()==2){
                danger = (atk_skl) * 0.006;
            }else if(tactica_fora.getAtitude()==1){
                danger = (atk_skl) * 0.004;
            }   
        }

        //tactica fora
        if (lado == 1) {
            idj_f = tactica_fora.getId_freekicker();
            for (int z = 1; z < tactica_fora.getOnzeActual().size(); z++) {
                if (tactica_fora.getJogadorOnze(z).getIdj() == idj_f) {
                    atk_skl = (tactica_fora.getJogadorOnze(z).getAtacking_real()) * 0.15 + (tactica_fora.getJogadorOnze(z).getSkill_real()) * (0.35);
                }
            }
            
            if(tactica_casa.getAtitude()==3){
                danger = (atk_skl) * 0.008;
            }else if(tactica_casa.getAtitude()==2){
                danger = (atk_skl) * 0.006;
            }else if(tactica_casa.getAtitude()==1){
                danger = (atk_skl) * 0.004;
            }  
        }
        return danger;
    }

    public boolean isGolo_freekick() {
        return golo_freekick;
    }

    public void setGolo_freekick(boolean golo_freekick) {
        this.golo_freekick = golo_freekick;
    }

    
    //------------------------------run------------------------------------

    public void runGame() {
        // One simulation step: possession, then a danger check with the goal difference seen from
        // the attacking side, then scorer choice and goal credit, then a fitness drain. The flags
        // are cleared first so that getGolo and getGolo_freekick describe only this step;
        // lastMarcador keeps the previous scorer.
        this.golo = false;
        this.golo_freekick=false;
        // poss_casa grows only here; away possessions are not counted.
        if (Equipa_posseBola() == Casa) {
            this.poss_casa++;
            if (this.Danger_posse(tactica_casa, tactica_fora, golos_casa-golos_fora)) {
                this.jogadas_casa++;

                // freekick(0) is evaluated on every dangerous home move, even when marcadorGolo
                // then chooses open play.
                int index = this.marcadorGolo(tactica_casa, tactica_fora, freekick(0));
                if (index == -1) {
                } else {
                    // For a set-piece goal, the index from marcadorGolo is replaced by the
                    // tactic's free-kick taker index, and that player gets the goal, the career
                    // goal and the morale boost.
                    if(golo_freekick==true){
                        //golo de bola parada: marca o marcador de livres
                        golos_casa++;
                        index=tactica_casa.getIndex_freekick();
                        tactica_casa.getJogadorOnze(index).addGolo();
                        tactica_casa.getJogadorOnze(index).addGoloTotal();
                        tactica_casa.getJogadorOnze(index).addMoralGolo();
                        this.lastMarcador = tactica_casa.getJogadorOnze(index);
                        this.golo=true;

                    }else{
                         golos_casa++;
                         tactica_casa.getJogadorOnze(index).addGolo();
                         tactica_casa.getJogadorOnze(index).addGoloTotal();
                         tactica_casa.getJogadorOnze(index).addMoralGolo();
                         this.lastMarcador = tactica_casa.getJogadorOnze(index);
                         this.golo=true;
                    }        
                }
            }
        } else {
            // Mirror of the home branch, with the goal difference seen from the away side, so an
            // away lead also damps the away side's danger.
            if (this.Danger_posse(tactica_fora, tactica_casa, golos_fora-golos_casa)) {
                this.jogadas_fora++;
                int index = this.marcadorGolo(tactica_fora, tactica_casa, freekick(1));
                if (index == -1) {
                } else {
                    if(golo_freekick==true){
                        //golo de bola parada: marca o marcador de livres
                        golos_fora++;
                        index=tactica_fora.getIndex_freekick();
                        tactica_fora.getJogadorOnze(index).addGolo();
                        tactica_fora.getJogadorOnze(index).addGoloTotal();
                        tactica_fora.getJogadorOnze(index).addMoralGolo();
                        this.lastMarcador = tactica_fora.getJogadorOnze(index);
                        this.golo=true;
                    }else{
                         golos_fora++;
                         tactica_fora.getJogadorOnze(index).addGolo();
                         tactica_fora.getJogadorOnze(index).addGoloTotal();
                         tactica_fora.getJogadorOnze(index).addMoralGolo();
                         this.lastMarcador = tactica_fora.getJogadorOnze(index);
                         this.golo=true;    
                    }         
                }
            }
        }
        
        
         // Drains fitness from line-up slots 1 onward on every step, more for a higher attitude:
         // 0.05, 0.07 or 0.09, and nothing for other values. Slot 0, whose handling Golo uses, is
         // skipped. Example: 90 steps at attitude 2 cost each of them 6.3.
         for (int z = 1; z < this.tactica_casa.getOnzeActual().size(); z++) {
             if(tactica_casa.getAtitude()==1){
                    this.tactica_casa.getJogadorOnze(z).addFitness(-0.05);
             }
             if(tactica_casa.getAtitude()==2){
                    this.tactica_casa.getJogadorOnze(z).addFitness(-0.07);
             }
             if(tactica_casa.getAtitude()==3){
                    this.tactica_casa.getJogadorOnze(z).addFitness(-0.09);
             }
        }

         
        
        // Same drain for the away line-up, set by its own attitude.
        for (int z = 1; z < this.tactica_fora.getOnzeActual().size(); z++) {
            if(tactica_fora.getAtitude()==1){
                    this.tactica_fora.getJogadorOnze(z).addFitness(-0.05);
             }
             if(tactica_fora.getAtitude()==2){
                    this.tactica_fora.getJogadorOnze(z).addFitness(-0.07);
             }
             if(tactica_fora.getAtitude()==3){
                    this.tactica_fora.getJogadorOnze(z).addFitness(-0.09);
             }
        }
    }

}
