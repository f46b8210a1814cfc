/*
 * Caches friend profiles (id, display name, portrait path) in the "multiear" SQLite database so
 * they can be looked up locally. getInstance hands out one shared instance whose constructor opens
 * the writable database, which runs onCreate and builds the friendlist table on first run. add
 * upserts a UserInfoBean, findAll turns every row back into UserInfoBean objects, and queryById
 * turns one row into a messaging-library UserInfo. delById and delAll remove rows.
 */
package shopping.hlhj.com.multiear.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import shopping.hlhj.com.multiear.bean.UserInfoBean;

/**friendDao
 * 数据库操作
 */

public class FriendDao extends SQLiteOpenHelper {
    public static final String NAME = "multiear";
    public static final String TABLE_NAME = "friendlist";
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String IMAGE_PATH = "head_pic";

    private SQLiteDatabase database;
    private static FriendDao friendDao = null;

    public FriendDao(Context context, int version) {
        super(context, NAME, null, version);
        database = this.getWritableDatabase();//返回一个可写入的数据库，以实现增删改等操作

    }

    /**
     * The first caller's application context and version are kept; later calls return that
     * instance and ignore their arguments.
     */
    public static FriendDao getInstance(Context context, int version){
        if (friendDao == null){
            friendDao = new FriendDao(context.getApplicationContext(),version);
        }
        return friendDao;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE constraint on id is what lets add's INSERT OR REPLACE overwrite an existing
        // friend instead of storing a second row with the same id.
        String SQL_CREATE = "create table " + TABLE_NAME + " (" + ID + " integer UNIQUE, " + TITLE + " varchar(100) null,head_pic " + "varchar(150) null)";
        db.execSQL(SQL_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    //前提是要保证id是唯一的，否则会添加或执行不影响
    public void add(UserInfoBean user) {
        //重复添加不影响，也就是执行whereClause时，必须是唯一值。否则一次性就改变或添加了相同数据
        String SQL_ADD = "INSERT OR replace INTO " + TABLE_NAME + "(" + ID + ", " + TITLE + ", " + IMAGE_PATH + ") VALUES (?, ?, ?)";
        // String.valueOf turns a null name or portrait into the text "null", so such a row reads
        // back as that string, not as SQL NULL. For example, queryById would then parse "null" as
        // the portrait Uri.
        database.execSQL(SQL_ADD, new Object[]{user.id, String.valueOf(user.name), String.valueOf(user.portraitUri)});
    }


    //删除数据库中的数据
    public void delById(Long id) {
        // A null id produces "id = null", which SQL never treats as true, so nothing is deleted.
        String SQL_DEL = "DELETE FROM " + TABLE_NAME + " WHERE " + ID + " = " + id;
        database.execSQL(SQL_DEL);
    }

    /**
     * 删除全部数据
     */
    public void delAll(){
        String SQL_DEL = "DELETE  FROM " + TABLE_NAME ;
        database.execSQL(SQL_DEL);
    }
    //通过id在数据库中查询
    public UserInfo queryById(int id) {
        String SQL_QUERY = "select * from " + TABLE_NAME + " where " + ID + "=" + id;
        Cursor cursor = database.rawQuery(SQL_QUERY,null);
        UserInfo userInfo1 = null ;
        // Only the first matching row is read, and because id is UNIQUE there is at most one. With
        // no match userInfo1 stays null, so callers receive null.
        if (cursor.moveToNext()){
            // The integer id is turned into text because UserInfo takes the id as a String; for
            // example, 42 becomes "42".
            String user1id = String.valueOf(cursor.getInt(cursor.getColumnIndex(ID)));
            String user1title = (cursor.getString(cursor.getColumnIndex(TITLE)));
            String user1picture = (cursor.getString(cursor.getColumnIndex(IMAGE_PATH)));
            userInfo1 = new UserInfo(user1id,user1title, Uri.parse(user1picture));
        }
        cursor.close();
       return userInfo1;

    }
    //查找所有好友数据
    public List<UserInfoBean> findAll(){
        List<UserInfoBean> list = new ArrayList<>();
        String SQL_STRING = "SELECT * FROM " + TABLE_NAME ;
        Cursor cursor = database.rawQuery(SQL_STRING,null);
        // Each row becomes a new UserInfoBean, and an empty table yields an empty list rather than
        // null.
        while (cursor.moveToNext()){
            UserInfoBean a = new UserInfoBean();
            a.id =  ((cursor.getInt(cursor.getColumnIndex(ID))));
            a.name =  ((cursor.getString(cursor.getColumnIndex(TITLE))));
            a.portraitUri =  ((cursor.getString(cursor.getColumnIndex(IMAGE_PATH))));
            list.add(a);
        }
        cursor.close();
        return list;
    }
}
