/*
 * Simulates one football match between a home and an away Equipa and then applies its results to
 * teams, players and the home stadium. Each constructor fixes the attendance, the ticket price and
 * a set of cached rating sums taken from each side's starting eleven, so Casa, Fora, jornada and
 * divisao must be set before those calculations run. Each simulated minute first draws which side
 * has possession from passing and skill. It then draws whether that possession creates danger,
 * comparing attack with defence, and finally picks a scorer and tests the shot against the
 * opposing keeper. run plays ninety such minutes with fitness wear and then calls
 * actualizacoesFinais; runGame plays one minute and leaves the final updates to the caller.
 */
package mm.bedamanagerfree14;

/**
 * Implements Runnable so that run, the full ninety-minute simulation, can be handed to a thread;
 * the same instance keeps the score in golos_casa and golos_fora while it runs.
 */
public class Jogo implements Runnable {

    /**
     * Home side: attendance, ticket price and the stadium updates all read this team's stadium,
     * and only this side's possession quality is multiplied by factorCasa.
     */
    private Equipa Casa;
    private Equipa Fora;
    /**
     * Ticket price written by CalcularBilhete during construction; it stays 0 when neither the
     * division nor the cup round matches a listed case.
     */
    private int bilhete;
    /**
     * Both scores start at 0 in each constructor and rise by one for each goal found in run or
     * runGame.
     */
    private int golos_casa;
    private int golos_fora;
    private Tactica tactica_user; //tactica do user 
    private Tactica tactica_casa;
    private Tactica tactica_fora;
    /**
     * Round number; calculoAssistencia splits league rounds into 1 to 2, 3 to 11 and above 11,
     * while cup pricing and cup crowds only react to rounds 4, 8, 10, 14, 18 and 22.
     */
    private int jornada;
    /**
     * Computed once in each constructor by calculoAssistencia; later changes to jornada or divisao
     * through the setters do not recompute it.
     */
    private int assistencia;
    /**
     * Competition of this match: 1 to 4 are league divisions and Estrutura.DIVISAO_TACA marks a
     * cup tie; it can differ from Casa.getDivisao(), which the attendance code reads on its own.
     */
    private int divisao;
    //somas do onze
    private double soma_defence_casa;
    private double soma_defence_fora;
    //somas dos defesas do onze
    private double soma_defence_casa_DEF;
    private double soma_defence_fora_DEF;
    //somas do onze
    private double soma_passing_casa;
    private double soma_passing_fora;
    //somas dos medios do onze
    private double soma_passing_casa_MED;
    private double soma_passing_fora_MED;
    //somas de skill
    private double soma_skill_casa;
    private double soma_skill_fora;
    //somas do onze
    private double soma_attack_casa;
    private double soma_attack_fora;
    //somas dos atacantes do onze
    private double soma_attack_casa_ATK;
    private double soma_attack_fora_ATK;

    /**
     * Builds each side's Tactica from its team, passing 0 for home and 1 for away. The order
     * matters: calculoAssistencia reads Casa, Fora, jornada and divisao, and CalcularBilhete reads
     * jornada and Casa's stadium, so all of these are assigned before either call. The sums come
     * last because they read the two tacticas.
     */
    public Jogo(Equipa c, Equipa f, int j, int div) {
        setCasa(c);
        setFora(f);
        setGolos_casa(0);
        setGolos_fora(0);
        tactica_casa = new Tactica(Casa, 0);
        tactica_fora = new Tactica(Fora, 1);
        jornada = j;
        divisao = div;
        assistencia = calculoAssistencia();
        CalcularBilhete(divisao);
        soma_defence_casa = somaDefence(tactica_casa);
        soma_defence_fora = somaDefence(tactica_fora);
        soma_defence_casa_DEF = somaDefence_DEF(tactica_casa);
        soma_defence_fora_DEF = somaDefence_DEF(tactica_fora);
        soma_passing_casa = somaPassing(tactica_casa);
        soma_passing_fora = somaPassing(tactica_fora);
        soma_passing_casa_MED = somaPassing_MED(tactica_casa);
        soma_passing_fora_MED = somaPassing_MED(tactica_fora);
        soma_skill_casa = somaSkill(tactica_casa);
        soma_skill_fora = somaSkill(tactica_fora);
        soma_attack_casa = somaAttack(tactica_casa);
        soma_attack_fora = somaAttack(tactica_fora);
        soma_attack_casa_ATK = somaAttack_ATK(tactica_casa);
        soma_attack_fora_ATK = somaAttack_ATK(tactica_fora);

    }

    //construtor com as tacticas ja definidas
    public Jogo(Equipa c, Equipa f, int j, int div, Tactica casa, Tactica fora) {
        // Runs the same steps in the same order as the first constructor, but keeps the given
        // Tactica references instead of building new ones, so the cached sums reflect those
        // tacticas as they stand at this moment.
        setCasa(c);
        setFora(f);
        setGolos_casa(0);
        setGolos_fora(0);
        tactica_casa = casa;
        tactica_fora = fora;
        jornada = j;
        divisao = div;
        assistencia = calculoAssistencia();
        CalcularBilhete(divisao);
        soma_defence_casa = somaDefence(tactica_casa);
        soma_defence_fora = somaDefence(tactica_fora);
        soma_defence_casa_DEF = somaDefence_DEF(tactica_casa);
        soma_defence_fora_DEF = somaDefence_DEF(tactica_fora);
        soma_passing_casa = somaPassing(tactica_casa);
        soma_passing_fora = somaPassing(tactica_fora);
        soma_passing_casa_MED = somaPassing_MED(tactica_casa);
        soma_passing_fora_MED = somaPassing_MED(tactica_fora);
        soma_skill_casa = somaSkill(tactica_casa);
        soma_skill_fora = somaSkill(tactica_fora);
        soma_attack_casa = somaAttack(tactica_casa);
        soma_attack_fora = somaAttack(tactica_fora);
        soma_attack_casa_ATK = somaAttack_ATK(tactica_casa);
        soma_attack_fora_ATK = somaAttack_ATK(tactica_fora);

    }

    public Equipa getCasa() {
        return Casa;
    }

    public void setCasa(Equipa c) {
        Casa = c;
    }

    public Equipa getFora() {
        return Fora;
    }

    public void setFora(Equipa f) {
        Fora = f;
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

    public void setTactica_fora(Tactica tactica_fora) {
        this.tactica_fora = tactica_fora;
    }

    public Tactica getTactica_user() {
        return tactica_user;
    }

    public void setTactica_user(Tactica tactica_user) {
        this.tactica_user = tactica_user;
    }

    //somas dos defesas da equipa
    public double somaDefence_DEF(Tactica tactica) {
        // Adds defence_real over the first 11 slots for players whose position is "DEF", and
        // counts the captain half again on top. Example: defenders with 10, 12, 14 and 16, where
        // the 12 is the captain, give 52 + 6 = 58. A captain in any other position adds nothing
        // here.
        int id_capt = tactica.getId_capitao();
        double soma_defence_DEF = 0;
        for (int i = 0; i < 11; i++) {
            if (tactica.getJogadorOnze(i).getPosicao().equals("DEF")) {
                soma_defence_DEF = soma_defence_DEF + tactica.getJogadorOnze(i).getDefence_real();
                if (tactica.getJogadorOnze(i).getIdj() == id_capt) {
                    //jogador em questão é o capitao
                    soma_defence_DEF = soma_defence_DEF + (tactica.getJogadorOnze(i).getDefence_real() / 2);
                }

            }
        }
        return soma_defence_DEF;
    }

    /**
     * Adds defence_real for all 11 starters, whatever their position. The captain gets the extra
     * half only when he plays "DEF", so a "MED" captain with defence 10 counts 10, while a "DEF"
     * captain with defence 10 counts 15.
     */
    public double somaDefence(Tactica tactica) {
        double soma_defence = 0;
        int id_capt = tactica.getId_capitao();
        for (int i = 0; i < 11; i++) {
            soma_defence = soma_defence + tactica.getJogadorOnze(i).getDefence_real();
            if (tactica.getJogadorOnze(i).getIdj() == id_capt) {
                if (tactica.getJogadorOnze(i).getPosicao().equals("DEF")) {
                    //jogador em questão é o capitao
                    soma_defence = soma_defence + (tactica.getJogadorOnze(i).getDefence_real() / 2);
                }
            }

        }
        return soma_defence;
    }

    //somas dos passes dos médios da equipa
    public double somaPassing_MED(Tactica tactica) {
        // Adds passing_real for the "MED" starters only, with the captain's value counted 1.5
        // times when he is one of them; Equipa_posseBola weights this sum four times and
        // Danger_posse multiplies it by somaAttack.
        double soma_passing_MED = 0;
        int id_capt = tactica.getId_capitao();
        for (int i = 0; i < 11; i++) {
            if (tactica.getJogadorOnze(i).getPosicao().equals("MED")) {
                soma_passing_MED = soma_passing_MED + tactica.getJogadorOnze(i).getPassing_real();
                if (tactica.getJogadorOnze(i).getIdj() == id_capt) {
                    //jogador em questão é o capitao
                    soma_passing_MED = soma_passing_MED + (tactica.getJogadorOnze(i).getPassing_real() / 2);
                }

            }
        }
        return soma_passing_MED;
    }

    /**
     * Adds passing_real for all 11 starters and adds half again for the captain only when his
     * position is "MED".
     */
    public double somaPassing(Tactica tactica) {
        double soma_passing = 0;
        int id_capt = tactica.getId_capitao();
        for (int i = 0; i < 11; i++) {
            soma_passing = soma_passing + tactica.getJogadorOnze(i).getPassing_real();
            if (tactica.getJogadorOnze(i).getIdj() == id_capt) {
                if (tactica.getJogadorOnze(i).getPosicao().equals("MED")) {
                    //jogador em questão é o capitao
                    soma_passing = soma_passing + (tactica.getJogadorOnze(i).getPassing_real() / 2);
                }
            }
        }
        return soma_passing;
    }

    /**
     * Plain total of skill_real over the 11 starters; unlike the other sums, the captain gets no
     * bonus here.
     */
    public double somaSkill(Tactica tactica) {
        double soma_skill = 0;
        for (int i = 0; i < 11; i++) {
            soma_skill = soma_skill + tactica.getJogadorOnze(i).getSkill_real();
        }
        return soma_skill;
    }

    /**
     * Adds atacking_real for all 11 starters, with half again for the captain only when his
     * position is "ATK".
     */
    public double somaAttack(Tactica tactica) {
        double soma_attack = 0;
        int id_capt = tactica.getId_capitao();
        for (int i = 0; i < 11; i++) {
            soma_attack = soma_attack + tactica.getJogadorOnze(i).getAtacking_real();
            if (tactica.getJogadorOnze(i).getIdj() == id_capt) {
                if (tactica.getJogadorOnze(i).getPosicao().equals("ATK")) {
                    //jogador em questão é o capitao
                    soma_attack = soma_attack + (tactica.getJogadorOnze(i).getAtacking_real() / 2);
                }
            }
        }
        return soma_attack;
    }

    //somas dos ataques dos atacantes da equipa
    public double somaAttack_ATK(Tactica tactica) {
        // Adds atacking_real for the "ATK" starters only, with the captain counted 1.5 times when
        // he is among them. The result is 0 when the eleven has no "ATK" player, which zeroes the
        // first term of the attack score in Danger_posse.
        double soma_attack = 0;
        int id_capt = tactica.getId_capitao();
        for (int i = 0; i < 11; i++) {
            if (tactica.getJogadorOnze(i).getPosicao().equals("ATK")) {
                soma_attack = soma_attack + tactica.getJogadorOnze(i).getAtacking_real();
                if (tactica.getJogadorOnze(i).getIdj() == id_capt) {
                    //jogador em questão é o capitao
                    soma_attack = soma_attack + (tactica.getJogadorOnze(i).getAtacking_real() / 2);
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

    //funçao que calcula a assistencia, limitada pela lotacao do estadio
    public int calculoAssistencia() {
        // The stadium capacity is both the cap and, further down, the fallback result: the method
        // returns whichever is smaller, the computed crowd or lotacao.
        int max_assist = Casa.getEstadio().getLotacao();
        int assist_calc = 0;
        // League games pick a base crowd from the round and team standing, while cup games take a
        // single base. Each base is getMediaAssistencia() times a multiplier times a random
        // factor; (Math.random() / 5) + 1 lies in [1, 1.2).
        if (divisao != Estrutura.DIVISAO_TACA) {
            if (jornada <= 2) {
                // First two rounds: an average of 20000 gives 20000 × 1.5 × [1, 1.2), that is
                // 30000 up to just under 36000, before the division multiplier below is applied.
                assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * 1.5 * ((Math.random() / 5) + (1)));

            } else if ((jornada > 2 && jornada <= 11) && Casa.getDivisao() == 1) {
                // Rounds 3 to 11 in division 1 band the crowd by the sum of both teams' getRank()
                // values: up to 5 gives ×1.2, 6 to 10 ×1, 11 to 15 a factor in [0.95, 1.15), and
                // above that 0.9 × [0.9, 1.1).
                if (Casa.getRank() + Fora.getRank() <= 5) {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * 1.2 * ((Math.random() / 5) + (1)));
                } else if (Casa.getRank() + Fora.getRank() > 5 && Casa.getRank() + Fora.getRank() <= 10) {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * ((Math.random() / 5) + (1)));
                } else if (Casa.getRank() + Fora.getRank() > 10 && Casa.getRank() + Fora.getRank() <= 15) {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * ((Math.random() / 5) + (0.95)));
                } else {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * 0.90 * ((Math.random() / 5) + (0.9)));
                }
            } else if ((jornada > 2 && jornada <= 11) && Casa.getDivisao() == 2) {

                // Division 2 uses the same four bands on the rank sum, with limits 29, 34 and 39
                // in place of 5, 10 and 15. Divisions 3 and 4 below use 53/58/63 and 77/82/87. In
                // rounds 3 to 11 a home team in none of divisions 1 to 4 matches no branch, and
                // the crowd stays 0.
                if (Casa.getRank() + Fora.getRank() <= 29) {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * 1.2 * ((Math.random() / 5) + (1)));
                } else if (Casa.getRank() + Fora.getRank() > 29 && Casa.getRank() + Fora.getRank() <= 34) {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * ((Math.random() / 5) + (1)));
                } else if (Casa.getRank() + Fora.getRank() > 34 && Casa.getRank() + Fora.getRank() <= 39) {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * ((Math.random() / 5) + (0.95)));
                } else {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * 0.9 * ((Math.random() / 5) + (0.9)));
                }

            } else if ((jornada > 2 && jornada <= 11) && Casa.getDivisao() == 3) {
                if (Casa.getRank() + Fora.getRank() <= 53) {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * 1.2 * ((Math.random() / 5) + (1)));
                } else if (Casa.getRank() + Fora.getRank() > 53 && Casa.getRank() + Fora.getRank() <= 58) {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * ((Math.random() / 5) + (1)));
                } else if (Casa.getRank() + Fora.getRank() > 58 && Casa.getRank() + Fora.getRank() <= 63) {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * ((Math.random() / 5) + (0.95)));
                } else {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * 0.9 * ((Math.random() / 5) + (0.9)));
                }

            } else if ((jornada > 2 && jornada <= 11) && Casa.getDivisao() == 4) {
                if (Casa.getRank() + Fora.getRank() <= 77) {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * 1.2 * ((Math.random() / 5) + (1)));
                } else if (Casa.getRank() + Fora.getRank() > 77 && Casa.getRank() + Fora.getRank() <= 82) {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * ((Math.random() / 5) + (1)));
                } else if (Casa.getRank() + Fora.getRank() > 82 && Casa.getRank() + Fora.getRank() <= 87) {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * ((Math.random() / 5) + (0.95)));
                } else {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * 0.9 * ((Math.random() / 5) + (0.9)));
                }

            } else if (jornada > 11) {

                // From round 12 on, the bands use getLugar() for both teams instead of getRank(),
                // with the same limits 5, 10 and 15 for every division. The top band here, a sum
                // up to 5, gets ×1.5 rather than ×1.2.
                if (Casa.getLugar() + Fora.getLugar() <= 5) {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * 1.5 * ((Math.random() / 5) + (1)));
                } else if (Casa.getLugar() + Fora.getLugar() > 5 && Casa.getLugar() + Fora.getLugar() <= 10) {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * 1.2 * ((Math.random() / 5) + (1)));
                } else if (Casa.getLugar() + Fora.getLugar() > 10 && Casa.getLugar() + Fora.getLugar() <= 15) {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * ((Math.random() / 5) + (0.95)));
                } else {
                    assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * 0.90 * ((Math.random() / 5) + (0.9)));
                }

            }
        } else {//jogo da taça
            // Cup base: average × [1, 1.2), with no rank or round banding at this step.
            assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * ((Math.random() / 5) + (1)));
        }

//assistencia dependendo da divisao
        if (Casa.getDivisao() == 1) {
            // Applied to league and cup games alike and keyed on the home team's division: 1 gives
            // ×1.25, 3 gives ×0.85, 4 gives ×0.70, and division 2 is left unchanged. Each (int)
            // cast truncates, so chained multipliers can lose a unit or so.
            assist_calc = (int) (1.25 * assist_calc);
        } else if (Casa.getDivisao() == 3) {
            assist_calc = (int) (0.85 * assist_calc);
        } else if (Casa.getDivisao() == 4) {
            assist_calc = (int) (0.70 * assist_calc);
        }
        if (divisao == Estrutura.DIVISAO_TACA) {//jogo da taça, depende da jornada e da divisao do visitante

            // Cup rounds scale the crowd again by the visitor's division. Example for round 22
            // with a division 2 home side and a division 1 visitor: an average of 10000 gives
            // [10000, 12000), which becomes [17500, 21000). Rounds other than the six listed add
            // no factor.
            if (jornada == 4) {
                if (Fora.getDivisao() == 1) {
                    assist_calc = (int) (1.15 * assist_calc);
                } else if (Fora.getDivisao() == 2) {
                    //nada
                } else if (Fora.getDivisao() == 3) {
                    assist_calc = (int) (0.80 * assist_calc);
                } else if (Fora.getDivisao() == 4) {
                    assist_calc = (int) (0.70 * assist_calc);
                }
            } else if (jornada == 8) {
                if (Fora.getDivisao() == 1) {
                    assist_calc = (int) (1.25 * assist_calc);
                } else if (Fora.getDivisao() == 2) {
                    assist_calc = (int) (1.10 * assist_calc);
                } else if (Fora.getDivisao() == 3) {
                    assist_calc = (int) (0.90 * assist_calc);
                } else if (Fora.getDivisao() == 4) {
                    assist_calc = (int) (0.85 * assist_calc);
                }

            } else if (jornada == 10) {
                if (Fora.getDivisao() == 1) {
                    assist_calc = (int) (1.35 * assist_calc);
                } else if (Fora.getDivisao() == 2) {
                    assist_calc = (int) (1.15 * assist_calc);
                } else if (Fora.getDivisao() == 3) {
                    assist_calc = (int) (1.08 * assist_calc);
                } else if (Fora.getDivisao() == 4) {
                    //nada
                }

            } else if (jornada == 14) {
                if (Fora.getDivisao() == 1) {
                    assist_calc = (int) (1.35 * assist_calc);
                } else if (Fora.getDivisao() == 2) {
                    assist_calc = (int) (1.15 * assist_calc);
                } else if (Fora.getDivisao() == 3) {
                    assist_calc = (int) (1.08 * assist_calc);
                } else if (Fora.getDivisao() == 4) {
                    //nada
                }

            } else if (jornada == 18) {
                if (Fora.getDivisao() == 1) {
                    assist_calc = (int) (1.45 * assist_calc);
                } else if (Fora.getDivisao() == 2) {
                    assist_calc = (int) (1.25 * assist_calc);
                } else if (Fora.getDivisao() == 3) {
                    assist_calc = (int) (1.20 * assist_calc);
                } else if (Fora.getDivisao() == 4) {
                    assist_calc = (int) (1.15 * assist_calc);
                }

            } else if (jornada == 22) {
                if (Fora.getDivisao() == 1) {
                    assist_calc = (int) (1.75 * assist_calc);
                } else if (Fora.getDivisao() == 2) {
                    assist_calc = (int) (1.55 * assist_calc);
                } else if (Fora.getDivisao() == 3) {
                    assist_calc = (int) (1.45 * assist_calc);
                } else if (Fora.getDivisao() == 4) {
                    assist_calc = (int) (1.35 * assist_calc);
                }

            }
        }

        // Keeps the smaller of the computed crowd and lotacao. Example: a computed 45000 in a
        // 40000-seat stadium returns 40000.
        if (assist_calc <= max_assist) {
            max_assist = assist_calc;
        }

        return max_assist;
    }

//assistencia
    public int getAssistencia() {
        return assistencia;
    }

    public int getBilhete() {
        return bilhete;
    }

    /**
     * League games get a fixed price by division, moved by the home stadium's comfort, and cup
     * games (99) a price by round. An unlisted round or division leaves bilhete unchanged, which
     * is 0 on a new Jogo.
     */
    public void CalcularBilhete(int div) {
        if (div == 1) {
            bilhete = 80;
        } else if (div == 2) {
            bilhete = 55;
        } else if (div == 3) {
            bilhete = 35;
        } else if (div == 4) {
            bilhete = 25;
        } else if (div == Estrutura.DIVISAO_TACA) {

            if (jornada == 4) {
                bilhete = 20;
            } else if (jornada == 8) {
                bilhete = 40;

            } else if (jornada == 10) {
                bilhete = 60;

            } else if (jornada == 14) {
                bilhete = 80;

            } else if (jornada == 18) {
                bilhete = 120;

            } else if (jornada == 22) {
                bilhete = 200;

            }
        }
        // League prices only: comfort 1 lowers the price by 4, comfort 2 lowers it by 2, comfort 3
        // leaves it alone, comfort 4 raises it by 1 and comfort 5 raises it by 4. Example:
        // division 2 with comfort 5 gives 55 + 4 = 59.
        if (Casa.getEstadio().getConforto() == 1 && div != Estrutura.DIVISAO_TACA) {
            bilhete = bilhete - 4;

        }
        if (Casa.getEstadio().getConforto() == 2 && div != Estrutura.DIVISAO_TACA) {
            bilhete = bilhete - 2;

        }
        if (Casa.getEstadio().getConforto() == 4 && div != Estrutura.DIVISAO_TACA) {
            bilhete++;

        }
        if (Casa.getEstadio().getConforto() == 5 && div != Estrutura.DIVISAO_TACA) {
            bilhete = bilhete + 4;

        }

    }
//factor casa

    public double factorCasa() {

        // Maps the fixed attendance to a home multiplier: under 30000 gives 1.15, 30000 to 40000
        // gives 1.20, 40001 to 60000 gives 1.225, 60001 to 80000 gives 1.25, and anything above
        // gives 1.275. Since assistencia is an int, every value falls into exactly one band; 40000
        // is still 1.20.
        return (assistencia < 30000)
                ? 1.15
                : (assistencia >= 30000 && assistencia <= 40000)
                ? 1.20
                : (assistencia >= 40001 && assistencia <= 60000)
                ? 1.225
                : (assistencia >= 60001 && assistencia <= 80000)
                ? 1.250
                : 1.275;

    }
//funçao que calcula que equipa tem a posse do jogo

    public Equipa Equipa_posseBola() {
        // Possession quality is twice the whole-team passing, plus four times the midfield
        // passing, plus total skill, all taken from the sums cached at construction. Changes in
        // fitness during the match therefore do not move this draw.
        double QualidadePosse_Casa = (soma_passing_casa * 2 + soma_passing_casa_MED * 4 + soma_skill_casa);
        //multiplica pelo factor casa
        QualidadePosse_Casa = QualidadePosse_Casa * factorCasa();
        //multiplica pela estrategia de posse
        QualidadePosse_Casa = QualidadePosse_Casa * tactica_casa.getEstrategia_Posse();
        double QualidadePosse_Fora = (soma_passing_fora * 2 + soma_passing_fora_MED * 4 + soma_skill_fora);
        //multiplica pela estrategia de posse
        QualidadePosse_Fora = QualidadePosse_Fora * tactica_fora.getEstrategia_Posse();
        // The home side wins possession with probability QualidadePosse_Casa / total_posse.
        // Example: 600 against 400 gives home possession 60% of the time. If both qualities are 0,
        // the test 0 < 0 fails, so Fora is returned.
        double total_posse = QualidadePosse_Casa + QualidadePosse_Fora;
        //probabilidade da equipa da casa ganhar a posse
        if (Math.random() * total_posse < QualidadePosse_Casa) {
            return Casa;
        } else {
            return Fora;
        }
    }
//funçao que calcula o perigo criado na posse

    public Boolean Danger_posse(Tactica ta, Tactica tb, int diferenca_golos) {
        //ataque de ta / (defesa de tb + ataque de ta)
        double attack;
        // Danger chance = A / (D + A), where A = (skill × ATK attack / 1.5 + attack × MED passing
        // / 1.5) × the attacker's estrategia_ataque, and D = (defence + 5 × DEF defence) × defence
        // × the defender's estrategia_defesa. These sums are recomputed from the tacticas on every
        // call. The result lies in [0, 1] while the inputs are non-negative and not both zero.
        attack
                = (((somaSkill(ta) * somaAttack_ATK(ta) / 1.5 + somaAttack(ta) * somaPassing_MED(ta) / 1.5) * ta.getEstrategia_ataque()) / (((somaDefence(tb) + somaDefence_DEF(tb) * 5) * somaDefence(tb) * tb.getEstrategia_defesa()) + ((somaSkill(ta) * somaAttack_ATK(ta) / 1.5 + somaAttack(ta) * somaPassing_MED(ta) / 1.5) * ta.getEstrategia_ataque())));

        //diferenca_golos: menos perigo quando ja se ganha por muitos
        if (diferenca_golos > 2) {
            // A lead of 3 or 4 halves the chance. A lead of 5 or more divides it again by 1.5, so
            // it ends up at a third: 0.3 becomes 0.1.
            attack = attack / 2;
        }
        if (diferenca_golos > 4) {
            attack = attack / 1.5;
        }
        //probabilidade de criar perigo
        if (Math.random() < attack) {
            return true;
        } else {
            return false;
        }
    }
//funçao calcula a probabilidade do lance com o guarda redes adversario

    public boolean Golo(Tactica ta, Tactica tb, int index) {
        // Scoring chance pits the chosen shooter against slot 0 of tb, the slot the fitness loops
        // treat as the goalkeeper: p = (5a + 1.8s) / (5a + 1.8s + 6.5h + 2.5c + 2 × DEF defence).
        // Example: a = 15 and s = 10 give 93; h = 14 and c = 12 give 121; a DEF sum of 50 adds
        // 100. So p = 93 / 314 ≈ 0.30.
        double prob_marcar;
        //probabilidade de marcar true/false
        double prob = Math.random();
        //prob de marcar golo = (atck*5+skill*1.8)/(atck*5+skill*1.8+handling*6.5+concentration*2.5+defence_dos_def*2)
        prob_marcar = (5 * ta.getJogadorOnze(index).getAtacking_real() + 1.8 * ta.getJogadorOnze(index).getSkill_real()) / (5 * ta.getJogadorOnze(index).getAtacking_real() + 1.8 * ta.getJogadorOnze(index).getSkill_real() + 6.5 * tb.getJogadorOnze(0).getHandling_real() + 2.5 * tb.getJogadorOnze(0).getConcentration_real() + 2 * somaDefence_DEF(tb));
        if (prob < prob_marcar) {
            return true;
        } else {
            return false;
        }
    }
//funçao calcula se o lance de livre da golo

    public boolean Golo_freeckick(double prob_calculada) {
        // Returns true with probability prob_calculada. Because Math.random() lies in [0, 1), a
        // value of 0 or less never scores and a value of 1 or more always scores.
        double prob = Math.random();
        if (prob < prob_calculada) {
            return true;
        } else {
            return false;
        }

    }
//funçao calcula o marcador

    public int marcadorGolo(Tactica ta, Tactica tb) {
        // Chooses the scorer in two stages. The Tactica decides the scoring position, and each
        // starter in that position draws a random number; the highest draw wins, which picks
        // uniformly among them. Golo then decides whether that player actually scores. The return
        // value is the scorer's slot in the eleven, or -1 when there is no goal.
        double max = 0;
        int index = 0;
        double prob;
        //primeiro verificamos a posiçao
        String pos = ta.getProbPosicaoGolo();

        // When no starter holds the chosen position, no draw beats max = 0, so index stays 0 and
        // Golo is tried with the player in slot 0.
        if (pos.equals("ATK")) {
            //posicao é ATK
            for (int i = 0; i < 11; i++) {
                //verificar cada jogador naquela posicao
                if (ta.getJogadorOnze(i).getPosicao().equals("ATK")) {
                    prob = Math.random();
                    if (prob > max) {
                        index = i;
                        max = prob;
                    }
                }
            }

        } else if (pos.equals("MED")) {
            //posicao é MED
            for (int i = 0; i < 11; i++) {
                //verificar cada jogador naquela posicao
                if (ta.getJogadorOnze(i).getPosicao().equals("MED")) {
                    prob = Math.random();
                    if (prob > max) {
                        index = i;
                        max = prob;
                    }
                }
            }

        } else if (pos.equals("DEF")) {
            //posicao é DEF
            for (int i = 0; i < 11; i++) {
                //verificar cada jogador naquela posicao
                if (ta.getJogadorOnze(i).getPosicao().equals("DEF")) {
                    prob = Math.random();
                    if (prob > max) {
                        index = i;
                        max = prob;
                    }
                }
            }
        } else {
            // A position string other than "ATK", "MED" or "DEF" marks no scorer before Golo is
            // called.
            index = -1;
        }
        //agora vemos se o jogador escolhido marca
        if (!Golo(ta, tb, index)) {
            //a funçao golo confirmou que nao ha golo
            index = -1;
        }
        return index;
    }

    //gravidade da lesao: leve (67%), media (24%) ou grave (9%)
    public double calcGravidadeLesao() {

        // Returns the fitness to remove for an injury. Light injuries (prob below 0.67) cost
        // [2.55, 5.1). Severe ones (above 0.91) cost [20.1, 40.2), and medium ones, the rest, cost
        // [7.75, 15.5). The factor (Math.random() / 2) + 0.5 lies in [0.5, 1), so each cost falls
        // between half its ceiling and the ceiling.
        double prob = Math.random();
        double fit;
        if (prob < 0.67) {
            fit = ((Math.random() / 2) + 0.5) * 5.1;//menos que 5.1 de fitness
        } else if (prob > 0.91) {
            fit = ((Math.random() / 2) + 0.5) * 40.2;
        } else {
            fit = ((Math.random() / 2) + 0.5) * 15.5;

        }

        return fit;

    }

//funçao que calcula se o jogador se lesiona no jogo
    public void calcularLesao_jogador(Jogador jogador) {
        // Each call injures the player with a 3% chance (prob above 0.97). The severity is drawn
        // every time, but fitness only changes when the injury roll hits.
        double prob = Math.random();
        double lesao = calcGravidadeLesao();
        if (prob > 0.97) {

            jogador.addFitness(-lesao);

        }
    }

    //funçao que faz as actualizaçoes depois do jogo
    public void actualizacoesFinais() {
        //assistencia
        Casa.getEstadio().addN_espectatores_epoca(assistencia);
        // The crowd total and the home game count are recorded on the home stadium only; the goal
        // totals below are mirrored, so one side's goals scored are the other side's goals
        // conceded.
        Casa.getEstadio().addJogos_casa();
        //golos
        Casa.addGolos_marcados(golos_casa);
        Casa.addGolos_sofridos(golos_fora);
        Fora.addGolos_marcados(golos_fora);
        Fora.addGolos_sofridos(golos_casa);
        // Loops over getJogadores_utilizados() rather than the starting eleven, so every player
        // the Tactica lists as used gets a game, an injury roll and a morale change. A draw leaves
        // morale untouched.
        int z;
        //actualizaçoes dos jogadores caseiros
        for (z = 0; z < tactica_casa.getJogadores_utilizados().size(); z++) {
            //aumentar o jogos
            tactica_casa.getJogadores_utilizados().get(z).addJogoEpoca();
            tactica_casa.getJogadores_utilizados().get(z).addJogosTotal();
            //verificar se ele se lesiona ou nao
            calcularLesao_jogador(tactica_casa.getJogadores_utilizados().get(z));
            //se a equipa perdeu actualizar a moral
            if (golos_fora > golos_casa) {
                // Morale changes scale with the goal margin. After a 1–3 home defeat, each home
                // player gets addMoralDerrota(2).
                tactica_casa.getJogadores_utilizados().get(z).addMoralDerrota(golos_fora - golos_casa);
            }
            //se ganhou actualizar a moral
            if (golos_casa > golos_fora) {
                tactica_casa.getJogadores_utilizados().get(z).addMoralVitoria(golos_casa - golos_fora, 0);
            }

        }
        //actualizaçoes dos jogadores visitantes
        for (z = 0; z < tactica_fora.getJogadores_utilizados().size(); z++) {
            //aumentar o jogos
            tactica_fora.getJogadores_utilizados().get(z).addJogoEpoca();
            tactica_fora.getJogadores_utilizados().get(z).addJogosTotal();
            //verificar se ele se lesiona ou nao
            calcularLesao_jogador(tactica_fora.getJogadores_utilizados().get(z));
            //se ganhou actualizar a moral
            if (golos_casa < golos_fora) {
                // The visitors' loop gets only the win update, called with 1 where the home loop
                // passes 0; an away defeat makes no morale call here.
                tactica_fora.getJogadores_utilizados().get(z).addMoralVitoria(golos_fora - golos_casa, 1);
            }

        }
        //recuperacao de fitness do plantel caseiro
        for (z = 0; z < Casa.getNumJogadores(); z++) {
            // Recovery runs after the injury rolls and covers the whole squad, used or not. Every
            // player gets 4.6 fitness back, and calculate_real_atributes then refreshes the real
            // values used by the next match's sums.
            Casa.getJogador(z).addFitness(4.6);
            Casa.getJogador(z).calculate_real_atributes();

        }
        //recuperacao de fitness do plantel visitante
        for (z = 0; z < Fora.getNumJogadores(); z++) {
            Fora.getJogador(z).addFitness(4.6);
            Fora.getJogador(z).calculate_real_atributes();

        }

    }

    /**
     * Plays a single minute: the same possession, danger and scorer steps as one iteration of run,
     * but with a flat fitness wear and without actualizacoesFinais, which callers must trigger
     * themselves after the last minute.
     */
    public void runGame() {
        int i = 0;
        //num minuto calcula se ha golo ou nao
        //calcula que equipa tem a posse
        if (Equipa_posseBola() == Casa) {
            //equipa da casa tem a posse
            if (Danger_posse(tactica_casa, tactica_fora, (golos_casa - golos_fora))) {
                //vemos se foi um golo
                i = marcadorGolo(tactica_casa, tactica_fora);
                // marcadorGolo returns -1 for no goal; any other value is a slot in the eleven and
                // is credited with the goal, the career goal and the morale bonus.
                if (i != -1) {
                    golos_casa++;
                    //adiciona um golo ao jogador 
                    tactica_casa.getJogadorOnze(i).addGolo();
                    tactica_casa.getJogadorOnze(i).addGoloTotal();
                    //golo para a moral
                    tactica_casa.getJogadorOnze(i).addMoralGolo();

                }

            }

        } else {
            //equipa da fora tem a posse
            if (Danger_posse(tactica_fora, tactica_casa, (golos_fora - golos_casa))) {

                //vemos se foi um golo
                i = marcadorGolo(tactica_fora, tactica_casa);
                if (i != -1) {
                    golos_fora++;
                    //adiciona um golo ao jogador 
                    tactica_fora.getJogadorOnze(i).addGolo();
                    tactica_fora.getJogadorOnze(i).addGoloTotal();

                    //golo para a moral
                    tactica_fora.getJogadorOnze(i).addMoralGolo();

                }

            }

        }
        //desgaste de fitness, excepto o guarda redes (equipa caseira)

        for (int z = 1; z < tactica_casa.getOnzeActual().size(); z++) {
            // The loop starts at slot 1 so the goalkeeper in slot 0 keeps his fitness; every other
            // player in getOnzeActual() loses 0.07 per minute, whatever the attitude.
            tactica_casa.getJogadorOnze(z).addFitness(-0.07);

        }
        //desgaste de fitness, excepto o guarda redes (equipa fora)

        for (int z = 1; z < tactica_fora.getOnzeActual().size(); z++) {
            tactica_fora.getJogadorOnze(z).addFitness(-0.07);

        }

    }

    //freekickdanger
    public double freekick(int lado) {

        // Returns the chance, as a fraction, that a free kick by side lado (0 home, 1 away)
        // becomes dangerous. The score is 0.15 × attacking + 0.35 × skill of the designated taker,
        // read from the base attributes rather than the real ones; it stays 1 when the taker is
        // not found. The opponent's attitude scales it, and the result is divided by 100.
        double danger = 0;
        int idj_f;
        double atk_skl = 1;//caso o cobrador nao esteja em campo
        if (lado == 0) {//casa cobra
            idj_f = tactica_casa.getId_freekicker();
            // The search starts at slot 1, so a taker standing in slot 0 is not found and the
            // default of 1 is used.
            for (int z = 1; z < tactica_casa.getOnzeActual().size(); z++) {
                if (tactica_casa.getJogadorOnze(z).getIdj() == idj_f) {
                    //vou buscar os dados ao jogador, tem valor atk*0.15+skill*0.35
                    atk_skl = (tactica_casa.getJogadorOnze(z).getAttacking() * 0.15) + (tactica_casa.getJogadorOnze(z).getSkill() * 0.35);
                }
            }
            //dependendo da atitude afecta 

            if (tactica_fora.getAtitude() == 3) {
                // The defending side's attitude sets the scale: 3 gives 0.8, 2 gives 0.6, 1 gives
                // 0.4, and any other value leaves danger at 0. Example: attacking 16 and skill 18
                // give 8.7; against attitude 2 that is 5.22, so the method returns 0.0522.
                danger = atk_skl * 0.80;
            } else if (tactica_fora.getAtitude() == 2) {
                danger = atk_skl * 0.60;
            } else if (tactica_fora.getAtitude() == 1) {
                danger = atk_skl * 0.40;
            }
        }
        if (lado == 1) {//fora cobra
            idj_f = tactica_fora.getId_freekicker();
            for (int z = 1; z < tactica_fora.getOnzeActual().size(); z++) {
                if (tactica_fora.getJogadorOnze(z).getIdj() == idj_f) {
                    //vou buscar os dados ao jogador, tem valor atk*0.15+skill*0.35
                    atk_skl = (tactica_fora.getJogadorOnze(z).getAttacking() * 0.15) + (tactica_fora.getJogadorOnze(z).getSkill() * 0.35);
                }
            }
            //dependendo da atitude afecta 

            if (tactica_casa.getAtitude() == 3) {
                danger = atk_skl * 0.80;
            } else if (tactica_casa.getAtitude() == 2) {
                danger = atk_skl * 0.60;
            } else if (tactica_casa.getAtitude() == 1) {
                danger = atk_skl * 0.40;
            }
        }

        return (danger) / 100;
    }

    @Override
    public void run() {
        // The loop runs minutes 1 to 90, each one the same sequence as runGame, with fitness wear
        // chosen by each side's own attitude. After the last minute it calls actualizacoesFinais
        // once, so the per-game updates happen exactly once per run.
        int i = 0;
        for (int j = 1; j < 91; j++) {
            //num minuto calcula se ha golo ou nao
            //calcula que equipa tem a posse
            if (Equipa_posseBola() == Casa) {
                //equipa da casa tem a posse
                if (Danger_posse(tactica_casa, tactica_fora, (golos_casa - golos_fora))) {
                    //vemos se foi um golo
                    i = marcadorGolo(tactica_casa, tactica_fora);
                    if (i != -1) {
                        golos_casa++;
                        //adiciona um golo ao jogador 
                        tactica_casa.getJogadorOnze(i).addGolo();
                        tactica_casa.getJogadorOnze(i).addGoloTotal();
                        //golo para a moral
                        tactica_casa.getJogadorOnze(i).addMoralGolo();

                    }

                }

            } else {
                //equipa da fora tem a posse
                if (Danger_posse(tactica_fora, tactica_casa, (golos_fora - golos_casa))) {

                    //vemos se foi um golo
                    i = marcadorGolo(tactica_fora, tactica_casa);
                    if (i != -1) {
                        golos_fora++;
                        //adiciona um golo ao jogador 
                        tactica_fora.getJogadorOnze(i).addGolo();
                        tactica_fora.getJogadorOnze(i).addGoloTotal();

                        //golo para a moral
                        tactica_fora.getJogadorOnze(i).addMoralGolo();

                    }

                }

            }
            //desgaste de fitness conforme a atitude, excepto o guarda redes (equipa caseira)
            for (int z = 1; z < tactica_casa.getOnzeActual().size(); z++) {
                // Wear per outfield player per minute is 0.05 for attitude 1, 0.07 for 2 and 0.09
                // for 3, with none for other values. Over 90 minutes, attitude 3 costs 8.1
                // fitness, and the 4.6 recovery in actualizacoesFinais gives back only part of it.
                if (tactica_casa.getAtitude() == 1) {
                    tactica_casa.getJogadorOnze(z).addFitness(-0.05);

                }
                if (tactica_casa.getAtitude() == 2) {
                    tactica_casa.getJogadorOnze(z).addFitness(-0.07);

                } else if (tactica_casa.getAtitude() == 3) {
                    tactica_casa.getJogadorOnze(z).addFitness(-0.09);

                }

            }
            //desgaste de fitness conforme a atitude, excepto o guarda redes (equipa fora)

            for (int z = 1; z < tactica_fora.getOnzeActual().size(); z++) {
                if (tactica_fora.getAtitude() == 1) {
                    tactica_fora.getJogadorOnze(z).addFitness(-0.05);

                }
                if (tactica_fora.getAtitude() == 2) {
                    tactica_fora.getJogadorOnze(z).addFitness(-0.07);

                } else if (tactica_fora.getAtitude() == 3) {
                    tactica_fora.getJogadorOnze(z).addFitness(-0.09);

                }

            }

        }
        //finalizar e chamar as actualizaçoes
        actualizacoesFinais();
    }
}
