/*
 * Lists the file paths of the phone's videos or images, newest first, and returns the one tapped
 * as a one-item JSON array, then closes. Only isShowVideo is read: when it is false or absent, the
 * list shows images. An empty list results when there is no read permission.
 */
package com.tuya.smart.gallery;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The gallery: lists the videos (isShowVideo) or pictures (isShowImage) on the phone; the one tapped goes back as
 * "videoListJson" (or "imageListJson"), a JSON array of {"videoUri": path}.
 */
public class GalleryPickerAct extends Activity {
    private final List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean showVideo = getIntent().getBooleanExtra("isShowVideo", false);
        loadPaths(showVideo);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener((parent, view, position, id) -> {
            JSONObject item = new JSONObject();
            // The key follows the mode: an image comes back as {"imageUri": path} under
            // imageListJson.
            item.put(showVideo ? "videoUri" : "imageUri", paths.get(position));
            JSONArray picked = new JSONArray();
            picked.add(item);
            Intent data = new Intent();
            data.putExtra(showVideo ? "videoListJson" : "imageListJson", picked.toJSONString());
            // A result is set only on a tap; leaving by back gives the caller RESULT_CANCELED and
            // no data.
            setResult(RESULT_OK, data);
            finish();
        });
        setContentView(list);
    }

    private void loadPaths(boolean video) {
        // The DATA column holds a file path, not a content URI.
        String column = MediaStore.MediaColumns.DATA;
        // Sorted by DATE_ADDED descending, so the newest comes first. try-with-resources closes
        // the cursor, and a null cursor simply yields no rows.
        try (Cursor cursor = getContentResolver().query(
                video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{column}, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } catch (SecurityException e) {
            // without the read permission the list stays empty
        }
    }
}
