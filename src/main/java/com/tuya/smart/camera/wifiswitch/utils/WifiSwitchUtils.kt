/*
 * Builds the request maps and parses the JSON replies for reading and switching a device's Wi-Fi,
 * all as stateless companion functions. Each request map carries a reqType, a nested data map
 * keyed by devId, and a tId that a caller can make with generateTId from the device id and a
 * timestamp. Each parser reads the reply's outer data object and checks its respType against the
 * expected type. When the type differs it gives null or -1, so replies to other requests can be
 * passed in and ignored.
 */
package com.tuya.smart.camera.wifiswitch.utils

import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.camera.wifiswitch.bean.WifiValueBean
import java.math.BigInteger
import java.security.MessageDigest

class WifiSwitchUtils {

    companion object {
        fun parseUpGetListJson(devId: String, tId: String): HashMap<String, Any?> {
            return hashMapOf<String, Any?>(
                "reqType" to "wifiList",
                "data" to hashMapOf<String, Any>(
                    "devId" to devId
                ),
                 "tId" to tId)
        }
        fun parseLoadGetListJson(jsonObject: JSONObject): List<WifiValueBean>?{
            // The reply must hold a data object; a missing or non-object value makes this cast
            // throw.
            val data = jsonObject.get("data") as JSONObject
            return if (data.get("respType") != "wifiList"){
                null
            }else{
                // The nested list is written back to JSON text and parsed again to get typed
                // WifiValueBean items.
                JSONObject.parseArray(data.getJSONObject("data").getJSONArray("list").toJSONString(),WifiValueBean::class.java)
            }
        }

        fun parseLoadWifiInfo(jsonObject: JSONObject): WifiValueBean? {
            val data = jsonObject.get("data") as JSONObject
            return if (data.get("respType") != "wifiInfo") {
                null
            } else {
                JSONObject.parseObject((data.get("data").toString()),WifiValueBean::class.java)
            }
        }
        fun parseUpConnectWifi(devId: String, ssid: String, pwd: String, tId: String, iv:String): HashMap<String, Any?> {
            return hashMapOf<String, Any?>(
                "reqType" to "wifiConnect",
                "data" to hashMapOf<String, Any>(
                    "devId" to devId,
                    "ssid" to ssid,
                    "pwd" to pwd,
                    "iv" to iv

                ),
                "tId" to tId)

        }
        fun parseUpWifiInfo(devId: String, tId: String): HashMap<String, Any?>{
            return hashMapOf (
                "reqType" to "wifiInfo",
                "data" to hashMapOf<String, Any>(
                    "devId" to devId
                ),
                "tId" to tId
            )
        }
        fun parseLoadConnectWifi(jsonObject: JSONObject, devId: String): Int{
            val data = jsonObject.get("data") as JSONObject
            L.d("WifiLinkingPresenter", data.toString())
            return if (data.get("respType") != "wifiConnect"){
                -1
            }else{
                // The result code is given only when the reply names the same devId; a reply for
                // another device yields -1, as a wrong respType does.
                if (data.getJSONObject("data").get("devId") == devId) data.getJSONObject("data").get("resCode") as Int else -1
            }
        }

        /**
         * 生成tId
         * 此处使用的是{@code devId}+{@code timestamp}, 并经过MD5转换
         */
        fun generateTId(devId: String, timestamp: Long): String {
            val key = devId + timestamp
            return key.run {
                if (key.isNotEmpty()) {
                    val hex = MessageDigest.getInstance("MD5")
                        .run {
                            update(key.toByteArray())
                            digest()
                        }
                    // Signum 1 keeps the digest positive; hex formatting drops leading zeros, so a
                    // digest whose first byte is 0x0F gives 31 characters rather than 32.
                    BigInteger(1, hex).toString(16)
                } else {
                    ""
                }
            }
        }

        /**
         * 获取 wifi 信号强度等级
         * [signal] wifi 信号强度
         * 1 弱
         * 2 中等
         * 3 强
         */
        fun getSignalLevel(signal: Int): Int {
            // Example: 85 gives 3, 40 gives 2 and 39 gives 1; anything below 0 or above 100 also
            // falls back to 1.
            return when {
                signal in 0..39 -> 1
                signal in 40..80 -> 2
                signal in 81..100 -> 3
                else -> 1
            }
        }
    }
}
