/*
 * Times camera panel actions and reports the results to a statistics service. A caller starts a
 * measurement with setTrackEventTime(type). It ends it with setTrackEventTimingEnd, which reports
 * the elapsed milliseconds, or with setTrackEventDownloadRate, which reports a file's size divided
 * by the elapsed time. Both end calls clear the shared start time and type, so each start leads to
 * at most one report, and an end call with no start sends nothing. Only one measurement is held at
 * a time, so a second start replaces one that has not finished.
 */
package com.tuya.smart.camera.base.event

import android.os.SystemClock
import android.text.TextUtils
import com.tuya.smart.api.MicroContext
import com.tuya.smart.camera.utils.FileUtils
import com.tuya.smart.statapi.StatService

object TYCameraPanelEventReportManager {

    /**
     * The cast is to a nullable type, and every event call uses ?., so events are skipped when no
     * StatService is found.
     */
    val statService: StatService? =
        MicroContext.getServiceManager().findServiceByInterface(StatService::class.java.name) as StatService?

    private var trackStartTime=0L
    /**
     * An empty value means no measurement is running.
     */
    var trackEventType=""
        private set
    //设备直播
    const val TYCameraSKYEvent_DevicePreview="device Preview outflow time"
    //云直播
    const val TYCameraSKYEvent_CloudPreview="cloud Preview outflow time"
    //回放
    const val TYCameraSKYEvent_PlaybackPreview="playback Preview outflow time"
    //设备列表返回
    const val TYCameraSKYEvent_ReturnPreview="return device Preview outflow time"
    //云存储返回
    const val TYCameraSKYEvent_ReturnCloudPreview="return cloud Preview outflow time"
    //云存储检测框
    const val TYCameraSKYEvent_CloudMotionDetect="cloud motion select Preview outflow time"
    //日期选择
    const val TYCameraSKYEvent_PlaybackChooseDatePreview="playback choose date Preview outflow time"
    //录制回放
    const val TYCameraSKYEvent_PlaybackDrawPreview="playback draw Preview outflow time"
    //云存储下载速度
    const val TYCameraSKYEvent_CloudDownloadRate="cloud video download rate"

    const val TYCameraSKYEvent_RNDevicePreview="device RN Preview outflow time"
    const val TYCameraSKYEvent_RNReturnPreview="return device RN Preview outflow time"

    fun setTrackEventTime(type:String){
        // elapsedRealtime is monotonic, so changes to the wall clock do not affect the measured
        // interval.
        trackStartTime=SystemClock.elapsedRealtime()
        trackEventType=type
    }

    //视频下载速度
    fun setTrackEventDownloadRate(path:String){
        if(trackStartTime>0 && !TextUtils.isEmpty(trackEventType)) {

            val endTime=SystemClock.elapsedRealtime()

            val consumptionTime=endTime - trackStartTime

            val size=FileUtils.getFileSizeKB(path)

            // Worked example: 2048 KB over 4000 ms gives 2048 / 4.0 = 512.0. If no time has
            // passed, the float division yields Infinity or NaN rather than throwing.
            val rate=size/(consumptionTime / 1000F)

            val customValues: MutableMap<String, Any> = HashMap()
            // String.format uses the default locale, so the decimal separator may be a comma.
            customValues["text"]= String.format("%.2f KB/S",rate)

            statService?.event("ty_u3fuztfmu521u7kdoajrrqw6cistskaf", customValues)
        }

        // The reset runs even when nothing was reported, so a stale start is never reused.
        trackStartTime=0
        trackEventType=""
    }

    fun setTrackEventTimingEnd(){

        if(trackStartTime>0 && !TextUtils.isEmpty(trackEventType)) {

            val endTime=SystemClock.elapsedRealtime()

            val consumptionTime=endTime - trackStartTime
            sendTrackEvent("ty_no815qcd3p4ljcghik7g44nezk3ciec8",trackEventType,consumptionTime)
        }

        trackStartTime=0
        trackEventType=""
    }

    private fun sendTrackEvent(eventId:String,type:String,time: Long){
        val map: MutableMap<String, Any> = HashMap()
        map["type"] = type
        // This is the elapsed time in milliseconds from SystemClock.elapsedRealtime.
        map["consumption_time"] = time

        statService?.event(eventId, map)
    }

}
