package com.tuyasmart.stencil.base.fragment;

import android.view.View;
import android.widget.TextView;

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
