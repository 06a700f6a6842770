/*
 * Hosts the scene tab screen. During onCreate it inflates the layout, installs a blurred window
 * background from the shared BlurBehind at full opacity, and places the fragment supplied by
 * SceneTabGetter into the container. It also sets the status bar colour and reports a fixed page
 * name.
 */
package com.tuya.smart.scene.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tuya.smart.scene.SceneTabGetter;
import com.tuya.smart.smartdoor.util.BlurBehind;
import com.tuya.smart.sceneui.R;

import unnamed.BaseActivity;
import unnamed.StatusBarUtils;

public class HouseSceneActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_scene);
        setupFragment();
    }

    @Override
    public void initSystemBarColor() {
        StatusBarUtils.setStatusBarColor(this, 0, false, true);
    }

    private void setupFragment() {
        // An alpha of 255 makes the blurred background drawable fully opaque. The setter returns
        // the same instance, so the apply call uses that alpha.
        BlurBehind.getInstance().setAlpha(255).applyBlurBackground(this);
        Fragment fragment = new SceneTabGetter().getTabFragment();
        // When no tab fragment is supplied, the container is left empty and no transaction is
        // started.
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public String getPageName() {
        return "com.tuya.smart.scene.ui";
    }
}
