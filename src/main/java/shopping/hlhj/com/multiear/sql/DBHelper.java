/*
 * Keeps a list of search-history names in its own SQLite file behind one shared helper.
 * getInstance builds the helper once. Its constructor opens the writable database at once, so
 * onCreate runs then on a fresh install and the table exists before insert, delAll or findAll
 * touch mDatabase. All three methods use that one open handle: each insert appends a row, delAll
 * wipes every row, and findAll reads the names back as plain strings.
 */
package shopping.hlhj.com.multiear.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite 数据库的 Helper 帮助类。创建数据库连接时就创建表
 **/

public class DBHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "my_database.db";//数据库名
    public static final String TABLE_NAME = "search_history";//表名
    public static final String Name = "name";//字段名
    private SQLiteDatabase mDatabase;
    private static DBHelper helper = null;

    //构造方法，创建数据库名是  my_database.db
    public DBHelper(Context context, int version) {
        super(context, DB_NAME, null, version);
        mDatabase = this.getWritableDatabase();//返回一个可写入的数据库，以实现增删改等操作
    }

    //单例模式，每次执行的数据库操作都是同一个实例
    public static DBHelper getInstance(Context context, int version) {
        // The first caller's application context and version are kept; later calls return that
        // instance and ignore their arguments.
        if (helper == null) {
            helper = new DBHelper(context.getApplicationContext(), version);
        }
        return helper;
    }

    //oncreat 方法里创建表，第一次执行创建时，才创建表
    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is an autoincrement key and name has no constraint, so the same name inserted twice
        // becomes two separate rows.
        String SQL_STRING = "create table " + TABLE_NAME + "(_id integer primary key autoincrement, "+ Name + " varchar)";
        //数据库创建时创建表
        db.execSQL(SQL_STRING);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    //往表中插入数据
    public void insert(String name){
        ContentValues contentValues = new ContentValues();//键值对的存储值,用于存放要操作的字段的名称及值
        contentValues.put(Name,name);//key就是相应表的字段名， value就是字段值。Name 是常量，就是表中的一个字段
        mDatabase.insert(TABLE_NAME,null,contentValues);
    }
    //删除数据
    public void delAll(){
        mDatabase.execSQL("DELETE FROM "+TABLE_NAME);
    }
    //查找所有数据
    public List<String> findAll(){
        List<String> list = new ArrayList<>();
        String SQL_STRING = "SELECT * FROM " + TABLE_NAME ;
        Cursor cursor = mDatabase.rawQuery(SQL_STRING,null);
        // An empty table skips the loop and returns an empty list, never null. Each row adds only
        // its name column, so _id values never leave this class.
        while (cursor.moveToNext()){
            String a = new String();
            a =  (cursor.getString(cursor.getColumnIndex(Name)));
            list.add(a);
        }
        cursor.close();
        return list;
    }
}
