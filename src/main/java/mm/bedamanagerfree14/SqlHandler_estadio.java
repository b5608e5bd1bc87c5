package mm.bedamanagerfree14;

import android.content.Context;

/**
 * Runs the screens' SQL on the table written by MySQLiteHelper_estadio.
 */
public class SqlHandler_estadio extends SqlHandler {

    public SqlHandler_estadio(Context context) {
        super(new MySQLiteHelper_estadio(context));
    }
}
