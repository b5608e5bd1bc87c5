package mm.bedamanagerfree14;

import android.content.Context;

/**
 * Runs the screens' SQL on the table written by MySQLiteHelper_resultado.
 */
public class SqlHandler_resultado extends SqlHandler {

    public SqlHandler_resultado(Context context) {
        super(new MySQLiteHelper_resultado(context));
    }
}
