package com.tuya.smart.uispec.list.plug.text;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispecs.R;

/**
 * The holder of a text row: the item it shows, and the text whose end shows the "more" arrow.
 */
public class BaseTextViewHolder<T> extends RecyclerView.ViewHolder {
    private T data;

    public BaseTextViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public TextView getTextView() {
        return itemView.findViewById(R.id.menu_list_sub_title);
    }
}
