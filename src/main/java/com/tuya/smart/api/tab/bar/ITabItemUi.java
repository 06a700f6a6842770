package com.tuya.smart.api.tab.bar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** A tab's button in the bottom bar: an icon over a title, each with a selected look. */
public interface ITabItemUi {

    /** The button's view, to put in the bar. */
    View getContentView();

    ImageView getIconView();

    TextView getTitleView();

    void setTitle(String title);

    void setTitleColors(int normalColor, int selectedColor);

    void setIconDrawable(Drawable drawable);

    void setIconResources(int normalResId, int selectedResId);

    /** Shows or hides the red point that tells of something new behind the tab. */
    void setRedPointViewVisible(boolean visible);
}
