/*
 * Web fragment that loads the community mall page from a URL held by MallEntranceManager and
 * adapts the status bar on tablets. onCreateView pads the page below the status bar,
 * onActivityCreated starts the load once a URL exists, and the resume and refresh hooks re-apply
 * the status bar text style.
 */
package com.tuya.smart.tuyamall;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.tuya.smart.jsbridge.base.webview.WebViewFragment;

import unnamed.MallEntranceManager;
import unnamed.ScreenUtils;
import unnamed.StatusBarTint;
import unnamed.StatusBarUtils;
import unnamed.WindowUtils;

public class CommunityMallFragment extends WebViewFragment {
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept in a field so that loadCommunityUrl can tell whether it has been
        // created yet.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // 对平板系统的适配
        if (ScreenUtils.isTablet(getContext())) {
            // Only the top padding is set, equal to the status bar height, so the web content
            // starts below the bar.
            rootView.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //1. 调用入口 加载商城网页H5
        if (!TextUtils.isEmpty(MallEntranceManager.instance.mallUrl)) {
            // An empty or null URL skips loading entirely, and the presenter is never given a URL
            // here.
            loadCommunityUrl();
        }
    }

    void loadCommunityUrl() {
        // The URL is handed to the inherited presenter first, and loadUrl runs only when the view
        // already exists.
        mapPresenter.setUrl(MallEntranceManager.instance.mallUrl);
        if (rootView != null) {
            loadUrl();
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // 重新设置状态栏
        if (ScreenUtils.isTablet(getContext())) {
            // On resume the flag is true, which by the doc comment below means dark status bar
            // text.
            setStatusBarStyle(getActivity(), 0, false, true);
        }
    }

    public void refreshStatusBar() {
        if (ScreenUtils.isTablet(getContext())) {
            // Unlike onPageResume, this passes false, which switches the status bar to light text.
            setStatusBarStyle(getActivity(), 0, false, false);
        }
    }

    /**
     * 沉浸式状态栏
     *
     * @param isEnable 状态栏字体颜色是否发生变化：true状态栏为黑色字体，false状态栏为亮色字体 白色
     */
    public static void setStatusBarStyle(Activity activity, @ColorInt int color, boolean translucent
            , boolean isEnable) {
        // From API 23 only the text style changes. On API 19 to 22 the bar is made translucent and
        // given a fixed tint instead, and isEnable is ignored. Below API 19 the method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowUtils.setLightStatusBar(activity.getWindow(), isEnable);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置状态栏透明
            StatusBarUtils.setTranslucent(activity, true);
            StatusBarTint tintManager = new StatusBarTint(activity);
            //激活状态栏设置
            tintManager.setEnabled(true);
            //设置状态栏颜色
            tintManager.setColor(0xFF303030);
        }
    }
}
