package com.tuya.smart.scene;

import androidx.fragment.app.Fragment;

import com.tuya.smart.scene_list_ui.view.SceneListFragment;

/** The scene tab's page: the scene list fragment. */
public class SceneTabGetter {

    public Fragment getTabFragment() {
        return new SceneListFragment();
    }
}
