package com.tuya.smart.common_card_api.mall.bean

/** The mall's page addresses: the cloud's domain query answer. */
typealias MallDomainWrapper = com.tuya.smart.tuyamall_template_ui.bean.MallDomainWrapper
