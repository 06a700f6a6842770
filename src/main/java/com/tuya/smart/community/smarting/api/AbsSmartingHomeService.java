package com.tuya.smart.community.smarting.api;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.BaseService;

/**
 * Smarting Home Service
 */
public abstract class AbsSmartingHomeService extends BaseService {
    /**
     * 创建一个view
     *
     * @param context 上下文
     * @return view
     */
    public abstract View createHomeView(Context context);

    /**
     * 创建Smarting Home Fragment
     *
     * @return Fragment
     */
    public abstract Fragment createHomeFragment();
}
