package com.tuyasmart.stencil.base.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.tuyasmart.stencil.R;

import unnamed.ToastUtils;

/** A page inside a screen, with the title bar its layout includes (layout/framework_toolbar). */
public class BaseFragment extends Fragment {

    /** The layout's title bar, found by initToolbar. */
    protected View toolbar;

    protected void initToolbar(View view) {
        prepareToolbar(view);
    }

    /** Finds the page's title bar (layout/framework_toolbar) for the title and its actions. */
    protected void prepareToolbar(View view) {
        toolbar = view.findViewById(R.id.toolbar);
    }

    /** Shows the title in the title bar's centre. */
    protected void setTitle(String title) {
        if (toolbar != null) {
            TextView titleView = toolbar.findViewById(R.id.toolbar_title);
            if (titleView != null) {
                titleView.setText(title);
            }
        }
    }

    /** Puts an icon action at the title bar's right end: the same as addTopBarIcon. */
    protected void setTitleBarRightAction(int iconResId, View.OnClickListener listener) {
        addTopBarIcon(iconResId, listener);
    }

    /** Puts an icon action at the title bar's right end. */
    protected void addTopBarIcon(int iconResId, View.OnClickListener listener) {
        ImageView icon = new ImageView(toolbar.getContext());
        icon.setImageResource(iconResId);
        icon.setOnClickListener(listener);
        ((Toolbar) toolbar).addView(icon, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /** Puts a tappable title at the title bar's left end and gives it for the page to fill. */
    protected TextView createTitleView(View.OnClickListener listener) {
        TextView title = new TextView(toolbar.getContext());
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setOnClickListener(listener);
        ((Toolbar) toolbar).addView(title, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        return title;
    }

    /** Puts a tappable title at the title bar's left end; the page fills it. */
    protected TextView setLeftTitle(View.OnClickListener listener) {
        return createTitleView(listener);
    }

    /** Puts a text button at the title bar's right end; the page sets its text. */
    protected TextView setRightText(View.OnClickListener listener) {
        TextView text = new TextView(toolbar.getContext());
        int padding = getResources().getDimensionPixelSize(R.dimen.framework_title_padding);
        text.setPadding(padding, 0, padding, 0);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setOnClickListener(listener);
        ((Toolbar) toolbar).addView(text, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        return text;
    }

    public void showToast(String message) {
        ToastUtils.showToast(getContext(), message);
    }

    /** The page's title where a screen shows it, e.g. on a tab; none by default. */
    public String getTitle() {
        return null;
    }

    /** The page's name for view tracking (pages widen it where they name themselves in public). */
    protected String getPageName() {
        return getFragmentName();
    }

    /** The page's tag among a screen's pages (its name unless it gives another). */
    protected String getFragmentTag() {
        return getFragmentName();
    }

    /** The name a page gives itself (its class name unless it says another). */
    protected String getFragmentName() {
        return getClass().getSimpleName();
    }
}
