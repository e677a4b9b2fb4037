package com.prilania.vtbwallpapertwo.greendao.daoUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one SQLite database. A wallpaper row carries its own marks: the collection it is in
 * (that collection's time and name), browsed and downloaded.
 */
public class VtbDatabase extends SQLiteOpenHelper {

    private static VtbDatabase instance;
    private final Context appContext;

    private VtbDatabase(Context appContext) {
        super(appContext, "vtb_wallpaper.db", null, 1);
        this.appContext = appContext;
    }

    /**
     * The application's one open database, shared by every DAO.
     */
    public static synchronized SQLiteDatabase open(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new VtbDatabase(context.getApplicationContext());
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE wallpaper (_id INTEGER PRIMARY KEY AUTOINCREMENT, vtb_type TEXT, classes TEXT, url TEXT,"
                + " collection_time TEXT, collection_name TEXT, browse INTEGER DEFAULT 0, download INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE collection (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT, vtb_time INTEGER)");
        db.execSQL("CREATE TABLE search_records (_id INTEGER PRIMARY KEY AUTOINCREMENT, vtb_type TEXT, vtb_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
