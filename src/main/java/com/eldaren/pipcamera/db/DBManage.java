/*
 * Stores downloaded frames in an SQLite table keyed by material id and reads them back as
 * PipEntity objects. One shared helper, created on first use, opens the database. insertPIPCamera
 * writes a row for each download, and getPIPCameraList returns every row as a downloaded frame;
 * the PIP editor appends that list after its built-in frames.
 */
package com.eldaren.pipcamera.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.eldaren.pipcamera.entity.PipEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The frames downloaded from the material library, one row a material id.
 */
public class DBManage extends SQLiteOpenHelper {
    private static final String TABLE_PIP_CAMERA = "pip_camera";
    /**
     * Lazily created under the class lock in getInstance, so all callers share one helper and one
     * open database.
     */
    private static DBManage instance = null;

    public static synchronized DBManage getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so the shared helper holds
            // no reference to a screen.
            instance = new DBManage(context.getApplicationContext());
        }
        return instance;
    }

    private DBManage(Context context) {
        // The helper opens the database file by this name at schema version 1, and onCreate builds
        // the table the first time the file is created.
        super(context, "pipcamera.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_PIP_CAMERA + " (id TEXT PRIMARY KEY, dx INTEGER, dy INTEGER,"
                + " icon_url TEXT, mask_url TEXT, shade_url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * A new download of the same id replaces the old row.
     */
    public void insertPIPCamera(String id, PipEntity entity) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("dx", entity.dx);
        values.put("dy", entity.dy);
        values.put("icon_url", entity.iconUrl);
        values.put("mask_url", entity.maskUrl);
        values.put("shade_url", entity.shadeUrl);
        // REPLACE deletes the row with the same id and then inserts, so the new row gets a fresh
        // rowid and a re-downloaded frame sorts after the others.
        getWritableDatabase().insertWithOnConflict(TABLE_PIP_CAMERA, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The downloaded frames in the order they were stored.
     */
    public List<PipEntity> getPIPCameraList() {
        List<PipEntity> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_PIP_CAMERA,
                new String[]{"dx", "dy", "icon_url", "mask_url", "shade_url", "id"}, null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection above, which lists the columns in the order
                // the downloaded-frame constructor takes them; reorder both together.
                list.add(new PipEntity(cursor.getInt(0), cursor.getInt(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
