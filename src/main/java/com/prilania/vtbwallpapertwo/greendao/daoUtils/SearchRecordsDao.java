/*
 * Keeps search tags in search_records, separated by vtb_type. The autoincrement _id records
 * insertion order, and reads run on it in descending order.
 */
package com.prilania.vtbwallpapertwo.greendao.daoUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prilania.vtbwallpapertwo.entitys.SearchRecordsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Search tags by type, newest first; a name stored again moves to the front.
 */
public class SearchRecordsDao {

    private final SQLiteDatabase db;

    public SearchRecordsDao(Context context) {
        db = VtbDatabase.open(context);
    }

    public void insertOrUp(String type, String name) {
        // Deleting any earlier copy of this type and name before inserting gives the new row the
        // highest _id, so a tag appears only once per type and comes first. Example: insert a (_id
        // 1), then b (_id 2), then a again; row 1 is deleted and a becomes _id 3, so the read
        // returns a, b.
        db.delete("search_records", "vtb_type = ? AND vtb_name = ?", new String[]{type, name});
        ContentValues values = new ContentValues();
        values.put("vtb_type", type);
        values.put("vtb_name", name);
        db.insert("search_records", null, values);
    }

    public List<SearchRecordsEntity> getSearchRecordsAllInType(String type) {
        List<SearchRecordsEntity> list = new ArrayList<>();
        try (Cursor cursor = db.query("search_records", new String[]{"vtb_name"}, "vtb_type = ?", new String[]{type},
                null, null, "_id DESC")) {
            while (cursor.moveToNext()) {
                list.add(new SearchRecordsEntity(cursor.getString(0)));
            }
        }
        return list;
    }

    /**
     * Deletes only the given type, so clearing one type leaves the other types' tags in place.
     */
    public void deleteAll(String type) {
        db.delete("search_records", "vtb_type = ?", new String[]{type});
    }
}
