/*
 * Every read goes through query, which maps four wallpaper columns into a WallpaperEntity and
 * orders by _id. Marks are columns on the wallpaper row itself and are updated by _id, so an
 * entity must carry the id filled in by insert or by a query. Collection membership is the
 * collection_time and collection_name pair, so a wallpaper is in at most one collection at a time.
 */
package com.prilania.vtbwallpapertwo.greendao.daoUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prilania.vtbwallpapertwo.entitys.WallpaperEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallpapers by type, class and search key, and their collection, browse and download marks.
 * Lists come in stored order, or newest first where isDesc is true.
 */
public class WallpaperDao {

    private final SQLiteDatabase db;

    public WallpaperDao(Context context) {
        db = VtbDatabase.open(context);
    }

    public void insert(WallpaperEntity entity) {
        ContentValues values = new ContentValues();
        values.put("vtb_type", entity.getVtbType());
        values.put("classes", entity.getClasses());
        values.put("url", entity.getUrl());
        // insert returns the new row id, or -1 on failure; with -1 the later updates by id match
        // no row.
        entity.setId(db.insert("wallpaper", null, values));
    }

    public List<WallpaperEntity> getWallpaperInType(String type, boolean isDesc) {
        return query("vtb_type = ?", isDesc, type);
    }

    public List<WallpaperEntity> getWallpaperInClass(String type, String classes, boolean isDesc) {
        return query("vtb_type = ? AND classes = ?", isDesc, type, classes);
    }

    /**
     * The wallpapers whose class contains key; an empty type matches every type.
     */
    public List<WallpaperEntity> getWallpaperInLike(String type, String key) {
        // type is bound twice, once for the empty test and once for the match. key is wrapped in %
        // wildcards, so "cat" matches "cats" and "wildcat"; any % or _ inside key also acts as a
        // wildcard.
        return query("(? = '' OR vtb_type = ?) AND classes LIKE ?", false, type, type, "%" + key + "%");
    }

    /**
     * Puts the wallpaper into the collection of that time and name, or takes it out of its own.
     */
    public void setWallpaperInCollection(WallpaperEntity entity, boolean isCollection, String time, String name) {
        ContentValues values = new ContentValues();
        // When isCollection is false, both columns become null and time and name are ignored.
        values.put("collection_time", isCollection ? time : null);
        values.put("collection_name", isCollection ? name : null);
        db.update("wallpaper", values, "_id = ?", new String[]{String.valueOf(entity.getId())});
    }

    public List<WallpaperEntity> getWallpaperInCollection(String type, String time) {
        // Matches on time alone; the collection name is not compared here.
        return query("vtb_type = ? AND collection_time = ?", false, type, time);
    }

    /**
     * Deletes the collection of that time and name; its wallpapers leave it.
     */
    public void deleteAllCollection(String type, String time, String name) {
        ContentValues values = new ContentValues();
        values.putNull("collection_time");
        values.putNull("collection_name");
        // Clears the marks of the wallpapers of that type, time and name; time is compared as text
        // against the TEXT collection_time column.
        db.update("wallpaper", values, "vtb_type = ? AND collection_time = ? AND collection_name = ?", new String[]{type, time, name});
        // vtb_time is an INTEGER column, so SQLite converts the bound text time to a number before
        // comparing.
        db.delete("collection", "vtb_time = ? AND name = ?", new String[]{time, name});
    }

    public void setWallpaperInBrowseRecords(WallpaperEntity entity) {
        mark(entity, "browse");
    }

    public List<WallpaperEntity> getWallpaperInBrowseRecords(String type) {
        return query("vtb_type = ? AND browse = 1", false, type);
    }

    public void setWallpaperInDownLoad(WallpaperEntity entity) {
        mark(entity, "download");
    }

    public List<WallpaperEntity> getWallpaperInDownLoad(String type) {
        return query("vtb_type = ? AND download = 1", false, type);
    }

    private void mark(WallpaperEntity entity, String column) {
        ContentValues values = new ContentValues();
        // Marks are only ever set to 1 here, so marking a row twice leaves it at 1; the browse and
        // download reads filter on = 1.
        values.put(column, 1);
        db.update("wallpaper", values, "_id = ?", new String[]{String.valueOf(entity.getId())});
    }

    /**
     * args bind to the ? placeholders of selection in order.
     */
    private List<WallpaperEntity> query(String selection, boolean isDesc, String... args) {
        List<WallpaperEntity> list = new ArrayList<>();
        try (Cursor cursor = db.query("wallpaper", new String[]{"_id", "vtb_type", "classes", "url"}, selection, args,
                null, null, isDesc ? "_id DESC" : "_id")) {
            while (cursor.moveToNext()) {
                WallpaperEntity entity = new WallpaperEntity();
                entity.setId(cursor.getLong(0));
                entity.setVtbType(cursor.getString(1));
                entity.setClasses(cursor.getString(2));
                entity.setUrl(cursor.getString(3));
                list.add(entity);
            }
        }
        return list;
    }
}
