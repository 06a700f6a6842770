package com.tuya.smart.camera.base.func;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A settings function known by a number: by default one plain row with its name, which the page opens on a tap.
 */
public abstract class DevFunc implements ICameraFunc {
    private final int id;

    public DevFunc(int id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return String.valueOf(id);
    }

    @Override
    public List<IDisplayableItem> getDisplayableItemClassType(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(new NormaItem(getId(), context.getString(getNameResId()), NormaItem.LOCATE.MIDDLE,
                OPERATE_TYPE.CLICK, false));
        return items;
    }

    /** A plain row has nothing to publish: the page opens what it leads to. */
    @Override
    public void onOperate(String id, OPERATE_TYPE operateType, boolean checked, Handler handler) {
    }
}
