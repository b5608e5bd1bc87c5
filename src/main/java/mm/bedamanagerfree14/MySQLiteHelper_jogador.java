/*
 * Writes every player to the jogadores table and reads a row back into a Jogador. loadJogadores
 * builds one 18-value array per player, in the collection's iteration order, and replaceRows swaps
 * out all old rows in one transaction. The table has no primary key, so repeated ids are all
 * stored as separate rows.
 */
package mm.bedamanagerfree14;

import android.content.Context;
import android.database.Cursor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The jogadores table, one row per player. fitness (10) and moral (15) are stored as REAL.
 */
public class MySQLiteHelper_jogador extends MySQLiteHelper {

    public MySQLiteHelper_jogador(Context context) {
        super(context, "jogadores", "id_eq INTEGER", "id_jog INTEGER", "nome TEXT", "posicao TEXT",
                "handling INTEGER", "concentration INTEGER", "defence INTEGER", "passing INTEGER",
                "attacking INTEGER", "skill INTEGER", "fitness REAL", "golos_epoca INTEGER",
                "golos_total INTEGER", "jogos_epoca INTEGER", "jogos_total INTEGER", "moral REAL",
                "salario INTEGER", "valor INTEGER");
    }

    public void loadJogadores(Collection<Jogador> jogadores) throws IOException {
        ArrayList<Object[]> rows = new ArrayList<Object[]>();
        for (Jogador j : jogadores) {
            rows.add(new Object[]{j.getId_equipa(), j.getIdj(), j.getNome(), j.getPosicao(),
                    j.getHandling(), j.getConcentration(), j.getDefence(), j.getPassing(),
                    j.getAttacking(), j.getSkill(), j.getFitness(), j.getGolos_epoca(),
                    j.getGolos_total(), j.getJogos_epoca(), j.getJogos_total(), j.getMoral(),
                    j.getSalario(), j.getValor()});
        }
        replaceRows(rows);
    }

    /** A row read back; the 18-argument constructor takes moral (15) before fitness (10). */
    static Jogador jogador(Cursor c) {
        // The columns are read out of order to follow the constructor: 11 to 14 come before 15,
        // then 10. Fitness and moral are read with getDouble because their columns are REAL.
        return new Jogador(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3), c.getInt(4),
                c.getInt(5), c.getInt(6), c.getInt(7), c.getInt(8), c.getInt(9), c.getInt(11),
                c.getInt(12), c.getInt(13), c.getInt(14), c.getDouble(15), c.getDouble(10),
                c.getInt(16), c.getInt(17));
    }
}
