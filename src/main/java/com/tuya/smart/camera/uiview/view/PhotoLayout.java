/*
 * Fills the thumbnail panel from a saved picture and its note, then shows it; its views are the
 * layout's children, found by id.
 */
package com.tuya.smart.camera.uiview.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.ipc.camera.ui.R;

/** The saved picture's thumbnail with its note and the button to the phone's camera pictures. */
public class PhotoLayout extends ChildViewLayout {
    public PhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns null if the layout has no child with this id.
     */
    public View getPhotoBtn() {
        return findViewById(R.id.camera_tv_goto_photos);
    }

    /**
     * decodeFile gives null for an unreadable path, which leaves the thumbnail empty; a missing id
     * or a view of another type throws.
     */
    public void loadImage(String path, String text) {
        ((ImageView) findViewById(R.id.camera_photo_thumbnail)).setImageBitmap(BitmapFactory.decodeFile(path));
        ((TextView) findViewById(R.id.camera_photo_text)).setText(text);
        setVisibility(VISIBLE);
    }
}
