package com.tuya.android.universal.base;

import android.content.Intent;

/** A plugin that lives as long as its container and hears the container's lifecycle. */
public interface ContainerPlugin {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onContainerResume();

    void onContainerPause();

    void onContainerDestroy();
}
