package com.tuya.smart.interior.home;

import com.tuya.smart.interior.device.bean.GroupRespBean;

/** What a home does when a mesh's group is made: the group joins the caches of the mesh's home. */
public interface ITuyaHomeOperate {
    void addGroup(String meshId, GroupRespBean groupRespBean);
}
