package mm.bedamanagerfree14;

import android.content.Context;
import android.database.Cursor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The estadios table, one row per stadium in list order; the stadium id is its team's id.
 */
public class MySQLiteHelper_estadio extends MySQLiteHelper {

    public MySQLiteHelper_estadio(Context context) {
        super(context, "estadios", "id INTEGER PRIMARY KEY", "nome TEXT", "maximo INTEGER",
                "nivel INTEGER", "media INTEGER", "n_espectadores INTEGER", "jogos_casa INTEGER",
                "man_week INTEGER", "man_year INTEGER", "comfort INTEGER");
    }

    public void loadEstadios(Collection<Estadio> estadios) throws IOException {
        ArrayList<Object[]> rows = new ArrayList<Object[]>();
        for (Estadio s : estadios) {
            rows.add(new Object[]{s.getId_e(), s.getNome(), s.getLotacao(), s.getNivel(),
                    s.getMediaAssistencia(), (int) s.getN_espectatores_epoca(), s.getJogos_casa(),
                    s.getManutencao_weak(), s.getManutencao_year(), s.getConforto()});
        }
        replaceRows(rows);
    }

    /** A row read back, by position as stadium.fillEstadio reads it. */
    static Estadio estadio(Cursor c) {
        return new Estadio(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3), c.getInt(4),
                c.getInt(5), c.getInt(6), c.getInt(7), c.getInt(8), c.getInt(9));
    }
}
