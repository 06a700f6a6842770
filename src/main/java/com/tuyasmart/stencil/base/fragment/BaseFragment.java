package com.tuyasmart.stencil.base.fragment;

import android.view.Gravity;
import android.view.View;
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

    /** Puts a tappable title at the title bar's left end; the page fills it. */
    protected TextView setLeftTitle(View.OnClickListener listener) {
        return addToolbarText(listener, Gravity.START | Gravity.CENTER_VERTICAL);
    }

    /** Puts a text button at the title bar's right end; the page sets its text. */
    protected TextView setRightText(View.OnClickListener listener) {
        return addToolbarText(listener, Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private TextView addToolbarText(View.OnClickListener listener, int gravity) {
        TextView text = new TextView(toolbar.getContext());
        int padding = getResources().getDimensionPixelSize(R.dimen.framework_title_padding);
        text.setPadding(padding, 0, padding, 0);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setOnClickListener(listener);
        ((Toolbar) toolbar).addView(text, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.MATCH_PARENT, gravity));
        return text;
    }

    public void showToast(String message) {
        ToastUtils.showToast(getContext(), message);
    }

    /** The page's title where a screen shows it, e.g. on a tab; none by default. */
    public String getTitle() {
        return null;
    }

    /** The page's name for view tracking. */
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
