package com.ixtaro.aichatgpt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.buttontech.base.base.BaseApplication;
import com.ixtaro.aichatgpt.entity.ChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores chat rows in SQLite. Each call opens the database and closes it again.
 */
public class DbHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "chat.db";
    public static final String TABLE = "chat";

    public DbHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " sessionId INTEGER NOT NULL, text TEXT, time INTEGER NOT NULL, type INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static SQLiteDatabase open() {
        return new DbHelper(BaseApplication.getInstance()).getWritableDatabase();
    }

    public static void addChat(ChatInfo chatInfo) {
        ContentValues values = new ContentValues();
        values.put("sessionId", chatInfo.sessionId);
        values.put("text", chatInfo.text);
        values.put("time", chatInfo.time);
        values.put("type", chatInfo.type);
        try (SQLiteDatabase db = open()) {
            db.insert(TABLE, null, values);
        }
    }

    /**
     * The session's rows in the order they were added.
     */
    public static List<ChatInfo> getAllChatInfoBySessionId(long sessionId) {
        return query("SELECT sessionId, text, time, type FROM " + TABLE + " WHERE sessionId = ? ORDER BY id",
                String.valueOf(sessionId));
    }

    /**
     * One entry per session, holding its id and its latest time.
     */
    public static List<ChatInfo> getAllSessionIds() {
        return query("SELECT sessionId, NULL, MAX(time), 0 FROM " + TABLE + " GROUP BY sessionId");
    }

    public static void delete(long sessionId) {
        try (SQLiteDatabase db = open()) {
            db.delete(TABLE, "sessionId = ?", new String[]{String.valueOf(sessionId)});
        }
    }

    public static List<ChatInfo> query(String sql, String... args) {
        List<ChatInfo> list = new ArrayList<>();
        try (SQLiteDatabase db = open(); Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.sessionId = cursor.getLong(0);
                chatInfo.text = cursor.getString(1);
                chatInfo.time = cursor.getLong(2);
                chatInfo.type = cursor.getInt(3);
                list.add(chatInfo);
            }
        }
        return list;
    }
}
