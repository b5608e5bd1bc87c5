package mm.bedamanagerfree14;

import android.content.Context;

/**
 * Runs the screens' SQL on the table written by MySQLiteHelper_info.
 */
public class SqlHandler_info extends SqlHandler {

    public SqlHandler_info(Context context) {
        super(new MySQLiteHelper_info(context));
    }
}
