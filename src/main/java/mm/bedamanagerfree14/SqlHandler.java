package mm.bedamanagerfree14;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Common part of the SqlHandler_* classes: runs the screens' SQL on the table of one
 * MySQLiteHelper_* (same file, same version). The database is opened on demand, so a query after
 * close() opens it again.
 */
public abstract class SqlHandler {

    private final SQLiteOpenHelper helper;

    protected SqlHandler(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * The database stays open after this call, so the cursor can be read until close().
     */
    public Cursor selectQuery(String query) {
        return helper.getWritableDatabase().rawQuery(query, null);
    }

    /** The same, with the values of the query's ? marks bound in order. */
    public Cursor selectQuery(String query, String[] valores) {
        return helper.getWritableDatabase().rawQuery(query, valores);
    }

    public void executeQuery(String query) {
        helper.getWritableDatabase().execSQL(query);
    }

    /**
     * Safe to call more than once, and while cursors from selectQuery are still open.
     */
    public void close() {
        helper.close();
    }
}
