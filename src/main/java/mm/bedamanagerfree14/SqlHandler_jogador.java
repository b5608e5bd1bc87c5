package mm.bedamanagerfree14;

import android.content.Context;

/**
 * Runs the screens' SQL on the table written by MySQLiteHelper_jogador.
 */
public class SqlHandler_jogador extends SqlHandler {

    public SqlHandler_jogador(Context context) {
        super(new MySQLiteHelper_jogador(context));
    }
}
