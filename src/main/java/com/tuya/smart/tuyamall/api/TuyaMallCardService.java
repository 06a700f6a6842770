package com.tuya.smart.tuyamall.api;

import android.content.Context;
import android.view.View;

import unnamed.BaseService;

/**
 * The mall as a card for another page: its view, loaded again on update.
 */
public abstract class TuyaMallCardService extends BaseService {
    public abstract View getView(Context context);

    public abstract void update();
}
