package com.tuya.smart.common;

import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The groups the SDK keeps as the cloud's records, by id (the device data manager's group lookups); each is also
 * kept, as the SDK hands it out, by the data instance.
 */
public class GroupCache {
    private static final GroupCache INSTANCE = new GroupCache();

    public final Map<Long, GroupRespBean> groups = new ConcurrentHashMap<>();

    public static GroupCache getInstance() {
        return INSTANCE;
    }

    public void addGroupList(List<GroupRespBean> groupRespBeans) {
        for (GroupRespBean groupRespBean : groupRespBeans) {
            groups.put(groupRespBean.getId(), groupRespBean);
            // The data instance answers getGroupBean from what is kept there.
            GroupBean groupBean = TuyaCommonUtils.toGroupBean(groupRespBean);
            ((HomeDataManagerImpl) HomeDataManagerImpl.getInstance()).groupBeans.put(groupBean.getId(), groupBean);
        }
    }

    public GroupRespBean getGroupRespBean(long groupId) {
        return groups.get(groupId);
    }

    /** The group as the SDK hands it out (the data instance's); null if none is kept. */
    public GroupBean getGroupBean(long groupId) {
        return HomeDataManagerImpl.getInstance().getGroupBean(groupId);
    }
    /** One group is kept, as {@link #addGroupList} keeps each. */
    public void addGroup(GroupRespBean groupRespBean) {
        addGroupList(java.util.Collections.singletonList(groupRespBean));
    }
}
