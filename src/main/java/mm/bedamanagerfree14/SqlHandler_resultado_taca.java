package mm.bedamanagerfree14;

import android.content.Context;

/**
 * Runs the screens' SQL on the table written by MySQLiteHelper_resultado_taca.
 */
public class SqlHandler_resultado_taca extends SqlHandler {

    public SqlHandler_resultado_taca(Context context) {
        super(new MySQLiteHelper_resultado_taca(context));
    }
}
