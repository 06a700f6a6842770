package com.tuya.community.visitor;

import com.tuya.community.visitor.api.AbsCommunityVisitorService;

/**
 * @description: 社区访客对外暴露类
 */
public class CommunityVisitorService extends AbsCommunityVisitorService {

}
