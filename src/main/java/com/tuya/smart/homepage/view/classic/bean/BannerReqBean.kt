package com.tuya.smart.homepage.view.classic.bean

/** One banner the home page asks the cloud for, by its code. */
class BannerReqBean {
    var code: String? = null
}
