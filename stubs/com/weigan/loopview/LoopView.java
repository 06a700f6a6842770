/*
 * Stands in for the LoopView wheel picker library (com.weigan:loopview), which no registry here
 * serves: a one-line wheel that shows its selected item; a tap turns it one item on and tells the
 * listener, as a wheel coming to rest on an item does.
 */
package com.weigan.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends TextView {
    private final List<String> items = new ArrayList<>();
    private int selected;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> {
            if (!items.isEmpty()) {
                setCurrentPosition((selected + 1) % items.size());
                if (listener != null) {
                    listener.a(selected);
                }
            }
        });
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        setInitPosition(Math.min(selected, Math.max(items.size() - 1, 0)));
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the item at {@code position} without telling the listener. */
    public void setInitPosition(int position) {
        selected = position;
        setText(position < items.size() ? items.get(position) : "");
    }

    public void setCurrentPosition(int position) {
        setInitPosition(position);
    }
}
