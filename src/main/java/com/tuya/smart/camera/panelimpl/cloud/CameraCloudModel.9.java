package com.tuya.smart.camera.panelimpl.cloud;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.utils.IPCCameraUtils;
import com.tuya.smart.camera.utils.L;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudModel;
import com.tuyasmart.stencil.utils.MessageUtil;

import unnamed.Tracer;

/**
 * Bridges calls on the cloud camera to handler messages. Each operation posts one code, with 0 as
 * the second argument for success and 1 for failure, to a handler chosen per outcome. Every entry
 * point does nothing and posts nothing while mCloudCamera is null.
 */
public class CameraCloudModel extends BaseCloudModel implements ICameraCloudModel {

    private TimePieceBean mWaitingTimePiece;

    /**
     * This is assigned only by its initializer, and being private it cannot change outside this
     * class. setResumeMute therefore always re-applies 1.
     */
    private int muteValue = 1;

    /**
     * Re-applies the stored mute value to the cloud camera. A null callback is passed, so the
     * outcome is never reported. Nothing happens when there is no camera.
     */
    @Override
    public void setResumeMute() {
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        if (mCloudCamera != null) {
            mCloudCamera.setCloudMute(muteValue, null);
        }
    }

    @Override
    public void setWaitingTimePiece(TimePieceBean mWaitingTimePiece) {
        this.mWaitingTimePiece = mWaitingTimePiece;
    }

    /**
     * Captures a still image into the per-device folder given by recordSnapshotPath. The result
     * arrives as code 2017 rather than as a return value.
     */
    @Override
    public void snapshot() {
        // No camera means neither outcome of 2017 is ever posted. The caller hears nothing back.
        if (mCloudCamera == null) {
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            return;
        }
        // The snapshot path is derived from getDevId() on every call, so each device writes to its
        // own folder.
        mCloudCamera.snapshot(IPCCameraUtils.recordSnapshotPath(getDevId()), new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String userData) {
                // Both outcomes use code 2017; the second argument, 0 here and 1 on failure, tells
                // them apart. Only success carries userData.
                mSnapshotHandler.sendMessage(MessageUtil.getMessage(2017, 0, userData));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                // Failure goes to mHandler rather than mSnapshotHandler, under the same code 2017
                // with second argument 1. errCode is not passed on.
                mHandler.sendMessage(MessageUtil.getMessage(2017, 1));
            }
        });
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
    }

    /**
     * Starts a cloud download of the span given by startTime and duration into the per-device
     * folder from recordPathSupportQ. Outcomes arrive as 2200 for the start result, 2201 for
     * progress and 2202 for the finish result. This method does not consult isDownloading before
     * asking the camera to start.
     */
    @Override
    public void startCloudDataDownload(long startTime, long duration) {
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        // With no camera nothing is posted under 2200, 2201 or 2202, and isDownloading is left as
        // it was. A caller waiting on the start result gets no message at all.
        if (mCloudCamera == null) {
            return;
        }
        // The file name is "download_" plus the current epoch milliseconds, for example
        // "download_1700000000123", so two calls in the same millisecond produce the same name.
        // The three callbacks that follow are, in order, the start result, progress ticks and the
        // finish result.
        mCloudCamera.startCloudDataDownload(startTime, duration,
                IPCCameraUtils.recordPathSupportQ(getDevId()),
                "download_" + System.currentTimeMillis(), new OperationCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String s, Object o) {
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        L.e("CameraCloudModel", " startCloudDataDownload onSuccess");
                        // isDownloading turns true only here, after the camera confirms the start.
                        // Every other outcome in this class clears it, including a failed start,
                        // either finish result and either stop result. The flag is written before
                        // the message is posted, so whoever handles 2200 already sees true.
                        isDownloading = true;
                        mDownloadSuccessHandler.sendMessage(MessageUtil.getMessage(2200, 0));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode, Object o) {
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        L.e("CameraCloudModel", " startCloudDataDownload onFailure= " + errCode);
                        isDownloading = false;
                        // A failed start carries errCode as the third argument of 2200 with 1. The
                        // success message for 2200 carries nothing beyond the 0.
                        mDownloadFailureHandler.sendMessage(MessageUtil.getMessage(2200, 1, errCode));
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                    }
                }, new ProgressCallBack() {
                    @Override
                    public void onProgress(int sessionId, int requestId, int progress, Object userData) {
                        L.e("CameraCloudModel", " startCloudDataDownload onProgress= " + progress);
                        // Each progress tick posts its raw value under 2201 and leaves
                        // isDownloading untouched. Progress alone therefore never marks a download
                        // as running or finished.
                        mDownloadProgressHandler.sendMessage(MessageUtil.getMessage(2201, 0, progress));
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                    }
                }, new OperationCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String path, Object userData) {
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        L.e("CameraCloudModel", " startCloudDataDownload Finished onSuccess");
                        // Finishing clears isDownloading on both outcomes. Only success carries
                        // the saved file path, as the third argument of 2202 with 0; failure sends
                        // 1 and errCode instead.
                        isDownloading = false;
                        mFinishSuccessHandler.sendMessage(MessageUtil.getMessage(2202, 0, path));
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode, Object userData) {
                        L.e("CameraCloudModel", " startCloudDataDownload Finished onFailure= " + errCode);
                        // This mirrors the success branch: the flag is cleared before the message
                        // is posted, so the handler for 2202 sees false either way.
                        isDownloading = false;
                        mFinishFailureHandler.sendMessage(MessageUtil.getMessage(2202, 1, errCode));
                    }
                });
    }

    /**
     * Records cloud playback to a local MP4 under recordPath, not the recordPathSupportQ folder
     * that downloads use. The file is named with the current epoch milliseconds, for example
     * "1700000000123". Success and failure go to separate handlers as 2019 and 2018, sent as empty
     * messages without extra arguments.
     */
    @Override
    public void startCloudRecordLocalMP4() {
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();

        // With no camera this returns before any recording starts. Neither 2019 nor 2018 is posted
        // and isRecording keeps its previous value.
        if (mCloudCamera == null) {
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            return;
        }

        mCloudCamera.startRecordLocalMp4(IPCCameraUtils.recordPath(getDevId()),
                String.valueOf(System.currentTimeMillis()), new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // isRecording turns true only after the camera confirms the start, and before 2019
                // is posted. The handler therefore sees true.
                isRecording = true;
                mRecordStartHandler.sendEmptyMessage(2019);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                // A refused start is reported through the stop handler with 2018, the same code a
                // stop would use. Listeners cannot tell a failed start from an ordinary stop by
                // this message alone. isRecording is cleared first, so it already reads false when
                // 2018 is handled.
                isRecording = false;
                mRecordStopHandler.sendEmptyMessage(2018);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
            }
        });
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
    }

    /**
     * Asks the camera to stop the running download. Either outcome clears isDownloading and posts
     * 2203, with 0 for success and 1 for failure.
     */
    @Override
    public void stopCloudDataDownload() {
        // With no camera this returns without posting 2203, so isDownloading keeps whatever value
        // it had. A true left by an earlier start stays true.
        if (mCloudCamera == null) {
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            return;
        }
        mCloudCamera.stopCloudDataDownload(new OperationCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String s, Object o) {
                L.e("CameraCloudModel", " stopCloudDataDownload Finished onSuccess");
                // Cleared before posting, as in the download callbacks, so the handler for 2203
                // sees false.
                isDownloading = false;
                mStopSuccessHandler.sendMessage(MessageUtil.getMessage(2203, 0));
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode, Object o) {
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                L.e("CameraCloudModel", " stopCloudDataDownload Finished onFailure= " + errCode);
                isDownloading = false;
                // Unlike the download failures, this message carries no errCode; the code reaches
                // only the log line above.
                mStopFailureHandler.sendMessage(MessageUtil.getMessage(2203, 1));
            }
        });
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
    }
}
