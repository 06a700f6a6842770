package com.tuya.smart.common_card_api.mall.bean

/** The mall card's data: the cloud's mall card. */
typealias MallCardData = com.tuya.smart.tuyamall_template_ui.bean.MallCard
