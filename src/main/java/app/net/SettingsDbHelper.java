/*
 * Stores string settings as name/val rows in a single SQLite table. The database file name is
 * built from the constructor argument. Each method opens its own database handle and closes it
 * before returning, so calls never share an open connection. setAttribute first reads through
 * getAttribute to choose between update and replace.
 */
package app.net;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.stream.StreamReporter;
import app.stream.StreamSdk;

/**
 * 变量本地，公用
 */
public class SettingsDbHelper extends SQLiteOpenHelper {
    public static final String KEY_UKEY = "stream_ukey";
    public static final String KEY_MESSAGE_NO = "stream_message_no";
    public static final String KEY_MESSAGE_TIME = "stream_message_time";

    /**
     * Passed to SQLiteOpenHelper as the schema version; onUpgrade is empty, so raising it leaves
     * the existing table unchanged.
     */
    public static Integer DB_VERSION = 1;
    public static String TABLE_NAME = "setting";

    public void clearAll() {
        SQLiteDatabase db = getWritableDatabase();
        // Deletes every row but keeps the table itself.
        db.execSQL("delete from " + TABLE_NAME);
        db.close();
    }

    public void removeAttribute(String key) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_NAME, "name=?", new String[]{key});
        db.close();
    }

    public String getAllAttributes() {
        String result = "";
        SQLiteDatabase db = getReadableDatabase();
        // one placeholder per requested setting name
        Cursor c = db.rawQuery("SELECT name,val FROM " + TABLE_NAME + " WHERE name IN (?,?,?,?)", new String[]{"ukey", "msg_no", "msg_time", "email"});
        // When no rows match, isAfterLast is already true and the result stays "". For example,
        // rows ukey=abc and msg_no=5 give "ukey:abc|msg_no:5|", in the order the cursor returns
        // them.
        c.moveToFirst();
        while (!c.isAfterLast()) {
            result += c.getString(0) + ":" + c.getString(1) + "|";
            c.moveToNext();
        }
        c.close();
        db.close();
        return result;
    }

    public String getAttribute(String key) {
        String result = "";
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT val FROM " + TABLE_NAME + " WHERE name=?", new String[]{key});
        // A missing key returns "", the same as a stored empty value.
        if (c.moveToFirst()) {
            result = c.getString(0);
        }
        StreamReporter.log("GET ATT:" + key + "|" + result, false);
        c.close();
        db.close();
        return result;
    }

    public void setAttribute(String key, String val) {
        // getAttribute opens and closes its own handle first, and a stored empty value reads the
        // same as a missing row, so both cases take the insert-or-replace path.
        String result = getAttribute(key);
        ContentValues values = new ContentValues();
        values.put("name", key);
        values.put("val", val);
        SQLiteDatabase db = getWritableDatabase();
        if (result.length() > 0) {
            db.update(TABLE_NAME, values, "name=?", new String[]{key});
        } else {
            db.replace(TABLE_NAME, null, values);
        }
        StreamReporter.log("SET ATT:" + key + "|" + val, false);
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because name is the primary key, the replace call in setAttribute overwrites any
        // existing row with the same name instead of adding a duplicate.
        db.execSQL("create table " + TABLE_NAME + "(name varchar(64) primary key,val varchar(64))");
    }

    public SettingsDbHelper(String db_name) {
        // The file name wraps the argument: db_name "user" opens "stream_user.db".
        super(StreamSdk.getContext(), "stream_" + db_name + ".db", null, DB_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
