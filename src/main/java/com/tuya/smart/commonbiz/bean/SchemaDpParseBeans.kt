package com.tuya.smart.commonbiz.bean

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

/**
 * The parse beans of a device's data points: its product's schema (a JSON list of the data points, each with
 * id, name, mode and a property of type bool, enum with its range, or value with min, max, step, scale and
 * unit) with the values of dps. Data points the device only reports (mode "ro") are left out.
 */
class SchemaClientParseBean(schema: String?, dps: Map<String, Any?>?) : IClientParseBean<String, Any> {
    override val dpParseBeanList: List<IDpParseBean> =
        (if (schema.isNullOrEmpty()) emptyList() else JSON.parseArray(schema, JSONObject::class.java))
            .filter { it.getString("mode") != "ro" }
            .mapNotNull { parse(it, dps?.get(it.getString("id"))) }

    private fun parse(dp: JSONObject, value: Any?): IDpParseBean? {
        val id = dp.getString("id")
        val name = dp.getString("name") ?: id
        val property = dp.getJSONObject("property") ?: JSONObject()
        return when (property.getString("type")) {
            "bool" -> BoolParseBean(id, name, value == true)
            "enum" -> EnumParseBean(id, name, property.getJSONArray("range")?.map { it.toString() }, value?.toString())
            "value" -> NumParseBean(id, name, property.getString("showType"), property.getIntValue("min"),
                property.getIntValue("max"), maxOf(1, property.getIntValue("step")), property.getIntValue("scale"),
                property.getString("unit"), (value as? Number)?.toInt() ?: property.getIntValue("min"))
            else -> null
        }
    }

    private class BoolParseBean(override val dpId: String, override val name: String, override val value: Boolean) :
        IBoolDpParseBean {
        override val type = "bool"
    }

    private class EnumParseBean(override val dpId: String, override val name: String,
                                override val rangList: List<String>?, override val value: String?) : IEnumDpParseBean {
        override val type = "enum"
    }

    private class NumParseBean(override val dpId: String, override val name: String, override val showType: String?,
                               override val min: Int, override val max: Int, override val step: Int,
                               override val scale: Int, override val unit: String?, override val value: Int) :
        INumDpParseBean {
        override val type = "value"
    }
}
