package com.tuya.community.visitor.api;

import unnamed.BaseCommunityService;

/**
 * @description: 社区访客服务抽象类
 */
public abstract class AbsCommunityVisitorService extends BaseCommunityService {

}
