/*
 * Response wrapper whose data list holds MemberResponseBean entries.
 */
package com.tuya.smart.community.house.security.domain.bean;

import java.util.List;

public class MemberWrapResponseBean {
    public List<MemberResponseBean> data;
}
