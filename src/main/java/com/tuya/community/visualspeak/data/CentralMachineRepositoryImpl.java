/*
 * Adapts the domain-level central-machine repository to an ITuyaCommunityCentralMachine SDK
 * object, so the layers above never handle SDK callback or bean types. Each public method reads
 * fields from its request object and passes them to the SDK, either as plain arguments or in a
 * String map. It wraps the caller's nullable callback in an SDK callback that forwards success and
 * failure. Only the device-list path reshapes data, mapping SDK beans to domain devices through
 * the shared converter. The SDK object and the converter are fixed per instance by the
 * constructor; when the SDK object is null, each method returns without calling the SDK or the
 * caller's callback.
 */
package com.tuya.community.visualspeak.data;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityCentralMachine;
import com.tuya.community.android.visualspeak.bean.TYCentralMachineBean;
import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakCallback;
import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakResultCallback;
import com.tuya.community.visualspeak.domain.VisualSpeakDevice;
import com.tuya.community.visualspeak.domain.repository.CentralMachineRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CentralMachineConverter;
import unnamed.Tracer;
import unnamed.CentralMachineAvailableRequest;
import unnamed.StartVisualSpeakRequest;
import unnamed.CancelCallRequest;
import unnamed.HangUpRequest;
import unnamed.CentralMachineListRequest;

/**
 * 作用：ITuyaCommunityCentralMachine 相应接口的实现
 */
public class CentralMachineRepositoryImpl implements CentralMachineRepository {
    /**
     * The SDK entry point that every method forwards to. It is neither private nor final, so code
     * in the same package can replace or clear it after construction. Each method reads it once,
     * at the moment of its own null check. Setting it to null therefore turns later calls into
     * silent no-ops, but does not affect SDK requests already in flight.
     */
    ITuyaCommunityCentralMachine centralMachine;

    /**
     * Shared by all calls on this instance, but read only by the success branch of getDeviceList.
     * None of the other four methods reshape their results, so they never touch it.
     */
    CentralMachineConverter converter;

    /**
     * The SDK object is stored without a null check. Passing null builds a working instance whose
     * methods all do nothing: none of them reports an error, and none invokes the caller's
     * callback.
     */
    public CentralMachineRepositoryImpl(ITuyaCommunityCentralMachine centralMachine) {
        this.centralMachine = centralMachine;
        // The converter is created here rather than passed in, so each repository instance owns
        // its own converter. The converter is not shared with other repositories, and a caller
        // cannot substitute it.
        converter = new CentralMachineConverter();
    }

    /**
     * 获取中央机列表
     *
     * @param request  请求体 包含了社区ID信息的request pojo
     * @param callback 请求后的回调
     */
    @Override
    public void getDeviceList(@NotNull CentralMachineListRequest request, @Nullable final ICommunityVisualSpeakResultCallback<List<VisualSpeakDevice>> callback) {
        // These Tracer calls run before the null check, so they happen on every call, including
        // when centralMachine is null and nothing else runs.
        Tracer.record(0);
        Tracer.tick();
        // When the SDK object is missing, the method returns without calling the callback. A
        // caller that waits on the callback to continue gets no reply at all, not a failure code.
        if (centralMachine != null) {
            // Only the community id is taken from the request. The SDK reports back through the
            // anonymous callback below, which captures the caller's callback; for that capture,
            // the callback parameter is declared final.
            centralMachine.getDeviceList(request.getCommunityId(), new ITuyaCommunityResultCallback<List<TYCentralMachineBean>>() {
                @Override
                public void onSuccess(List<TYCentralMachineBean> result) {
                    // 对数据类型进行转化，然后再返回给上层
                    if (callback != null) {
                        // Conversion runs only when there is a callback to receive the result, so
                        // no list is built for a null callback. How a null or empty bean list is
                        // mapped is decided by the converter, not by this method. The converted
                        // list goes to the caller's onSuccess.
                        callback.onSuccess(converter.toDeviceList(result));
                    }
                }

                // The failure path does no conversion. The SDK's code and error strings reach the
                // caller unchanged, so callers see the SDK's own error vocabulary.
                @Override
                public void onFailure(String code, String error) {
                    if (callback != null) {
                        // The caller's onFailure runs before the Tracer calls that follow it. If
                        // that callback throws, the remaining Tracer calls in this method are
                        // skipped.
                        callback.onFailure(code, error);
                    }
                    // These Tracer calls run after the failure has been forwarded, whether or not
                    // a callback was supplied. The success branch above has no matching calls.
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                }
            });
        }
    }

    /**
     * 检测中央机是否在线
     *
     * @param request  请求体包含项目信息、设备信息
     * @param callback 请求后的回调
     */
    @Override
    public void checkCentralMachineAvailable(@NotNull CentralMachineAvailableRequest request, @Nullable final ICommunityVisualSpeakResultCallback<Integer> callback) {
        // This long run of Tracer calls happens synchronously, before the SDK object is checked.
        // It therefore runs in full even when centralMachine is null and the method ends up doing
        // nothing else.
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        // Same guard as the other methods: with no SDK object, the availability check is never
        // sent and the callback is never invoked.
        if (centralMachine != null) {
            // The project id and the device id are passed positionally in that order, and both are
            // Strings, so the compiler cannot catch a swap. Reordering them would send the project
            // id where the device id belongs. The Integer result is not interpreted here; what its
            // values mean is up to the SDK.
            centralMachine.checkCentralMachineAvailable(request.getProjectId(), request.getDeviceId(), new ITuyaCommunityResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer result) {
                    // The Tracer calls on the success path come in two runs, one before and one
                    // after the result is forwarded. Both runs execute regardless of whether the
                    // caller supplied a callback.
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    // The Integer is passed through as a reference and never unboxed here. A null
                    // result would therefore reach the caller as null instead of raising an
                    // exception inside this callback.
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                    // This run follows the caller's onSuccess, so it is skipped if that callback
                    // throws.
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                }

                @Override
                public void onFailure(String code, String error) {
                    // The failure path mirrors the success path: Tracer calls before and after,
                    // with the code and error forwarded in between.
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    // The code and error go to the caller untouched. No retry or fallback is
                    // attempted when the availability check fails.
                    if (callback != null) {
                        callback.onFailure(code, error);
                    }
                    // These run only after the caller's onFailure returns normally.
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                }
            });
        }
    }

    /**
     * 通话开始信令，通知中央机和设备
     *
     * @param request  请求体包含通话设备、 社区信息
     * @param callback 请求后的回调
     */
    @Override
    public void startVisualSpeak(@NotNull StartVisualSpeakRequest request, @Nullable final ICommunityVisualSpeakResultCallback<String> callback) {
        // Like checkCentralMachineAvailable, startVisualSpeak runs a fixed Tracer sequence before
        // it looks at the SDK object. This sequence runs even when no call is started.
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        // Without an SDK object no call is started and the callback is never invoked. The Tracer
        // run after this block still executes.
        if (centralMachine != null) {
            // A fresh map is built on each call, so parameters from one call cannot leak into
            // another. HashMap accepts null values, so a null device or community id is stored as
            // null rather than rejected here. Unlike hangUp and cancelCall, this map has no "sn"
            // entry.
            Map<String, String> params = new HashMap<>();
            params.put("device_id", request.getDeviceId());
            params.put("community_id", request.getCommunityId());
            // The SDK's call method receives the map and answers with a String. That String is
            // handed to the caller as is, with no parsing or validation in this class.
            centralMachine.call(params, new ITuyaCommunityResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // The success path runs Tracer calls on both sides of the forwarded result.
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    if (callback != null) {
                        // The String is forwarded unchanged. Any follow-up step, such as a later
                        // hangUp or cancelCall, is left to the caller, which must supply its own
                        // device id, community id and sn.
                        callback.onSuccess(result);
                    }
                    // This run follows the caller's onSuccess and is skipped if that callback
                    // throws.
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                }

                @Override
                public void onFailure(String code, String error) {
                    // On this failure path the Tracer calls come only before the error is
                    // forwarded; nothing runs after it.
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    // The caller learns of a failed start only through this callback. If the
                    // callback is null the failure is dropped, since nothing else records it here.
                    if (callback != null) {
                        callback.onFailure(code, error);
                    }
                }
            });
        }
        // This trailing run executes once centralMachine.call returns, or straight away when the
        // SDK object is null. If the SDK replies on another thread, it may come before or after
        // the callback above, depending on when that reply arrives.
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
    }

    /**
     * 挂断电话，通知中央机和设备
     */
    @Override
    public void hangUp(@NotNull HangUpRequest request, @Nullable final ICommunityVisualSpeakCallback callback) {
        // hangUp has no Tracer calls before its null check. The method starts directly with the
        // guard and does nothing when the SDK object is missing.
        if (centralMachine != null) {
            // 封装中央机接口需求的参数
            Map<String, String> params = new HashMap<>();
            // The same three keys are built for hangUp and cancelCall: device id, community id and
            // sn. startVisualSpeak builds its map without an sn.
            params.put("device_id", request.getDeviceId());
            params.put("community_id", request.getCommunityId());
            // The sn comes from the request; this class neither creates nor stores it. The caller
            // must carry it from earlier in the session.
            params.put("sn", request.getSn());

            // ISuccessFailureCallback's success carries no payload, so hangUp can report only
            // whether it worked, not any result value.
            centralMachine.hangUp(params, new ISuccessFailureCallback() {
                @Override
                public void onSuccess() {
                    // Success is forwarded with no Tracer calls, unlike the failure branch below.
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(String code, String error) {
                    // The failure branch runs Tracer calls both before and after forwarding the
                    // error, the same shape as checkCentralMachineAvailable's failure path.
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    // The code and error strings are forwarded unchanged. A failed hang-up is
                    // reported but not retried.
                    if (callback != null) {
                        callback.onFailure(code, error);
                    }
                    // This run is skipped if the caller's onFailure throws.
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.record(0);
                    Tracer.tick();
                    Tracer.tick();
                }
            });
        }
    }

    /**
     * 取消通话，通知中央机和设备
     */
    @Override
    public void cancelCall(@NotNull CancelCallRequest request, @Nullable final ICommunityVisualSpeakCallback callback) {
        // cancelCall has a leading Tracer run, where hangUp has none. Apart from that and the SDK
        // method it calls, cancelCall is built the same way as hangUp.
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        // With no SDK object the cancel request is not sent and the callback is never invoked. The
        // trailing Tracer run below still executes.
        if (centralMachine != null) {
            // The map is built fresh for each call and carries the same three keys as hangUp's
            // map. Null ids are kept as null values, since HashMap allows them.
            Map<String, String> params = new HashMap<>();
            params.put("device_id", request.getDeviceId());
            params.put("community_id", request.getCommunityId());
            params.put("sn", request.getSn());

            // The only difference in the request from hangUp is which SDK method receives the map.
            // The two are handled in parallel but are separate operations on the SDK side.
            centralMachine.cancel(params, new ISuccessFailureCallback() {
                @Override
                public void onSuccess() {
                    // The payload-free success is forwarded directly, with no Tracer calls.
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(String code, String error) {
                    // The code and error go to the caller unchanged.
                    if (callback != null) {
                        callback.onFailure(code, error);
                    }
                    // This single Tracer call runs after forwarding, whether or not a callback
                    // exists. It is skipped if the caller's onFailure throws.
                    Tracer.record(0);
                }
            });
        }
        // This trailing run executes once cancel returns, or straight away when the SDK object is
        // null. Its order relative to the SDK callbacks depends on whether the SDK replies before
        // returning.
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
    }
}
