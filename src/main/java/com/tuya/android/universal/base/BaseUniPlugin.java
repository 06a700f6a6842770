package com.tuya.android.universal.base;

import android.content.Intent;

/** A plugin made for one container: it keeps the container and hears its lifecycle. */
public class BaseUniPlugin implements ContainerPlugin {
    private final UniContext uniContext;

    public BaseUniPlugin(UniContext uniContext) {
        this.uniContext = uniContext;
    }

    public UniContext getUniContext() {
        return uniContext;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onContainerResume() {
    }

    @Override
    public void onContainerPause() {
    }

    @Override
    public void onContainerDestroy() {
    }
}
