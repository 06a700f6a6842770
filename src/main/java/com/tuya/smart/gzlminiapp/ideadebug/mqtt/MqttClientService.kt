/*
 * Keeps one MQTT session per debug token and bridges it to the socket side. connect stores the
 * token, derives the client id and both topics from it, and opens the client. After the connect
 * succeeds it sets up an offline publish buffer and subscribes, and only then reports onConnected.
 * An incoming "ping" is answered with "pong"; any other payload is parsed into MQTTData and passed
 * to DeviceDataManager, whose replies go out through SocketManager. sendMessages splits outgoing
 * JSON on a worker thread and publishes each chunk to the publish topic, so initialize must run
 * first for anything to be sent.
 */
package com.tuya.smart.gzlminiapp.ideadebug.mqtt

import android.annotation.SuppressLint
import com.alibaba.fastjson.JSON
import com.tuya.smart.api.MicroContext
import com.tuya.smart.gzlminiapp.core.thread.ThreadExecutor
import com.tuya.smart.gzlminiapp.core.utils.AppUtils
import com.tuya.smart.gzlminiapp.core.utils.GzlLog
import com.tuya.smart.mqtt.MqttAndroidClient
import com.tuya.smart.mqttclient.mqttv3.DisconnectedBufferOptions
import com.tuya.smart.mqttclient.mqttv3.IMqttActionListener
import com.tuya.smart.mqttclient.mqttv3.IMqttDeliveryToken
import com.tuya.smart.mqttclient.mqttv3.IMqttToken
import com.tuya.smart.mqttclient.mqttv3.MqttCallbackExtended
import com.tuya.smart.mqttclient.mqttv3.MqttConnectOptions
import com.tuya.smart.mqttclient.mqttv3.MqttException
import com.tuya.smart.mqttclient.mqttv3.MqttMessage

@SuppressLint("all")
internal class MqttClientService : IMqttService {
    private val tag = "IDE MqttClientService"
    private val serverUri = "ssl://mqtt-im.example"
    /**
     * Stays null until connect and again after destroy; every use goes through a safe call, so
     * publishing or subscribing while it is null does nothing.
     */
    private var client: MqttAndroidClient? = null
    private var subscribeTopic: String? = null
    private var publishTopic: String? = null
    /**
     * Token from the last connect; isConnectedTo compares against it.
     */
    private var token: String? = null

    companion object {
        private var instance: MqttClientService? = null

        @JvmStatic
        fun getInstance(): MqttClientService {
            if (instance == null) {
                synchronized(MqttClientService::class.java) {
                    instance = MqttClientService()
                }
            }
            return instance!!
        }
    }

    private val callback: MqttCallbackExtended = object : MqttCallbackExtended {
        // With automatic reconnect and a non-clean session, the broker keeps the subscription for
        // this client id, so nothing is redone here.
        override fun connectComplete(reconnect: Boolean, flag: Boolean, token: IMqttToken?) {}
        override fun connectionLost(throwable: Throwable) {
            GzlLog.error(tag, "mqtt connectionLost. error=$throwable")
        }

        override fun messageArrived(s: String, mqttMessage: MqttMessage) {
            // The whole payload must equal "ping" exactly to get a "pong" reply; everything else
            // is treated as MQTTData JSON.
            if (mqttMessage.toString() == "ping") {
                sendPing()
            } else {
                val mqttData = JSON.parseObject(
                    mqttMessage.toString(),
                    MQTTData::class.java
                )
                // replies produced for the incoming data are forwarded over the socket
                DeviceDataManager.handleMessage(mqttData) { text: String -> SocketManager.getInstance().send(text) }
            }

        }

        override fun deliveryComplete(iMqttDeliveryToken: IMqttDeliveryToken) {
        }
    }


    override fun initialize(token: String, callback: ConnectCallBack?) {
        connect(token, callback)
    }

    override fun destroy() {
        try {
            client?.disconnect()
        } catch (e: Exception) {
            GzlLog.error(tag, "disconnect fail $e ")
        }
        // Clearing the reference makes later publishes no-ops and makes isConnectedTo return
        // false.
        client = null
        GzlLog.info(tag, "destroy isConnect=${client?.isConnected}")
    }

    private fun buildClientId(token: String): String {
        // For token "abc" this gives "miniapp_app_abc"; the id is fixed per token, which lets the
        // broker match the persistent session on reconnect.
        return "miniapp_app_" + token
    }

    private fun buildSubscribeTopic(token: String): String {
        return "miniapp/debug/ide/" + token
    }

    private fun buildPublishTopic(token: String): String {
        return "miniapp/debug/app/" + token
    }

    /**
     * A null t, or a token different from the stored one, gives false even if the client is
     * connected.
     */
    fun isConnectedTo(t: String?): Boolean {
        return token != null && token == t && client != null && client!!.isConnected
    }

    override fun sendMessages(msgJson: String) {
        ThreadExecutor.runOnWorkThread {
            // Chunks are published in list order; a null result means nothing is sent.
            val mqttDatas: List<MQTTData>? = DeviceDataManager.splitMessages(msgJson, 30000)
            if (mqttDatas != null) {
                for (mqttData in mqttDatas) {
                    val mqttDataStr = JSON.toJSONString(mqttData)
                    publish(mqttDataStr, object : IMqttActionListener {
                        override fun onSuccess(asyncActionToken: IMqttToken?) {
                        }

                        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                            GzlLog.error(
                                tag,
                                "mqtt sendMessage fail. publishTopic=$publishTopic fail\n$exception"
                            )
                        }
                    })
                }
            }
        }
    }


    override fun sendPing() {
        publish("pong")
    }

    /**
     * Any exception is caught and logged, so callers never see a failure; without a listener, as
     * in sendPing, an asynchronous delivery failure goes unreported.
     */
    private fun publish(s: String, actionListener: IMqttActionListener? = null) {
        try {
            val message = MqttMessage()
            message.payload = s.toByteArray()
            client?.publish(publishTopic, message, null, actionListener)
            // When disconnected, the message is held in the disconnected buffer set up after
            // connecting and is flushed on reconnect.
            if (client?.isConnected == false) {
                GzlLog.error(tag, "mqtt messages in buffer,publishTopic=$publishTopic,msg=$s")
            }
        } catch (e: Exception) {
            GzlLog.error(
                tag, "mqtt send message fail. publishTopic=$publishTopic msg=$s\n" +
                        "error = $e"
            )
        }
    }

    private fun connect(token: String, callBack: ConnectCallBack?) {
        this.token = token
        subscribeTopic = buildSubscribeTopic(token)
        publishTopic = buildPublishTopic(token)
        val clientId = buildClientId(token)
        client = MqttAndroidClient(
            MicroContext.getApplication(),
            serverUri, clientId
        )
        client?.setCallback(callback)
        val options = MqttConnectOptions()
        // Both the connection timeout and the keep-alive are in seconds in this client library.
        options.isAutomaticReconnect = true
        options.isCleanSession = false
        options.connectionTimeout = 15
        options.keepAliveInterval = 15
        // the same value serves as user name and password
        val userName = AppUtils.getLoginPrefix() + "_" + AppUtils.getLoginSuffix()
        options.userName = userName
        // Allows up to 5000 unacknowledged publishes, the same size as the offline buffer.
        options.maxInflight = 5000
        options.password = userName.toCharArray()
        try {
            client?.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    GzlLog.info(tag, "mqtt success to connect to: " + serverUri + "}")
                    // These buffer options are applied only after the first successful connect, so
                    // publishes made before then are not buffered.
                    val disconnectedBufferOptions: DisconnectedBufferOptions =
                        DisconnectedBufferOptions()
                    disconnectedBufferOptions.isBufferEnabled = true
                    disconnectedBufferOptions.bufferSize = 5000
                    disconnectedBufferOptions.isPersistBuffer = false
                    // Once 5000 messages are buffered, new publishes are rejected instead of old
                    // ones being dropped, and publish logs the resulting exception.
                    disconnectedBufferOptions.isDeleteOldestMessages = false
                    client?.setBufferOpts(disconnectedBufferOptions)
                    // Subscribing only after connecting ensures onConnected fires once both steps
                    // have succeeded.
                    subscribe(callBack)
                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    GzlLog.error(tag, "mqtt fail to connect to: serverUri=$serverUri error=$exception")
                    callBack?.onError(exception.toString())
                }
            })
        } catch (e: MqttException) {
            // On this synchronous failure path the log is the only record, and callBack is not
            // invoked.
            GzlLog.error(tag, "mqtt fail to connect to: serverUri=$serverUri ex===$e,stack=$e")
        }
    }

    fun subscribe(callBack: ConnectCallBack?) {
        // QoS 0 delivers each IDE message at most once, with no broker acknowledgement.
        client?.subscribe(subscribeTopic, 0, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken) {
                GzlLog.info(tag, "mqtt subscribe $subscribeTopic success")
                callBack?.onConnected()
            }

            override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                GzlLog.error(tag, "mqtt subscribe $subscribeTopic fail")
                callBack?.onError("subscribe $subscribeTopic fail\n" + exception)
            }

        })
    }
}
