package com.tuya.smart.camera.uiview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A row of a camera panel's buttons, the layout's children; a button is found, shown and enabled by its id. */
public class ChildViewLayout extends LinearLayout {
    public ChildViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getChildView(int id) {
        return findViewById(id);
    }

    /** Enables or dims the buttons. */
    public void setChildEnabled(boolean enabled, int... ids) {
        for (int id : ids) {
            View child = findViewById(id);
            if (child != null) {
                child.setEnabled(enabled);
                child.setAlpha(enabled ? 1f : 0.5f);
            }
        }
    }

    public void setChildGone(int id) {
        View child = findViewById(id);
        if (child != null) {
            child.setVisibility(GONE);
        }
    }

    public void setChildVisible(int id) {
        View child = findViewById(id);
        if (child != null) {
            child.setVisibility(VISIBLE);
        }
    }

    /** Marks the button as on (selected) or off. */
    protected void setChildSelected(int id, boolean selected) {
        View child = findViewById(id);
        if (child != null) {
            child.setSelected(selected);
        }
    }
}
