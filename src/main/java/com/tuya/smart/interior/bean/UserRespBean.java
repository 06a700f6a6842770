package com.tuya.smart.interior.bean;

import com.tuya.smart.android.user.bean.User;

/** The user the cloud answers a sign-in by uid with, and the id of its home. */
public class UserRespBean extends User {
    private long gid;

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }
}
