/*
 * Runnable that deletes one gateway by devId through the model's gwBusiness, doing nothing if it
 * is null.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class GwDeleteTask implements Runnable {
    public final GwTransferModel model;
    public final String devId;

    public GwDeleteTask(GwTransferModel model, String devId) {
        this.model = model;
        this.devId = devId;

    }
    @Override
    public void run() {
        try {
            if (model.gwBusiness != null) {
                model.gwBusiness.deleteGw(devId);
            }
        }catch (Exception ex){
            L.e("GwTransferModel", ex.getMessage());
        }
    }
}
