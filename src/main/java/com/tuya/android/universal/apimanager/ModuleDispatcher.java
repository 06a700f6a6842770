/*
 * ModuleDispatcher routes calls from a container to plugin modules, resolving the module and
 * method by name through reflection, and passes container lifecycle events to every plugin
 * registered for a context. invokeSync and invokeAsync both resolve in the same order: find the
 * module class through UniPluginManager, find the method with MethodLookup, then obtain an
 * instance with createModule. Any miss stops the call at that step. The sync path returns a JSON
 * string, or null on failure, and reports start, success or error to ModuleCallReporter. The async
 * path hands the caller's success and error callbacks to the target method and reports failures
 * through ChannelErrors with a TYUniPluginError code. The class holds no fields, so all
 * per-context state lives in UniPluginManager.
 */
package com.tuya.android.universal.apimanager;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.android.universal.base.ContainerPlugin;
import com.tuya.android.universal.base.UniContext;
import com.tuya.android.universal.base.UniPluginManager;
import com.tuya.android.universal.base.ITYUniChannelCallback;
import com.tuya.android.universal.base.ITYUniPermissionCallback;
import com.tuya.android.universal.base.ModuleCallReporter;
import com.tuya.smart.plugin.tyunicode.bean.TYUniPluginError;
import com.tuya.tyutils.logger.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import unnamed.ChannelErrors;
import unnamed.MethodLookup;
import unnamed.ParamParser;
import unnamed.Tracer;

/**
 * @description: 模块派发器
 */
class ModuleDispatcher {

    /**
     * Returns the single shared dispatcher. The holder class is initialised on the first call, and
     * JVM class initialisation guarantees exactly one instance even when several threads make that
     * first call at once.
     */
    public static ModuleDispatcher getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * Lazy-initialisation holder: the instance is not built until getInstance first touches this
     * class.
     */
    private static class SingletonHolder{
        public static final ModuleDispatcher instance = new ModuleDispatcher();
    }

    /**
     * Private so that getInstance is the only way to obtain a dispatcher.
     */
    private ModuleDispatcher(){}

    /**
     * 同步调用模块方法
     * @param deviceDataApi API
     * @param module    模块名称
     * @param method    方法名称
     * @param params    方法参数
     * @return 调用结果的JSON字符串，失败时返回null
     */
    String invokeSync(UniContext deviceDataApi, String module, String method, String params){
        // Built fresh on every call and only ever filled with an "errorMsg" entry, which is handed
        // to reportError on each failure branch.
        Map statistics = new HashMap();
        //如果没有实现模块
        Class moduleClazz = UniPluginManager.getInstance().findModuleClass(module);
        // A module name with no registered class is logged and reported, then null is returned. A
        // caller cannot tell this failure apart from the others below except through the report.
        if(moduleClazz == null){
            LogUtil.error("APIManager:TYUniModuleInvokeProxy","===!!! " + "module " + module + " no implementation !!");
            statistics.put("errorMsg", "===!!! " + "module " + module + " no implementation !!");
            ModuleCallReporter.reportError(deviceDataApi, module, method, params, statistics);
            return null;
        }
        //如果没有实现对应的方法
        Method methodInvoke = MethodLookup.findMethod(moduleClazz, method);
        // The module exists but MethodLookup finds no method with this name on the class; this
        // failure is reported the same way.
        if(methodInvoke == null) {
            LogUtil.error("APIManager:TYUniModuleInvokeProxy","===!!! " + "method " + method + " not found !!" );

            statistics.put("errorMsg", "===!!! " + "method " + method + " not found !!");
            ModuleCallReporter.reportError(deviceDataApi, module, method, params, statistics);
            return null;
        }
        //构造模块类型
        Object moduleObj = UniPluginManager.getInstance().createModule(deviceDataApi, module, moduleClazz);
        // Creation is attempted only after both lookups succeed, so no instance is built for a
        // call that would fail anyway.
        if(moduleObj == null) {
            LogUtil.error("APIManager:TYUniModuleInvokeProxy", "===!!! " + "module " + module + " create instance fail !" );

            statistics.put("errorMsg", "===!!! " + "module " + module + " create instance fail !");
            ModuleCallReporter.reportError(deviceDataApi, module, method, params, statistics);
            return null;
        }
        // reportStart sits after all three resolution checks, so a call that fails resolution
        // produces an error report without a start report.
        try {
            //调用
            ModuleCallReporter.reportStart(deviceDataApi, module, method, params);
            // Both null and "" take the no-argument path. If the target method declares a
            // parameter, Method.invoke throws IllegalArgumentException, which the catch below
            // turns into an error report and a null return.
            if(params == null || TextUtils.isEmpty(params)){
                Object res = methodInvoke.invoke(moduleObj);
                String resInfo = JSON.toJSONString(res);

                ModuleCallReporter.reportSuccess(deviceDataApi, module, method, params, resInfo);
                return resInfo;
            }else {
                // ParamParser turns the raw string into the single argument object for
                // methodInvoke. Its result is passed to invoke without a null check, unlike in
                // invokeAsync.
                Object args = ParamParser.parse(params, methodInvoke);
                Object res = methodInvoke.invoke(moduleObj, args);
                String resInfo = JSON.toJSONString(res);

                ModuleCallReporter.reportSuccess(deviceDataApi, module, method, params, resInfo);
                return resInfo;
            }
        }catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
            LogUtil.error("APIManager:TYUniModuleInvokeProxy", e.toString());
            statistics.put("errorMsg", e.toString());
            ModuleCallReporter.reportError(deviceDataApi, module, method, params, statistics);
            return null;
        }
    }

    /**
     * 异步调用模块方法
     * @param deviceDataApi API
     * @param module 模块名称
     * @param method 方法名称
     * @param params 方法参数
     * @param success   成功回调
     * @param error     错误回调
     */
    void invokeAsync(UniContext deviceDataApi, String module, String method, String params, ITYUniChannelCallback success, ITYUniChannelCallback error){
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Class moduleClazz = UniPluginManager.getInstance().findModuleClass(module);
        // A missing class is sent to the error callback as UNDEFINED_MODULE. A failed instance
        // creation further down uses the same code, so the callback cannot tell those two cases
        // apart.
        if(moduleClazz == null) {
            ChannelErrors.sendError(deviceDataApi, module, method, params, error, TYUniPluginError.UNDEFINED_MODULE);
            return;
        }

        //如果没有实现对应的方法
        Method methodInvoke = MethodLookup.findMethod(moduleClazz, method);
        // A module that exists but lacks the method is reported as UNDEFINED_METHOD.
        if (methodInvoke == null) {
            ChannelErrors.sendError(deviceDataApi, module, method, params, error, TYUniPluginError.UNDEFINED_METHOD);
            return;
        }
        //构造模块类型
        Object moduleObj = UniPluginManager.getInstance().createModule(deviceDataApi, module, moduleClazz);
        // The error callback receives the failure and nothing is returned. In this path all
        // results reach the caller only through the two callbacks.
        if (moduleObj == null) {
            ChannelErrors.sendError(deviceDataApi, module, method, params, error, TYUniPluginError.UNDEFINED_MODULE);
            return;
        }

        try {
            // With no params the target is invoked as (success, error); with params it is invoked
            // as (args, success, error). The module method must declare matching parameters, and
            // any mismatch is caught below as METHOD_UNKNOWN. Whatever invoke returns is
            // discarded, because the module answers through the callbacks.
            if (params == null || TextUtils.isEmpty(params)) {
                ModuleCallReporter.reportStart(deviceDataApi, module, method, params);
                methodInvoke.invoke(moduleObj, success, error);
            } else {
                //调用
                Object args = ParamParser.parse(params, methodInvoke);
                // A parse result of null is rejected as INCORRECT_PARAM before reportStart, so a
                // bad parameter string never produces a start report or reaches the module.
                if (args == null) {
                    ChannelErrors.sendError(deviceDataApi, module, method, params, error, TYUniPluginError.INCORRECT_PARAM);
                    return;
                }
                // Start is reported only after the arguments parsed successfully, just before the
                // module runs.
                ModuleCallReporter.reportStart(deviceDataApi, module, method, params);
                methodInvoke.invoke(moduleObj, args, success, error);
            }
        } catch (Throwable e) {
            ChannelErrors.sendError(deviceDataApi, module, method, params, error, TYUniPluginError.METHOD_UNKNOWN);
            e.printStackTrace();
        }
    }

    /**
     * Releases the state held for this container in UniPluginManager.
     */
    void releaseContainer(UniContext deviceDataApi){
        UniPluginManager.getInstance().releaseContext(deviceDataApi);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
    }


    /**
     * Calls the named no-argument method on every plugin registered for the context. Each non-null
     * return is collected into a map keyed by the plugin's simple class name, and the caller is
     * answered once with either the whole map or a single error.
     */
    void collectPluginData(UniContext deviceDataApi, String method, ITYUniChannelCallback success, ITYUniChannelCallback error){
        Map<String, ContainerPlugin> plugins = UniPluginManager.getInstance().getPlugins(deviceDataApi);
        if(plugins != null){
            // Starts with capacity 2 and grows as needed. The plugins map's own keys are not used;
            // entries are keyed by class name instead.
            Map result = new HashMap<>(2);
            // Set when any plugin's invocation throws. In that case the values already collected
            // are discarded and only METHOD_UNKNOWN is sent, even if other plugins succeeded.
            boolean flag = false;
            //收集所有module中该方法的非空返回值，没有该方法的module跳过
            for(Map.Entry<String, ContainerPlugin> item : plugins.entrySet()){
                Object ret = null;

                ContainerPlugin iBasePlugin = item.getValue();
                if(iBasePlugin != null){
                    Class clazz = iBasePlugin.getClass();
                    // The lookup uses the plugin's runtime class. Plugins without the method are
                    // skipped silently and add nothing to the result.
                    Method methodInvoke = MethodLookup.findMethod(clazz, method);
                    if(methodInvoke != null){
                        try {
                            // Invoked with no arguments, so a method that declares parameters
                            // throws IllegalArgumentException, which the catch below turns into
                            // the failure flag.
                            Object methodRet = methodInvoke.invoke(iBasePlugin);
                            if(methodRet != null){
                                ret = methodRet;
                                // Two plugins whose classes share a simple name, whether the same
                                // class or the same name in different packages, write to the same
                                // key, and the later one in iteration order wins. A null return
                                // adds no key at all.
                                result.put(iBasePlugin.getClass().getSimpleName(), ret);
                            }
                        }catch (Throwable e){
                            flag = true;
                        }
                    }
                }
            }
            // If no plugin has the method, or every one returned null, the result is empty and the
            // success callback still receives the JSON of an empty map.
            if(!flag){
                success.onResult(JSON.toJSONString(result));
            }else {
                ChannelErrors.sendError(deviceDataApi, error, TYUniPluginError.METHOD_UNKNOWN);
            }
        }else {
            // Only a null plugin map yields UNDEFINED_MODULE. An empty map reaches the success
            // branch above instead.
            ChannelErrors.sendError(deviceDataApi, error, TYUniPluginError.UNDEFINED_MODULE);
        }
    }


    /**
     * Forwards the activity result to each non-null plugin of the context in the map's iteration
     * order. No exception is caught, so a plugin that throws stops delivery to the plugins after
     * it. A null map means nothing is delivered.
     */
    void dispatchActivityResult(UniContext deviceDataApi, int requestCode, int resultCode, Intent data){
        Map<String, ContainerPlugin> plugins = UniPluginManager.getInstance().getPlugins(deviceDataApi);
        if(plugins != null){
            for(Map.Entry<String, ContainerPlugin> item : plugins.entrySet()){
                ContainerPlugin iBasePlugin = item.getValue();
                if(iBasePlugin == null){
                    continue;
                }
                iBasePlugin.onActivityResult(requestCode, resultCode, data);
            }
        }
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
    }

    /**
     * Permission results go only to the module registered under the name "TYUniAuthorizeManager",
     * obtained through createModule like any invoked module, not to every plugin. If no class is
     * registered under that name, a checked Exception is thrown, so callers must handle it.
     */
    void dispatchPermissionResult(UniContext deviceDataApi, int requestCode, String[] permissions, int[] grantResults) throws Exception {
        Class moduleClazz = UniPluginManager.getInstance().findModuleClass("TYUniAuthorizeManager");
        if (moduleClazz != null) {
            Object module = UniPluginManager.getInstance().createModule(deviceDataApi, "TYUniAuthorizeManager", moduleClazz);
            // An instance that does not implement ITYUniPermissionCallback, or a null one, fails
            // this check, and the result is dropped without error.
            if (module instanceof ITYUniPermissionCallback) {
                ITYUniPermissionCallback iTYUniPermissionCallback = (ITYUniPermissionCallback) module;
                iTYUniPermissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
        } else {
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            // Thrown only when the class lookup fails. A created module that cannot take the
            // callback is ignored silently in the branch above instead.
            throw new Exception("TYUniAuthorizeManager plugin not found!!");
        }
    }

    /**
     * Notifies every non-null plugin of the context that the container resumed.
     */
    void dispatchContainerResume(UniContext deviceDataApi){
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        // Plugins are fetched fresh on each event, so whatever UniPluginManager holds for the
        // context at this moment is what gets notified. A null map is skipped without error.
        Map<String, ContainerPlugin> plugins = UniPluginManager.getInstance().getPlugins(deviceDataApi);
        if(plugins != null){
            for(Map.Entry<String, ContainerPlugin> item : plugins.entrySet()){
                ContainerPlugin iBasePlugin = item.getValue();
                if(iBasePlugin == null){
                    continue;
                }
                // Exceptions from a plugin are not caught here, so one failing plugin prevents the
                // rest from being resumed.
                iBasePlugin.onContainerResume();
            }
        }
    }

    /**
     * Notifies every non-null plugin of the context that the container paused.
     */
    void dispatchContainerPause(UniContext deviceDataApi){
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        // Follows the same pattern as resume: a fresh lookup, null entries skipped, a null map
        // ignored.
        Map<String, ContainerPlugin> plugins = UniPluginManager.getInstance().getPlugins(deviceDataApi);
        if(plugins != null){
            for(Map.Entry<String, ContainerPlugin> item : plugins.entrySet()){
                ContainerPlugin iBasePlugin = item.getValue();
                if(iBasePlugin == null){
                    continue;
                }
                // An exception here propagates out of the loop and skips the remaining plugins.
                iBasePlugin.onContainerPause();
            }
        }
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
    }

    /**
     * Notifies every non-null plugin of the context that the container is being destroyed. It does
     * not release the context's state in UniPluginManager; that is done separately by
     * releaseContainer.
     */
    void dispatchContainerDestroy(UniContext deviceDataApi){
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        // Fetched through the same context lookup as the other lifecycle methods, so it relies on
        // the context's plugins still being registered at this point.
        Map<String, ContainerPlugin> plugins = UniPluginManager.getInstance().getPlugins(deviceDataApi);
        if(plugins != null){
            for(Map.Entry<String, ContainerPlugin> item : plugins.entrySet()){
                ContainerPlugin UniPlugin = item.getValue();
                if(UniPlugin == null){
                    continue;
                }
                // Exceptions from onContainerDestroy are not caught, so one failing plugin leaves
                // the plugins after it without a destroy notification.
                UniPlugin.onContainerDestroy();
            }
        }
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
    }

}
