package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * Pluggable communication pipeline.
 * Rule: When a channel is available, send using the current channel;
 * otherwise, check if the next channel is available. If a pipeline is not available, it is not responsible for handling callback errors itself;
 * the same applies to subsequent nodes; if all nodes are unavailable, a “send failure” will be returned.
 * The distribution logic uses a linked list.
 */
public abstract class TuyaCommPipeline {

    public TuyaCommPipeline nextPipeline;

    public DeviceCallback connection;

    public String pipelineName;

    public TuyaCommPipeline(String pipelineName, DeviceCallback connection) {
        this.connection = connection;
        this.pipelineName = pipelineName;
    }

    /**
     * Walks the chain until a node is available; only the last node reports failure, so the
     * callback fires at most once.
     */
    public void publishDps2(String dps, IResultCallback callback) {

        if (isAvailable()) {
            L.d("TuyaCommPipeline", "publishDps() called with: dps = [" + dps + "], pipeline = [" + getPipelineName() + "]");
            doPublish(dps, callback);
        } else {
            L.w("TuyaCommPipeline", "publishDps: [" + getPipelineName() + "] not available, nextPipeLine = " + (nextPipeline != null ? nextPipeline.getPipelineName() : null));
            if (nextPipeline != null) {
                nextPipeline.publishDps2(dps, callback);
            } else {
                if (callback != null) {
                    // 11005 send error
                    callback.onError("11005", "send error");
                }
            }
        }
    }


    /**
     * Used only in log lines.
     */
    public abstract String getPipelineName();

    /**
     * 本地能力检查
     *
     * @return PipeLine能否发送
     */
    public abstract boolean isAvailable();


    public abstract void doPublish(String dps, IResultCallback callback);
}
