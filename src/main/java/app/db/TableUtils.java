package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lzy.okgo.db.TableEntity;
import com.lzy.okgo.utils.OkLogger;

public class TableUtils {
    /**
     * @param db
     * @param table Name of the table
     * @param col   Name of the column
     * @return whether the "table" table contains the "col" column
     */
    public static boolean hasColumn(SQLiteDatabase db, String table, String col) {
        // A closed database or any null argument gives false instead of throwing.
        if (table == null || db == null || col == null || !db.isOpen()) {
            return false;
        }
        Cursor c = null;
        try {
            // LIMIT 0 returns no rows, but the cursor still carries the column names, so only the
            // header is read.
            c = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
            return c != null && c.getColumnIndex(col) != -1;
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
            return false;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * @param db
     * @param list
     * @return true if the table represented by the given TableEntity does not exist,
     * or if its columns differ from those referred to in that instance.
     */
    public static boolean schemaDiffers(SQLiteDatabase db, TableEntity list) {
        if (!tableExists(db, list.tableName))
            return true;
        // Unlike the other helpers, this query has no catch, so an SQL error reaches the caller.
        Cursor c = db.rawQuery("select * from " + list.tableName, null);
        if (c == null)
            return false;
        try {
            final int len = list.getColumnCount();
            // Only names are compared: the counts must match and every cursor column must be known
            // to list. Order and types are ignored.
            if (len != c.getColumnCount())
                return true;
            for (int i = 0; i < len; i++)
                if (list.getColumnIndex(c.getColumnName(i)) == -1)
                    return true;
            return false;
        } finally {
            c.close();
        }
    }

    /**
     * @param db
     * @param table the table name subject
     * @return true if the table exists
     */
    public static boolean tableExists(SQLiteDatabase db, String table) {
        if (table == null || db == null || !db.isOpen()) {
            return false;
        }
        Cursor c = null;
        try {
            // A missing row and a count of zero both give false.
            c = db.rawQuery(
                    "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                    new String[] {"table", table});
            if (!c.moveToFirst()) {
                return false;
            }
            int count = c.getInt(0);
            return count > 0;
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
            return false;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }
}
