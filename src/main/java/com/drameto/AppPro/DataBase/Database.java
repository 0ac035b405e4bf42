/*
 * Static helper around one SQLite database and one table. database(context) opens the writable
 * database once and caches it in the static field, and insert, delete, update and query all use
 * that field, so it must be called first. onCreate creates the table with an autoincrement id and
 * NAME and AGE columns when the database file is first made.
 */
package com.drameto.AppPro.DataBase;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class Database extends SQLiteOpenHelper {

    public static SQLiteDatabase database;
    public static String DatabaseName = "DatabaseName";
    public static String TableName = "TableName";
    /**
     * Shared by insert and update and cleared at the start of each, so every call writes a single
     * column.
     */
    static ContentValues values = new ContentValues();
    static String DatabaseTag = "DatabaseTag";

    public Database(Context context, String name,
                    SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static SQLiteDatabase database(Context context){

        if (database == null){
            // Opened at version 1 under the name in DatabaseName; later calls return the cached
            // instance and ignore their context.
            database = new Database(context, DatabaseName, null, 1).getWritableDatabase();
        }
        return database;
    }

    // 插入
    public static Boolean insert(String key, Object value){

        // Picks the ContentValues.put overload from the runtime type of value. A boxed Byte[] is
        // first serialized into a byte array with ObjectOutputStream, and any other type,
        // including null, returns false without touching the database.
        values.clear();
        if      (value instanceof String) values.put(key, (String)value);
        else if (value instanceof Byte) values.put(key, (Byte)value);
        else if (value instanceof Short) values.put(key, (Short)value);
        else if (value instanceof Integer) values.put(key, (Integer)value);
        else if (value instanceof Long) values.put(key, (Long)value);
        else if (value instanceof Float) values.put(key, (Float)value);
        else if (value instanceof Double) values.put(key, (Double)value);
        else if (value instanceof Boolean) values.put(key, (Boolean)value);
        else if (value instanceof byte[]) values.put(key, (byte[])value);
        else if (value instanceof Byte[]) {

            try{
                // 将对象转成字节数组
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream steam = new ObjectOutputStream(bytes);
                steam.writeObject(value);
                steam.flush();
                byte[] array = bytes.toByteArray();
                steam.close();
                bytes.close();
                values.put(key, array);

            } catch (IOException e){e.printStackTrace();}
        }
        else return false;

        // 插入数据库
        long insert = database.insert(TableName, null, values);
        if (insert == -1) return false;
        return true;
    }
    // 删除
    public static void delete(String key, String value){

        // Deletes every row whose key column equals value, which is bound as a parameter instead
        // of being put into the SQL text.
        database.delete(TableName, key + "=?", new String[]{value});
    }
    // 修改
    public static void update(String key, String condition, String value){

        values.clear();
        // Sets the key column to value in every row where that column currently equals condition.
        values.put(key, value);
        database.update(TableName, values, key + "=?", new String[]{condition});
    }
    // 查询
    public static void query(String key){

        // Reads only the key column of all rows and logs each value with a running index; nothing
        // is returned.
        Cursor cursor = database.query(TableName, new String[]{key}, null, null, null, null, null);
        int i = 0;
        while (cursor.moveToNext()){

            @SuppressLint("Range") String s = cursor.getString(cursor.getColumnIndex(key));
            Log.e(DatabaseTag, i + " =====> " + s); i++;
        }
        cursor.close();
    }
    // 第一次创建数据库表时的执行
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        String column = " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "NAME VARCHAR, "
                + "AGE INT)";

        // 创建表
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TableName + column);

        Log.e(DatabaseTag, " ==> 这个方法程序只会执行一次，直到应用卸载重装。");
    }
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
