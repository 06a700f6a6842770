/*
 * Builds and dispatches the JSON-RPC style messages exchanged with the IDE during mini-app
 * debugging. Outgoing calls wrap a method name from IDEMethodType, a JSONObject of params and a
 * description or task label in a SocketRequest and pass it to SocketManager with an optional
 * result callback. Incoming IDE requests are matched by method string against ClientMethodType,
 * and each constant hands the request to its own IDeal handler. Replies to IDE requests go back as
 * SocketResponse objects that carry the request id, so the IDE can pair each reply with its
 * request.
 */
package com.tuya.smart.gzlminiapp.ideadebug.impl

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import androidx.annotation.Keep

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.api.MicroContext
import com.tuya.smart.gzlminiapp.core.api.callback.IGZLResultCallback2
import com.tuya.smart.gzlminiapp.core.app.MiniAppInstance
import com.tuya.smart.gzlminiapp.core.utils.GzlLog
import com.tuya.smart.gzlminiapp.core.version.GZLMiniAppVersion
import com.tuya.smart.gzlminiapp.ideadebug.impl.deal.IDeal
import com.tuya.smart.gzlminiapp.ideadebug.impl.deal.CallDeal
import com.tuya.smart.gzlminiapp.ideadebug.impl.deal.CloseConnectDeal
import com.tuya.smart.gzlminiapp.ideadebug.impl.deal.DomChangeDeal
import com.tuya.smart.gzlminiapp.ideadebug.impl.deal.DeviceInfoDeal
import com.tuya.smart.gzlminiapp.ideadebug.impl.deal.HotReloadDeal
import com.tuya.smart.gzlminiapp.ideadebug.impl.deal.InvokeDeal
import com.tuya.smart.gzlminiapp.ideadebug.impl.deal.ServiceJsLoadedDeal
import com.tuya.smart.gzlminiapp.ideadebug.mqtt.SocketRequest
import com.tuya.smart.gzlminiapp.ideadebug.mqtt.SocketResponse
import com.tuya.smart.gzlminiapp.ideadebug.mqtt.SocketManager
import com.tuya.smart.gzlminiapp.ideadebug.mqtt.MqttClientService

import unnamed.IdeaDebugLog

/**
 * idea调试jsonrpc相关规范
 */
@SuppressLint("all")
object JsonRPC2 {

    /**
     * idea调试方法列表
     */
    @Keep
    enum class IDEMethodType(private val method: String, private val desc: String) {
        /**
         * Each constant pairs the wire method name sent to the IDE with a readable description;
         * most senders below also pass that description as the request's third argument.
         */
        IDE_StartUp("IDE.StartUp", "启动调试器"),
        IDE_Invoke("IDE.Invoke", "触发逻辑层事件"),
        IDE_InjectAppServiceJS("IDE.InjectAppServiceJS", "通知ide自己注入逻辑层代码"),
        IDE_Evaluate("IDE.Evaluate", "在逻辑层中执行代码逻辑"),
        IDE_SetInspectedPage("IDE.SetInspectedPage", "设置目标页面 (dom 监听),如果是一个新页面，需要确保先执行 setup 函数，再调用 IDE.SetInspectedPage"),
        IDE_GlobalEvent("IDE.GlobalEvent", "全局事件发送"),
        IDE_CloseConnect("IDE.CloseConnect", "app主动关闭连接"),
        IDE_EventChannel("IDE.EventChannel", "通用事件通道"),
        IDE_GetBasicParams("IDE.GetBasicParams", "获取ide当前使用的jssdk版本"),
        IDE_GetMiniAppPackage("IDE.GetMiniAppPackage", "APP告知IDE容器版本"),
        IDE_DomChange("IDE.DomChange", "APP告知 Dom更新");


        fun getDesc(): String {
            return desc
        }

        fun getMethod(): String {
            return method
        }
    }

    /**
     * app接受请求响应回掉
     */
    @Keep
    enum class ClientMethodType(private val method: String, val deal: IDeal, private val desc: String) {
        /**
         * Enum constants are created once, so each handler instance here is shared by every
         * incoming request with the same method name.
         */
        Client_Invoke("Client.Invoke", InvokeDeal(), "触发视图层事件"),
        Client_Call("Client.Call", CallDeal(), "调用客户端能力"),
        Client_GetDeviceInfo("Client.GetDeviceInfo", DeviceInfoDeal(), "获取手机设备信息"),
        Client_CloseConnect("Client.CloseConnect", CloseConnectDeal(), " 用户在IDE关闭连接"),
        Client_OnServiceJSLoaded("Client.OnServiceJSLoaded", ServiceJsLoadedDeal(), "逻辑层app_service.json加载完成"),
        Client_DomChange("Client.DomChange", DomChangeDeal(), "IDE告知APP Dom更新"),
        Client_HotReload("Client.HotReload", HotReloadDeal(), "IDE告知APP需要热刷新")

        ;


        fun getDesc(): String {
            return desc
        }

        fun getMethod(): String {
            return method
        }
    }


    /**
     * 分发客户端的请求
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun dispatchClientRequest(bridgeView: MiniAppInstance?, socketRequest: SocketRequest, result: DealCallback?) {
        // Linear search by exact, case-sensitive method string. The names are all distinct, so
        // walking the reversed list finds the same constant as a forward walk would.
        var m: ClientMethodType? = null
        for (temp in ClientMethodType.values().reversed()) {
            if (temp.getMethod() == socketRequest.method) {
                m = temp
                break
            }
        }

        // An unrecognised method leaves m null, so the request is dropped without calling result.
        // Any exception thrown by the handler passes straight out of this method, since nothing
        // here catches it.
        m?.run {
            deal.handle(bridgeView, socketRequest, result)
        }
    }


    /**
     * APP触发逻辑层事件
     */
    @JvmStatic
    fun invoke(param: String?, id: Int?, callback: IGZLResultCallback2<Any>?) {
        // param must be JSON object text; malformed text makes parseObject throw before anything
        // is sent.
        val type = IDEMethodType.IDE_Invoke
        val request = SocketRequest(type.getMethod(), JSON.parseObject(param), type.getDesc())
        // Kotlin's toString on a null Int yields the text "null", so a missing id is sent as that
        // string rather than omitted.
        request.id = id.toString()
        SocketManager.instance.sendRequest(request, callback)
    }


    /**
     * APP在逻辑层中执行代码
     * @sample
     * <pre>{
            "id": "1",
            "method": "IDE.Evaluate",
            "params": {
            'code': string,
            'type': 'after-framework-injected'
            }
        }</pre>
     */
    fun evaluate(code: String?, type: String?, callback: IGZLResultCallback2<Any>?, taskId: String?) {
        // A null code becomes an empty string so the key is always present; type is stored as
        // given. The caller's taskId fills the request's third argument, where most other senders
        // put the method description.
        val evaluate = JSONObject()
        evaluate["code"] = code ?: ""
        evaluate["type"] = type
        val request = SocketRequest(IDEMethodType.IDE_Evaluate.getMethod(), evaluate, taskId)
        SocketManager.instance.sendRequest(request, callback)
    }

    /**
     * 在framework加载完后注入代码
     */
    fun injectAfterFramework(code: String?, callback: IGZLResultCallback2<Any>?, taskId: String?) {
        // The type string here and in injectBeforeFramework picks the load phase, matching the
        // 'type' field in the sample on evaluate.
        evaluate(code, "after-framework-injected", callback, taskId)
    }

    /**
     * 在framework加载前注入代码
     */
    fun injectBeforeFramework(code: String?, callback: IGZLResultCallback2<Any>?, taskId: String?) {
        evaluate(code, "before-framework-injected", callback, taskId)
    }


    /**
     * 通知ide自己注入逻辑层代码
     */
    @JvmStatic
    fun injectAppServiceJs(callback: IGZLResultCallback2<Any>?) {
        // Sends no params, only the method name and its description. startUp, getBasicParams and
        // getMiniAppPackage follow the same shape.
        val request = SocketRequest(IDEMethodType.IDE_InjectAppServiceJS.getMethod(), null, IDEMethodType.IDE_InjectAppServiceJS.getDesc())
        SocketManager.instance.sendRequest(request, callback)
    }

    /**
     * 调试启动
     */
    @JvmStatic
    fun startUp(callback: IGZLResultCallback2<Any>?) {
        val request = SocketRequest(IDEMethodType.IDE_StartUp.getMethod(), null, IDEMethodType.IDE_StartUp.getDesc())
        SocketManager.instance.sendRequest(request, callback)
    }

    /**
     * 获取ide当前使用的jssdk版本
     */
    @JvmStatic
    fun getBasicParams(callback: IGZLResultCallback2<Any>?) {
        val request = SocketRequest(IDEMethodType.IDE_GetBasicParams.getMethod(), null, IDEMethodType.IDE_GetBasicParams.getDesc())
        SocketManager.instance.sendRequest(request, callback)
    }

    /**
     * APP告知IDE容器版本
     */
    @JvmStatic
    fun getMiniAppPackage(callback: IGZLResultCallback2<Any>?){
        val request = SocketRequest(IDEMethodType.IDE_GetMiniAppPackage.getMethod(), null, IDEMethodType.IDE_GetMiniAppPackage.getDesc())
        SocketManager.instance.sendRequest(request, callback)
    }


    /**
     * 在逻辑层注入初始化数据 （常量数据）
     */
    @JvmStatic
    fun sendInitConstants(constant: String?, callback: IGZLResultCallback2<Any>?): Unit = injectBeforeFramework(constant, callback, "初始化idea逻辑层常量数据 sendInitGZLConstantsMessage")

    /**
     * 在逻辑层注入初始化数据 （普通数据）
     */
    @JvmStatic
    fun injectDebugInfo(miniAppInfo: String?, callback: IGZLResultCallback2<Any>?): Unit = injectAfterFramework(miniAppInfo, callback, "inject debug info")

    /**
     * 在逻辑层注入初始化数据 （常量数据）
     */
    @JvmStatic
    fun injectConstantInfo(miniAppInfo: String?, callback: IGZLResultCallback2<Any>?) = injectBeforeFramework(miniAppInfo, callback, "inject constant info")

    /**
     * 在逻辑层注入小程序信息
     */
    @JvmStatic
    fun injectMiniAppInfo(miniAppInfo: String?, callback: IGZLResultCallback2<Any>?) = injectBeforeFramework(miniAppInfo, callback, "inject miniAppInfo")

    /**
     * 给IDE发dom消息
     */
    @JvmStatic
    fun sendDomMessage(message: String) {
        // message must parse as a JSON object. Unlike the other senders, the request is serialized
        // here and published directly through MqttClientService, so no callback is registered for
        // a reply.
        val domRequest = SocketRequest(IDEMethodType.IDE_DomChange.getMethod(), JSON.parseObject(message), "给IDE发dom消息")
        val msg: String = JSON.toJSONString(domRequest)
        // Only a fixed text is logged, not the DOM payload itself.
        GzlLog.info(IdeaDebugLog.context, "sendDomMessage = ... ...")
        MqttClientService.instance.sendMessages(msg)
    }

    /**
     * 通知ide关闭连接
     */
    @JvmStatic
    fun sendCloseConnect(type: Int, callback: IGZLResultCallback2<Any>?){
        val params = JSONObject()
        // The integer type is passed through to the IDE unchanged.
        params["type"] = type
        val request = SocketRequest(IDEMethodType.IDE_CloseConnect.getMethod(), params, IDEMethodType.IDE_CloseConnect.getDesc())
        SocketManager.instance.sendRequest(request, callback)
    }

    /**
     * 通用事件通道
     */
    @JvmStatic
    fun sendEventChannel(map: Map<String?, Any?>?, callback: IGZLResultCallback2<Any>?) {
        // Round-tripping the map through JSON text turns it into a JSONObject. The map's toString
        // is appended to the description, so the label shows the event contents.
        val request =  SocketRequest(IDEMethodType.IDE_EventChannel.getMethod(),
                JSON.parseObject(JSON.toJSONString(map)), IDEMethodType.IDE_EventChannel.getDesc() + " " + map)
        SocketManager.instance.sendRequest(request, callback)
    }

    /**
     * 设置目标页面 (dom 监听),如果是一个新页面，需要确保先执行 setup 函数，再调用 IDE.SetInspectedPage
     * @sample
     * <pre>
    {
    "method":"IDE.SetInspectedPage",
    "params":{
    "pageId":"webviewId"
    }
    }
     */
    @JvmStatic
    fun setInspectedPage(webviewId: String?, callback: IGZLResultCallback2<Any>?) {
        // With a null webviewId the params are still sent, as an empty object with no pageId key.
        val inspectedParams = JSONObject()
        if (webviewId != null) {
            inspectedParams["pageId"] = webviewId
        }
        val request = SocketRequest(IDEMethodType.IDE_SetInspectedPage.getMethod(), inspectedParams, IDEMethodType.IDE_SetInspectedPage.getDesc())
        SocketManager.instance.sendRequest(request, callback)
    }

    /**
     * 全局事件发送
     * @param taskId 任务Id
     */
    @JvmStatic
    fun sendGlobalEvent(eventName: String?, data: String?, taskId: String?,callback: IGZLResultCallback2<Any>?) {
        // Each field is added only when non-null, so absent values are left out of the payload
        // instead of being sent as nulls. data is stored as a plain string, not parsed as JSON.
        val globalEvent = JSONObject()
        if (eventName != null) {
            globalEvent["eventName"] = eventName
        }
        if (data != null) {
            globalEvent["data"] = data
        }
        if (taskId != null) {
            globalEvent["taskId"] = taskId
        }
        val request = SocketRequest(IDEMethodType.IDE_GlobalEvent.getMethod(), globalEvent, IDEMethodType.IDE_GlobalEvent.getDesc())
        SocketManager.instance.sendRequest(request, callback)
    }

    /**
     * 注入webview的id
     */
    @JvmStatic
    fun injectWebviewId() {
        // Injects a fixed script that sets window.__webviewId__ before the framework loads, and
        // registers no callback.
        injectBeforeFramework("window.__webviewId__ = 100", null, "inject __webviewId__ = 100")
    }

    /**
     * 通知ide注入逻辑层代码
     */
    @JvmStatic
    fun startInjectAppService(callback: IGZLResultCallback2<Any>?){
        // Direct alias of injectAppServiceJs, with the same request and callback.
        injectAppServiceJs(callback)
    }

    /**
     * 回复IDE的请求，结果为字符串
     */
    @JvmStatic
    fun sendStringResponse(method: String?, result: String?, id: String?) {
        // The reply is built only from result and id, so the IDE matches it to its request by id.
        val response = SocketResponse(result, id = id)
        SocketManager.instance.sendResponse(response)
    }

    /**
     * 回复IDE的请求，不带结果
     */
    @JvmStatic
    fun sendEmptyResponse(id: String?) {
        // Sends a null result, which acknowledges the request identified by id.
        val response = SocketResponse(null, id = id)
        SocketManager.instance.sendResponse(response)
    }

    /**
     * 回复IDE手机设备信息
     */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun sendDeviceInfo(id: String?) {
        // getPackageInfo on the app's own package name is the source of the declared
        // NameNotFoundException.
        val application: Application = MicroContext.getApplication()
        val packageManager: PackageManager = application.packageManager
        val packageInfo: PackageInfo = packageManager.getPackageInfo(MicroContext.getApplication().packageName, 0)
        val deviceInfo = JSONObject()
        deviceInfo["deviceName"] = Build.DEVICE
        deviceInfo["deviceModel"] = Build.MODEL
        // Joins the release name and API level, e.g. release "13" with SDK_INT 33 gives "13 / 33".
        deviceInfo["systemVersion"] = Build.VERSION.RELEASE + " / " + Build.VERSION.SDK_INT
        // loadLabel resolves the app name shown to users through the PackageManager.
        deviceInfo["appName"] = packageInfo.applicationInfo.loadLabel(packageManager)
        deviceInfo["appVersion"] = packageInfo.versionName
        deviceInfo["containerVersion"] = GZLMiniAppVersion.getVersion()
        // The JSONObject itself is the result, so the IDE receives the fields as a structured
        // object rather than as text.
        val response = SocketResponse(deviceInfo, id = id)
        SocketManager.instance.sendResponse(response)
    }

    /**
     * 回复IDE的请求，带任意结果
     */
    @JvmStatic
    fun sendResultResponse(id: String?, result: Any?) {
        // Accepts any result object. sendStringResponse and sendEmptyResponse are the special
        // cases of this with a string or a null.
        val response = SocketResponse(result, id = id)
        SocketManager.instance.sendResponse(response)
    }
}
