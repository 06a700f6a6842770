package com.tuya.smart.camera.base.func;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * One function of the camera settings page: the rows it shows, and what a tap on one of them does.
 */
public interface ICameraFunc {
    /** What the person did to a row: tapped it, flipped its switch or checked it. */
    enum OPERATE_TYPE {
        CLICK, SWITCH, CHECK
    }

    String getId();

    int getNameResId();

    /** The tag the settings configuration shows or hides the function by; null for none. */
    String dynamicTypeName();

    List<IDisplayableItem> getDisplayableItemClassType(Context context);

    /** Acts on the row of this id; the result is posted to the handler. */
    void onOperate(String id, OPERATE_TYPE operateType, boolean checked, Handler handler);

    boolean isSupport();
}
