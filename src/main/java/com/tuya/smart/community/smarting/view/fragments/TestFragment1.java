/*
 * Minimal fragment that only inflates the smarting_test_fragment layout and holds no state.
 */
package com.tuya.smart.community.smarting.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tuya.smart.community.smarting.R;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

public class TestFragment1 extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater
                .inflate(R.layout.smarting_test_fragment, container, false);
        return root;
    }

    @Override
    public String getPageName() {
        // Returns null as its page name, unlike the fixed name in SmartingHomeFragment.
        return null;
    }
}
