/*
 * Entry interface that hands out the member service and the home manager, and builds a new
 * per-home object from a numeric home id.
 */
package com.tuya.community.android.home.api;

public interface ITuyaCommunityHomePlugin {
    /**
     * 获取小区的成员相关的实例
     */
    ITuyaCommunityHomeMemberService getCommunityMemberInstance();

    /**
     * 获取小区房间的实例
     */
    ITuyaCommunityHomeManager getCommunityHomeManager();


    /**
     * 创建ITuyaCommunityHome实例
     *
     * @param homeId
     */
    ITuyaCommunityHome newCommunityHomeInstance(long homeId);
}
