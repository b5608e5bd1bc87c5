/*
 * Holds six Resultados references in fixed slots, um to seis, which the constructor fills in
 * argument order and which paired getters and setters read or replace one at a time, with no
 * checks or other logic.
 */
package mm.bedamanagerfree14;

public class Jornada
{
    private Resultados um;
    private Resultados dois;
    private Resultados tres;
    private Resultados quatro;
    private Resultados cinco;
    private Resultados seis;
    
    /**
     * Arguments map by position, primeiro to um through sexto to seis. A null is stored as given,
     * and since each setter replaces a single slot, one result can be swapped later without
     * touching the other five.
     */
    public Jornada(Resultados primeiro,Resultados segundo,Resultados terceiro,Resultados quarto,Resultados quinto,Resultados sexto)
    {
        um=primeiro;
        dois=segundo;
        tres=terceiro;
        quatro=quarto;
        cinco=quinto;
        seis=sexto;
    }

    public Resultados getUm() {
        return um;
    }

    public void setUm(Resultados um) {
        this.um = um;
    }

    public Resultados getDois() {
        return dois;
    }

    public void setDois(Resultados dois) {
        this.dois = dois;
    }

    public Resultados getTres() {
        return tres;
    }

    public void setTres(Resultados tres) {
        this.tres = tres;
    }

    public Resultados getQuatro() {
        return quatro;
    }

    public void setQuatro(Resultados quatro) {
        this.quatro = quatro;
    }

    public Resultados getCinco() {
        return cinco;
    }

    public void setCinco(Resultados cinco) {
        this.cinco = cinco;
    }

    public Resultados getSeis() {
        return seis;
    }

    public void setSeis(Resultados seis) {
        this.seis = seis;
    }
}
