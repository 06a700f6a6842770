package com.tuya.smart.sdk.bean.feedback;

import java.util.ArrayList;

/**
 * One page of a feedback talk's messages from the cloud, and the time of its last change.
 */
public class FeedbackMsgListBean {
    private ArrayList<FeedbackMsgBean> list;
    private int lastTime;

    public ArrayList<FeedbackMsgBean> getList() {
        return list;
    }

    public void setList(ArrayList<FeedbackMsgBean> list) {
        this.list = list;
    }

    public int getLastTime() {
        return lastTime;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }
}
