/*
 * Narrows the mesh activation builder to SIG mesh: its overriding setters call the parent's and
 * return this as the subclass type, so a chain of calls keeps the SIG methods in reach.
 */
package com.tuya.smart.android.blemesh.builder;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.List;

/** What a SIG mesh activation run is made with: the devices found, the SIG mesh they join, its time in seconds and the listener. */
public class TuyaSigMeshActivatorBuilder extends TuyaBlueMeshActivatorBuilder {
    private SigMeshBean sigMeshBean;
    /**
     * Hides the parent's long timeOut; getTimeOut below reads this int, widened to long, and never
     * the parent's field.
     */
    private int timeOut;

    @Override
    public TuyaSigMeshActivatorBuilder setSearchDeviceBeans(List<SearchDeviceBean> searchDeviceBeans) {
        super.setSearchDeviceBeans(searchDeviceBeans);
        return this;
    }

    public SigMeshBean getSigMeshBean() {
        return sigMeshBean;
    }

    public TuyaSigMeshActivatorBuilder setSigMeshBean(SigMeshBean sigMeshBean) {
        this.sigMeshBean = sigMeshBean;
        // Also stored as the parent's blueMeshBean, so getBlueMeshBean returns this same object.
        setBlueMeshBean(sigMeshBean);
        return this;
    }

    public TuyaSigMeshActivatorBuilder setTimeOut(int timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    @Override
    public long getTimeOut() {
        return timeOut;
    }

    @Override
    public TuyaSigMeshActivatorBuilder setTuyaBlueMeshActivatorListener(ITuyaBlueMeshActivatorListener listener) {
        super.setTuyaBlueMeshActivatorListener(listener);
        return this;
    }
}
