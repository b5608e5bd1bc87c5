package mm.bedamanagerfree14;

import android.content.Context;

import java.io.IOException;
import java.util.List;

/**
 * The resultados_taca table (cup ties), laid out like resultados. The list order is kept,
 * because Loading.tacaStuff and main_game rely on the positions 0/16/32/40/44/46.
 */
public class MySQLiteHelper_resultado_taca extends MySQLiteHelper {

    public MySQLiteHelper_resultado_taca(Context context) {
        super(context, "resultados_taca", MySQLiteHelper_resultado.COLUMNS);
    }

    public void loadResultados_taca(List<Resultados> resultados) throws IOException {
        replaceRows(MySQLiteHelper_resultado.rows(resultados));
    }
}
