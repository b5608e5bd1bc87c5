package mm.bedamanagerfree14;

import android.content.Context;
import android.database.Cursor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * The treinadores table, one row per manager in key order (key 0, the manager without a club,
 * included). Column 0 is the team id, which equals the map key.
 */
public class MySQLiteHelper_treinador extends MySQLiteHelper {

    public MySQLiteHelper_treinador(Context context) {
        super(context, "treinadores", "id INTEGER", "nome TEXT", "tipo TEXT", "camp_1div INTEGER",
                "camp_2div INTEGER", "camp_3div INTEGER", "camp_4div INTEGER", "tacas INTEGER",
                "m_manobra INTEGER", "n_clubes INTEGER", "n_promovido INTEGER",
                "n_despedido INTEGER", "n_vitorias INTEGER");
    }

    public void loadTreinadores(Map<Integer, Treinador> treinadores) throws IOException {
        ArrayList<Object[]> rows = new ArrayList<Object[]>();
        for (Treinador t : new TreeMap<Integer, Treinador>(treinadores).values()) {
            rows.add(new Object[]{t.getId_equipa(), t.getNome_manager(), t.getTipo(),
                    t.getCampeonatos_1div(), t.getCampeonatos_2div(), t.getCampeonatos_3div(),
                    t.getCampeonatos_4div(), t.getTacas(), t.getM_manobra(), t.getN_clubes(),
                    t.getN_promovido(), t.getN_despedido(), t.getN_vitorias()});
        }
        replaceRows(rows);
    }

    /** A row read back into the 13-argument constructor (name and type come first there). */
    static Treinador treinador(Cursor c) {
        return new Treinador(c.getString(1), c.getString(2), c.getInt(0), c.getInt(3), c.getInt(4),
                c.getInt(5), c.getInt(6), c.getInt(7), c.getInt(8), c.getInt(9), c.getInt(10),
                c.getInt(11), c.getInt(12));
    }
}
