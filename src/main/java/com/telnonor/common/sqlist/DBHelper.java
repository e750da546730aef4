/*
 * Opens the app's SQLite file enterpriseservice.db at schema version 1 and creates two tables when
 * the file is first made: message, which holds message rows with a read flag and an owning user,
 * and search_history, which holds search text per user. DBService reaches the database only
 * through this helper.
 */
package com.telnonor.common.sqlist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "enterpriseservice.db";

    public DBHelper(Context context) {
            // A null factory means the default cursor factory. Version 1 is the number
            // SQLiteOpenHelper compares with the stored version on open.
            super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except id is declared varchar, so SQLite gives it text affinity. Numeric
        // values written to is_read, such as 1, are therefore stored as the text '1'.
        String msg = "create table message("
                + "id integer, "
                + "categories varchar, "
                + "type varchar, "
                + "title varchar, "
                + "desc varchar,"
                + "url varchar, "
                + "link varchar, "
                + "link_title varchar, "
                + "product_id varchar, "
                + "is_read varchar, "
                + "time varchar, "
                + "user_id varchar"
                + ")";
        db.execSQL(msg);

        // id here is a plain integer column with no key or uniqueness, so duplicate ids are
        // accepted.
        String search_sql = "create table search_history (id integer, search_content varchar, user_id varchar, is_txd_search varchar )";
        db.execSQL(search_sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
