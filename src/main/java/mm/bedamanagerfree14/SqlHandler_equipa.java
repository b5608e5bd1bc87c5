package mm.bedamanagerfree14;

import android.content.Context;

/**
 * Runs the screens' SQL on the table written by MySQLiteHelper_equipa.
 */
public class SqlHandler_equipa extends SqlHandler {

    public SqlHandler_equipa(Context context) {
        super(new MySQLiteHelper_equipa(context));
    }
}
