package com.tuya.smart.tydpcore.bean

import com.alibaba.fastjson.JSONObject

/**
 * What a page's template gives one provider: its settings, if any.
 */
class ExtParam(val config: JSONObject?)
