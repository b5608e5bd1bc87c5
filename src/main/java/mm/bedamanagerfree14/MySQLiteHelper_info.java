/*
 * Stores four game-wide counters as the single row of the info table; each loadInfo call deletes
 * the previous row and writes the new one.
 */
package mm.bedamanagerfree14;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The info table: exactly one row (jornada, epoca, id_eq_player, gravacao).
 */
public class MySQLiteHelper_info extends MySQLiteHelper {

    public MySQLiteHelper_info(Context context) {
        super(context, "info", "jornada INTEGER", "epoca INTEGER", "id_eq_player INTEGER",
                "gravacao INTEGER");
    }

    public void loadInfo(int jornada, int epoca, int id_eq_player, int gravacao) throws IOException {
        ArrayList<Object[]> rows = new ArrayList<Object[]>();
        // Values in column order: jornada, epoca, id_eq_player, gravacao.
        rows.add(new Object[]{jornada, epoca, id_eq_player, gravacao});
        replaceRows(rows);
    }
}
