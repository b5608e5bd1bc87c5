package mm.bedamanagerfree14;

import android.content.Context;

/**
 * Runs the screens' SQL on the table written by MySQLiteHelper_treinador.
 */
public class SqlHandler_treinador extends SqlHandler {

    public SqlHandler_treinador(Context context) {
        super(new MySQLiteHelper_treinador(context));
    }
}
