package com.tuya.smart.commonbiz.bean

/** One data point of a device as its product's schema describes it, with the value the device last reported. */
interface IDpParseBean {
    val dpId: String
    /** "bool", "enum", "value" or "string". */
    val type: String
    val name: String
}

interface IBoolDpParseBean : IDpParseBean {
    val value: Boolean
}

interface IEnumDpParseBean : IDpParseBean {
    val rangList: List<String>?
    val value: String?
}

interface INumDpParseBean : IDpParseBean {
    /** How the number is shown ("countdown", "percent", ...); null shows it as it is. */
    val showType: String?
    val min: Int
    val max: Int
    val step: Int
    val scale: Int
    val unit: String?
    val value: Int
}

/** A light's colour data point. */
interface IStringLightParseBean : IDpParseBean {
    val colorMax: Int
    val colorMin: Int
    val colorCurrent: Int
    val isNewColorData: Boolean
}

/** A device or group with the parse beans of its data points. */
interface IClientParseBean<D, S> {
    val dpParseBeanList: List<IDpParseBean>?
}
