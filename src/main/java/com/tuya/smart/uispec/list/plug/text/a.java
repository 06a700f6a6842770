package com.tuya.smart.uispec.list.plug.text;

import android.view.View;

/** The text row holder under the short name the account security cells' holder extends: e keeps the row's item. */
public class a<T> extends BaseTextViewHolder<T> {

    public a(View itemView) {
        super(itemView);
    }

    public void e(T data) {
        setData(data);
    }
}
