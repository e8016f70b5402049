/*
 * Stand-in for the Phoenix picker library's Phoenix: the entry point of the picker and the reader
 * of its result.
 */
package com.guoxiaoxing.phoenix.picker;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * with() starts a chain of picker options; result() reads the images the picker returned.
 */
public class Phoenix {

    public static PhoenixOption with() {
        return new PhoenixOption();
    }

    /**
     * One entity per returned image: the intent's ClipData items, else its data uri. Empty for a
     * null intent.
     */
    public static List<MediaEntity> result(Intent data) {
        List<MediaEntity> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                list.add(new MediaEntity(pathOf(clip.getItemAt(i).getUri())));
            }
        } else if (data.getData() != null) {
            list.add(new MediaEntity(pathOf(data.getData())));
        }
        return list;
    }

    /**
     * A file uri's path, or a content uri's MediaStore DATA column (null when it has none).
     */
    private static String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = PhoenixOption.getAppContext();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
