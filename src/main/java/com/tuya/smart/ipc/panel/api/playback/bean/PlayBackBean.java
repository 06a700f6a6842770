/*
 * Pairs the list of recorded pieces with the current piece, both fixed at construction. The list
 * reference is kept as given, so later changes to the caller's list show through
 * getTimePieceBeans.
 */
package com.tuya.smart.ipc.panel.api.playback.bean;

import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;

import java.util.List;

/** The day's recorded pieces and the one playing. */
public class PlayBackBean {
    private final List<TimePieceBean> timePieceBeans;
    private final TimePieceBean currentTimePieceBean;

    public PlayBackBean(List<TimePieceBean> timePieceBeans, TimePieceBean currentTimePieceBean) {
        this.timePieceBeans = timePieceBeans;
        this.currentTimePieceBean = currentTimePieceBean;
    }

    public List<TimePieceBean> getTimePieceBeans() {
        return timePieceBeans;
    }

    public TimePieceBean getCurrentTimePieceBean() {
        return currentTimePieceBean;
    }
}
