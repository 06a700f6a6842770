package com.tuya.smart.community.family.house.certification.view;

import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberTypeBean;

import java.util.List;

/**
 * Screen for choosing a member identity for a house; the identity can be shown with or without a
 * member type id.
 */
public interface IChooseIdentifyView {

    /**
     * 展示当前房子信息
     * @param homeBean 房子信息
     */
    void showHome(TuyaCommunityHomeBean homeBean);

    /**
     * 展示身份信息
     * @param memberBean 身份信息
     * @param status 身份认证状态
     */
    void showMemberType(TuyaCommunityMemberTypeBean memberBean, int status);

    /**
     * 展示所有成员类型
     */
    void showMemberTypes(List<TuyaCommunityMemberTypeBean> types, boolean refresh);

    /**
     * 展示身份信息，并记录身份 Id
     * @param memberBean 身份信息
     * @param memberId 成员类型 Id
     * @param authorizedStatus 身份认证状态
     */
    void showMemberTypeWithId(TuyaCommunityMemberTypeBean memberBean, long memberId, int authorizedStatus);

    /**
     * 展示错误消息
     * @param title 标题
     * @param message 错误提示
     */
    void showMessage(String title, String message);

    /**
     * Reports a failed request with the raw error code and message.
     */
    void showFailure(String errCode, String errMsg);
}
