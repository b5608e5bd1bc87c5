package mm.bedamanagerfree14;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

/**
 * Common part of the MySQLiteHelper_* classes: one database file per table ("table.db"),
 * version 1. The constructor only stores its arguments, because Loading creates the helpers as
 * field initialisers, before its base context is attached.
 */
public abstract class MySQLiteHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private final String table;
    private final String[] columns;

    /**
     * columns are the table's column definitions ("name TYPE") in table order; the readers use
     * SELECT * and read by index, so this order is part of the contract.
     */
    protected MySQLiteHelper(Context context, String table, String... columns) {
        super(context, table + ".db", null, DATABASE_VERSION);
        this.table = table;
        this.columns = columns;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + table + " (" + TextUtils.join(", ", columns) + ")");
    }

    /**
     * The tables are a working copy that every Loading run rebuilds from memory, so nothing needs
     * to be migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + table);
        onCreate(db);
    }

    /**
     * Replaces every row of the table with rows, inserted in list order in one transaction, and
     * closes the database. Each row holds one value per column, in table order; values are
     * bound as parameters. A database error is rethrown as an IOException, which Loading prints
     * before going on with the other tables; the table then keeps its previous rows.
     */
    protected void replaceRows(List<Object[]> rows) throws IOException {
        String[] marks = new String[columns.length];
        for (int i = 0; i < marks.length; i++)
            marks[i] = "?";
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                db.delete(table, null, null);
                SQLiteStatement insert = db.compileStatement(
                        "INSERT INTO " + table + " VALUES (" + TextUtils.join(",", marks) + ")");
                for (Object[] row : rows) {
                    for (int i = 0; i < row.length; i++)
                        DatabaseUtils.bindObjectToProgram(insert, i + 1, row[i]);
                    insert.executeInsert();
                }
                insert.close();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException ex) {
            throw new IOException("could not write table " + table, ex);
        } finally {
            close();
        }
    }
}
