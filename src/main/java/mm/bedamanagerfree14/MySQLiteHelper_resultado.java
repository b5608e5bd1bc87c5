package mm.bedamanagerfree14;

import android.content.Context;
import android.database.Cursor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The resultados table (league fixtures), one row per Resultados in list order; realizado is 1/0
 * and unplayed games keep -1 in the goal and attendance columns. resultados_taca uses the same
 * columns.
 */
public class MySQLiteHelper_resultado extends MySQLiteHelper {

    static final String[] COLUMNS = {"id_casa INTEGER", "id_fora INTEGER", "realizado INTEGER",
            "semana INTEGER", "temporada INTEGER", "divisao INTEGER", "golos_casa INTEGER",
            "golos_fora INTEGER", "assistencia INTEGER"};

    public MySQLiteHelper_resultado(Context context) {
        super(context, "resultados", COLUMNS);
    }

    public void loadResultados(List<Resultados> resultados) throws IOException {
        replaceRows(rows(resultados));
    }

    static ArrayList<Object[]> rows(List<Resultados> resultados) {
        ArrayList<Object[]> rows = new ArrayList<Object[]>();
        for (Resultados r : resultados) {
            rows.add(new Object[]{r.getEquipa_casa_id(), r.getEquipa_visitante_id(),
                    r.isRealizado() ? 1 : 0, r.getSemana(), r.getTemporada(), r.getDivisao(),
                    r.getGolos_casa(), r.getGolos_fora(), r.getAssistencia()});
        }
        return rows;
    }

    /** A row of either table read back, as Schedule reads it. */
    static Resultados resultado(Cursor c) {
        return new Resultados(c.getInt(0), c.getInt(1), c.getInt(4), c.getInt(5), c.getInt(3),
                c.getInt(6), c.getInt(7), c.getInt(8), c.getInt(2) == 1);
    }
}
