/*
 * Wraps unnamed.ChoosePicHelper. The constructor makes one inner helper over the given list view,
 * activity and config, and every method passes its arguments straight to it and returns its
 * result.
 */
package com.tuya.smart.community.choose_pic;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;
import com.tuya.smart.community.choose_pic.listener.OnChoosePictureChangeListener;

import java.util.ArrayList;

/** The picture group of a form under the picker module's name: hands each call to unnamed.ChoosePicHelper. */
public class ChoosePicHelper {
    /**
     * The single inner helper, made in the constructor. All state, including the pictures
     * getPictures returns, lives there.
     */
    private final unnamed.ChoosePicHelper helper;

    public ChoosePicHelper(RecyclerView recyclerView, Activity activity, ChoosePicConfig config) {
        helper = new unnamed.ChoosePicHelper(recyclerView, activity, config);
    }

    public void setOnChoosePictureChangeListener(OnChoosePictureChangeListener listener) {
        helper.setOnChoosePictureChangeListener(listener);
    }

    public ArrayList<ChoosePicBean> getPictures() {
        return helper.getPictures();
    }

    /**
     * Forwards the activity's result unchanged; the inner helper decides which request codes it
     * acts on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        helper.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        helper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
