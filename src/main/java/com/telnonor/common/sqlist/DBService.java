/*
 * Reads and writes the message table that DBHelper creates. It inserts one row, lists rows for a
 * category, user and type, fetches the newest row for a category and user, counts all rows or
 * unread rows, and sets the read flag. Each method opens a database handle from the shared helper,
 * runs one statement and closes the handle in finally, so nothing stays open between calls.
 * Failures are caught and printed, and a query method then returns its starting value: an empty
 * list, null or zero. Except in findLatestMsg, an empty categories string drops the category
 * condition.
 */
package com.telnonor.common.sqlist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.telnonor.common.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class DBService {

    /**
     * SQLiteOpenHelper hands back its cached database object until that object is closed, and
     * every method here closes it.
     */
    private DBHelper helper;

    /**
     * Filled on the first getInstance call and kept for the process. The Context passed on that
     * call is the one the helper holds, and contexts passed later are ignored.
     */
    static DBService service;

    public DBService(Context context){
        helper = new DBHelper(context);
    }

    public static DBService getInstance(Context context){
        if (null == service){
            service = new DBService(context);
        }
        return service;
    }

    /**
     * 添加消息
     */
    public void insertMsg(MessageBean bean){

        SQLiteDatabase database = null;
        try {
            // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so such
            // failures never reach the catch block.
            database = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", bean.getId());
            values.put("categories", bean.getCategories());
            values.put("type", bean.getType());
            values.put("title", bean.getTitle());
            values.put("desc", bean.getDesc());
            values.put("link", bean.getLink());
            values.put("link_title", bean.getLinkTitle());
            values.put("product_id", bean.getProductId());
            values.put("is_read", bean.getIsRead());
            values.put("time", bean.getTime());
            values.put("user_id", bean.getUserId());

            database.insert("message", null, values);
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (null != database){
                database.close();
            }
        }
    }

    /**
     * 查找消息
     */
    public List<MessageBean> findMessages(String categories, String userId, String type){
        List<MessageBean> beans = new ArrayList<>();
        SQLiteDatabase database = null;
        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();
            // With categories "notice" the statement is "select * from message where  categories =
            // ? and user_id = ? and type = ? order by id desc" and the args are {notice, userId,
            // type}. With "" the category clause and its arg are both dropped. A null categories
            // throws at isEmpty, and the catch turns that into an empty list.
            String sql = !categories.isEmpty() ? "select * from message where " + " categories = ? and"
                    : "select * from message where";
            sql = sql + " user_id = ? and type = ? order by id desc";
            // The arg order must match the placeholder order in the built statement: category
            // first, then user, then type.
            String[] args = !categories.isEmpty() ? new String[]{categories, userId, type}
                    : new String[]{userId, type};
            cursor = database.rawQuery(sql, args);
            while (cursor.moveToNext()){
                MessageBean messageBean = new MessageBean();
                messageBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
                messageBean.setCategories(cursor.getString(cursor.getColumnIndex("categories")));
                messageBean.setType(cursor.getString(cursor.getColumnIndex("type")));
                messageBean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                messageBean.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
                messageBean.setTime(cursor.getString(cursor.getColumnIndex("time")));
                messageBean.setLink(cursor.getString(cursor.getColumnIndex("link")));
                messageBean.setLinkTitle(cursor.getString(cursor.getColumnIndex("link_title")));
                messageBean.setProductId(cursor.getString(cursor.getColumnIndex("product_id")));
                messageBean.setIsRead(cursor.getString(cursor.getColumnIndex("is_read")));
                messageBean.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));

                beans.add(messageBean);
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            closeCursor(database, cursor);
        }

        return beans;
    }

    /**
     * 查询所有消息
     */
    public List<MessageBean> findAllMessages(String categories){
        List<MessageBean> beans = new ArrayList<>();
        SQLiteDatabase database = null;
        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();
            String sql = !categories.isEmpty() ? "select * from message where categories = ?"
                    : "select * from message";
            // With no category the args are null, which rawQuery accepts for a statement with no
            // placeholders. The query then returns rows for every user and type, and with no ORDER
            // BY the row order is whatever SQLite yields.
            String[] args = !categories.isEmpty() ? new String[]{categories} : null;
            cursor = database.rawQuery(sql, args);
            while (cursor.moveToNext()){
                MessageBean messageBean = new MessageBean();
                messageBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
                messageBean.setCategories(cursor.getString(cursor.getColumnIndex("categories")));
                messageBean.setType(cursor.getString(cursor.getColumnIndex("type")));
                messageBean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                messageBean.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
                messageBean.setTime(cursor.getString(cursor.getColumnIndex("time")));
                messageBean.setLink(cursor.getString(cursor.getColumnIndex("link")));
                messageBean.setLinkTitle(cursor.getString(cursor.getColumnIndex("link_title")));
                messageBean.setProductId(cursor.getString(cursor.getColumnIndex("product_id")));
                messageBean.setIsRead(cursor.getString(cursor.getColumnIndex("is_read")));
                messageBean.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));

                beans.add(messageBean);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            closeCursor(database, cursor);
        }

        return beans;
    }

    /**
     * 查找最新一条消息
     */
    public MessageBean findLatestMsg(String categories, String userId){
        MessageBean messageBean = null;
        SQLiteDatabase database = null;
        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();
            // The category is always bound here, even when it is empty, so "" matches only rows
            // whose categories value is ''.
            String sql = "select * from message where categories = ? and user_id = ? order by id desc";

            cursor = database.rawQuery(sql, new String[]{categories, userId});
            while (cursor.moveToNext()){
                // Rows arrive by id descending, so only the first row, the one with the highest
                // id, is copied, and later rows are read but ignored. If no row matches, the
                // result stays null.
                if (null == messageBean){
                    messageBean = new MessageBean();
                    messageBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    messageBean.setCategories(cursor.getString(cursor.getColumnIndex("categories")));
                    messageBean.setType(cursor.getString(cursor.getColumnIndex("type")));
                    messageBean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    messageBean.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
                    messageBean.setTime(cursor.getString(cursor.getColumnIndex("time")));
                    messageBean.setLink(cursor.getString(cursor.getColumnIndex("link")));
                    messageBean.setLinkTitle(cursor.getString(cursor.getColumnIndex("link_title")));
                    messageBean.setProductId(cursor.getString(cursor.getColumnIndex("product_id")));
                    messageBean.setIsRead(cursor.getString(cursor.getColumnIndex("is_read")));
                    messageBean.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            closeCursor(database,cursor);
        }
        return messageBean;
    }

    /**
     * 未读条数
     */
    public long getUnreadCount(String categories, String userId, String type){
        SQLiteDatabase database = null;
        Cursor cursor = null;
        long outCount = 0;

        try {
            database = helper.getReadableDatabase();
            // With an empty category the statement becomes "select count(*) from message where
            // is_read = '0' and  type = ? and user_id = ?" and the args are {type, userId}.
            String sql = !categories.isEmpty() ? "select count(*) from message where " + " categories = ? and "
                    : "select count(*) from message where ";
            // '0' is compared as text, which matches the text affinity of the varchar is_read
            // column.
            sql = sql + " is_read = '0'";
            sql = sql + " and " + " type = ? and user_id = ?";
            String[] args = !categories.isEmpty() ? new String[]{categories, type, userId}
                    : new String[]{type, userId};

            cursor = database.rawQuery(sql, args);
            // count(*) always yields exactly one row, so column 0 of the first row is the count,
            // which is 0 when nothing matches.
            cursor.moveToFirst();
            outCount = cursor.getLong(0);
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            closeCursor(database, cursor);
        }
        return outCount;
    }

    /**
     * 条数总数
     */
    public long getAllCount(String categories, String userId, String type){
        SQLiteDatabase database = null;
        Cursor cursor = null;
        long outCount = 0;

        try {
            database = helper.getReadableDatabase();
            String sql = !categories.isEmpty() ? "select count(*) from message where " + " categories = ? and "
                    : "select count(*) from message where ";
            // Same shape as getUnreadCount without the is_read filter, so it counts read and
            // unread rows together.
            sql = sql + " type = ? and user_id = ?";
            String[] args = !categories.isEmpty() ? new String[]{categories, type, userId}
                    : new String[]{type, userId};

            cursor = database.rawQuery(sql, args);
            cursor.moveToFirst();
            outCount = cursor.getLong(0);
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            closeCursor(database, cursor);
        }
        return outCount;
    }

    /**
     * 未读设为已读
     */
    public void clearUnread(String categories){
        SQLiteDatabase database = null;
        try{
            database = helper.getWritableDatabase();
            // Neither branch filters by user, and with an empty category every row in the table is
            // marked read.
            String sql = !categories.isEmpty() ? "update message set is_read = 1 where categories = ?"
                    : "update message set is_read = 1";
            // An empty Object array binds nothing and suits the branch that has no placeholder.
            Object[] args = !categories.isEmpty() ? new Object[]{categories} : new Object[0];

            database.execSQL(sql, args);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (null != database){
                database.close();
            }
        }
    }

    /**
     * 精确设已读
     */
    public void clearRead(String categories, int id){
        SQLiteDatabase database = null;
        try{
            database = helper.getWritableDatabase();
            String sql = !categories.isEmpty() ? "update message set is_read = 1 where categories = ? and"
                    : "update message set is_read = 1 where";
            // The int id is joined into the text, and only the category is bound. For example,
            // "notice" with id 7 gives "update message set is_read = 1 where categories = ? and id
            // = 7".
            sql = sql + " id = " + id;
            Object[] args = !categories.isEmpty() ? new Object[]{categories} : new Object[0];
            // Logs the finished statement text at error level under a fixed tag.
            Log.e("sldkfsdklfsdfdf", sql);
            database.execSQL(sql, args);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (null != database){
                database.close();
            }
        }
    }

    /**
     * Shared finally step for the reader methods. It closes the cursor before the database that
     * produced it, and the null checks cover a failure before either was opened.
     */
    private void closeCursor(SQLiteDatabase database, Cursor cursor){
        if (null != cursor){
            cursor.close();
        }
        if (null != database){
            database.close();
        }
    }
}
