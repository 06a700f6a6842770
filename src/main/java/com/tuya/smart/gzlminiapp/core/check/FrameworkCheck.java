/*
 * Makes sure the mini-app framework is available for the instance being checked before the check
 * chain moves on. It reads FrameworkManager's status once, calls MiniAppManager.prepare(), and
 * then takes one of three paths. It returns TO_NEXT at once when the status is 2 and the current
 * framework is usable, waits on the running download when the status is 1, and starts a new
 * download otherwise. The two asynchronous paths return WAITING. Their listeners later either
 * attach the framework to context.instance, report the instance through TrackReporter if it is not
 * yet reported, and call proceed, or pass the failed response on to the callback.
 */
package com.tuya.smart.gzlminiapp.core.check;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.gzlminiapp.core.api.callback.IGZLResultCallback;
import com.tuya.smart.gzlminiapp.core.app.MiniAppManager;
import com.tuya.smart.gzlminiapp.core.track.TrackReporter;

import unnamed.FrameworkManager;
import unnamed.Tracer;

/**
 * Check step that needs a CheckContext with a non-null instance, since every success path reads or
 * writes context.instance.
 */
public class FrameworkCheck extends CheckItem {
    /**
     * Returns TO_NEXT only on the synchronous path and WAITING in every other case, so the return
     * value alone never says whether loading the framework failed; that outcome reaches callback
     * later.
     */
    @Override
    /**
     * 检测框架
     * 小程序检测框架是否准备就绪：未就绪时等待或下载
     * @param context 检测上下文
     * @param callback 回调
     */
    public CheckResult check(final CheckContext context, final IGZLResultCallback<CheckResponse> callback) {
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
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
        Tracer.mark();
        // The status is sampled once and decides the path for this whole call. For example, 2 with
        // a usable framework returns at once, 1 waits on the running download, and 0 or any other
        // value starts a download.
        int status = FrameworkManager.getStatus();
        // prepare() is called on every path, before any branch is chosen.
        MiniAppManager.prepare();
        L.i("MiniAppCheck", "---- Framework status: " + status);

        // A status of 2 is not enough on its own. If isUsable rejects the framework, control falls
        // past the status 1 test (2 != 1) into the download branch, so an unusable framework
        // triggers a fresh download.
        if (status == 2) {
            if (FrameworkManager.isUsable(FrameworkManager.getFramework())) {
                // An already attached framework is kept here and only a missing one is filled in,
                // whereas both asynchronous listeners below always overwrite it.
                if (context.instance.getFramework() == null) {
                    // 设置框架
                    context.instance.setFramework(FrameworkManager.getFramework());
                }

                // The isReported guard means each of the three success paths reports the instance
                // only while it is still unreported.
                if (!context.instance.isReported()) {
                    TrackReporter.instance.report(context.instance);
                }
                // This is the only exit that continues without waiting; callback is not invoked on
                // this path.
                return CheckResult.TO_NEXT;
            }
        }

        // Status 1 registers a listener for the download already in progress instead of starting
        // another one.
        if (status == 1) {
            // 框架下载中，等待下载结果
            FrameworkManager.setDownloadCallback(new IGZLResultCallback<CheckResponse>() {
                @Override
                public void onResult(CheckResponse response) {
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
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.record(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.record(0);
                    Tracer.record(0);
                    Tracer.mark();
                    Tracer.record(0);
                    L.i("MiniAppCheck", "--Waiting-- Framework download ok.");
                    // The download callback is cleared with null before the response is examined,
                    // so this happens whether the download succeeded or failed.
                    FrameworkManager.setDownloadCallback(null);
                    // On success, the framework read from FrameworkManager at this moment is
                    // attached, replacing any earlier one; then the instance is reported if needed
                    // and proceed is called with the same context and callback.
                    if (response.success) {
                        // 设置框架
                        context.instance.setFramework(FrameworkManager.getFramework());

                        if (!context.instance.isReported()) {
                            TrackReporter.instance.report(context.instance);
                        }

                        proceed(context, callback);
                    } else {
                        // A failed response is passed through unchanged; with a null callback the
                        // failure is only logged and proceed is never called.
                        if (callback != null) {
                            callback.onResult(response);
                        }
                    }
                }
            });
        } else {
            // 下载框架
            FrameworkManager.download(new IGZLResultCallback<CheckResponse>() {
                // This listener is reached for status 0, for any status other than 1 and 2, and
                // for status 2 with an unusable framework; unlike the waiting path, it does not
                // clear any download callback.
                @Override
                public void onResult(CheckResponse response) {
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.record(0);
                    Tracer.mark();
                    Tracer.record(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.record(0);
                    Tracer.mark();
                    Tracer.mark();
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
                    Tracer.mark();
                    Tracer.record(0);
                    Tracer.mark();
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
                    Tracer.mark();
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
                    Tracer.record(0);
                    Tracer.mark();
                    Tracer.record(0);
                    Tracer.mark();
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
                    // The log records response.success, so a failed download shows false here
                    // before the response is forwarded.
                    L.i("MiniAppCheck", "--Waiting-- Framework download finish, status: " + response.success);
                    // Success is handled the same way as on the waiting path: attach the
                    // framework, report the instance once, then proceed.
                    if (response.success) {
                        // 设置框架
                        context.instance.setFramework(FrameworkManager.getFramework());

                        if (!context.instance.isReported()) {
                            TrackReporter.instance.report(context.instance);
                        }

                        proceed(context, callback);
                    } else {
                        // The failure is handed to the callback as received; no retry is made
                        // here.
                        if (callback != null) {
                            callback.onResult(response);
                        }
                    }
                }
            });
        }
        // Returned once the listener is registered or the download is started; the outcome reaches
        // callback only through the listener, which may run before or after this return.
        return CheckResult.WAITING;

    }
}
