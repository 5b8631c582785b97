/*
 * SQLite store for bookmarks and history, reached through static methods on a single helper
 * created by init. Both tables share one schema, so each method takes a table name and maps rows
 * to BookMark; init must run before any other call, or instance is null.
 */
package com.privorix.xfindbrowser.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.privorix.xfindbrowser.bean.BookMark;

import java.util.ArrayList;
import java.util.List;

/**
 * 书签与历史记录的数据库
 */
public class GreenDaoManager extends SQLiteOpenHelper {

    public static final String BOOK_MARK = "book_mark";
    public static final String HISTORY = "history";

    private static GreenDaoManager instance;

    private GreenDaoManager(Context context) {
        // Version 1 of xfind.db; onCreate runs only when the database file does not exist yet.
        super(context, "xfind.db", null, 1);
    }

    public static void init(Context context) {
        instance = new GreenDaoManager(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables get identical columns; _id is used only to break ties when sorting by time.
        for (String table : new String[]{BOOK_MARK, HISTORY}) {
            db.execSQL("CREATE TABLE " + table
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT, time INTEGER)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static void insertBookMark(BookMark bookMark) {
        insert(BOOK_MARK, bookMark);
    }

    public static void insertHistory(BookMark history) {
        insert(HISTORY, history);
    }

    private static void insert(String table, BookMark bookMark) {
        ContentValues values = new ContentValues();
        values.put("name", bookMark.getName());
        values.put("url", bookMark.getUrl());
        values.put("time", bookMark.getTime());
        // A null name or url is stored as SQL NULL; the row id comes from AUTOINCREMENT.
        instance.getWritableDatabase().insert(table, null, values);
    }

    /**
     * @param table BOOK_MARK or HISTORY
     * @return the rows, newest first
     */
    public static List<BookMark> queryAll(String table) {
        List<BookMark> list = new ArrayList<>();
        // Newest first by time, then by later insertion for equal times; for example, two rows
        // saved with time 0 come back in reverse insertion order. try-with-resources closes the
        // cursor even if a column lookup throws.
        try (Cursor cursor = instance.getReadableDatabase().query(table, null, null, null,
                null, null, "time DESC, _id DESC")) {
            while (cursor.moveToNext()) {
                BookMark bookMark = new BookMark();
                bookMark.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                bookMark.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
                bookMark.setTime(cursor.getLong(cursor.getColumnIndexOrThrow("time")));
                list.add(bookMark);
            }
        }
        return list;
    }

    public static void deleteAll(String table) {
        // A null where clause removes every row; with AUTOINCREMENT, later inserts keep counting
        // and do not reuse the old ids.
        instance.getWritableDatabase().delete(table, null, null);
    }
}
