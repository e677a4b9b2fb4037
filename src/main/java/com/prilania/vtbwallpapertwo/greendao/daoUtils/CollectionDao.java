/*
 * Inserts and reads rows of the collection table through the shared VtbDatabase connection. Every
 * read goes through query, which orders by _id, so collections come back in insertion order.
 */
package com.prilania.vtbwallpapertwo.greendao.daoUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prilania.vtbwallpapertwo.entitys.CollectionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's collections in stored order. WallpaperDao.deleteAllCollection deletes one.
 */
public class CollectionDao {

    private final SQLiteDatabase db;

    public CollectionDao(Context context) {
        // VtbDatabase.open returns the application's single writable database.
        db = VtbDatabase.open(context);
    }

    public void insert(CollectionEntity entity) {
        ContentValues values = new ContentValues();
        values.put("name", entity.getName());
        values.put("url", entity.getUrl());
        values.put("vtb_time", entity.getVtbTime());
        // Nothing is checked before inserting, so storing a name that already exists adds a second
        // row.
        db.insert("collection", null, values);
    }

    public List<CollectionEntity> getCollectionAll() {
        // A null selection with no arguments selects every row.
        return query(null);
    }

    /**
     * The collection of that name, or null when there is none.
     */
    public CollectionEntity getCollection(String name) {
        List<CollectionEntity> list = query("name = ?", name);
        // With duplicate names, the row with the lowest _id is returned, because query orders by
        // _id.
        return list.isEmpty() ? null : list.get(0);
    }

    private List<CollectionEntity> query(String selection, String... args) {
        List<CollectionEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws. Column indexes 0 to 2
        // follow the order of the projection.
        try (Cursor cursor = db.query("collection", new String[]{"name", "url", "vtb_time"}, selection, args,
                null, null, "_id")) {
            while (cursor.moveToNext()) {
                CollectionEntity entity = new CollectionEntity();
                entity.setName(cursor.getString(0));
                entity.setUrl(cursor.getString(1));
                entity.setVtbTime(cursor.getLong(2));
                list.add(entity);
            }
        }
        return list;
    }
}
