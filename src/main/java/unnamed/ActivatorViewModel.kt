package unnamed

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.community.device.PairingRadio
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.homepage.repo.api.AbsHomeRepoService
import com.tuya.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The search page's state, kept for all its pages: the pairing way it runs (`config_mode`), the pairing itself (a
 * token from the cloud, the network sent to the devices around, then the cloud asked every two seconds for the
 * devices bound with the token until the time is up), the devices found and the errors, and the ask to leave.
 */
class ActivatorViewModel(application: Application) : AndroidViewModel(application) {
    private var activeIndex = 0

    /** True asks the page to leave (after the user confirms). */
    val booleanLiveData = MutableLiveData<Boolean>()

    /** Each device bound, with the mode it was paired in. */
    val deviceFoundFlow = MutableSharedFlow<Pair<ActivatorMode, DeviceBean>>(replay = 16)

    /** Why the pairing failed. */
    val activeErrorFlow = MutableSharedFlow<TyDeviceActiveErrorBean>(replay = 1)

    /** The devices bound so far. */
    val activeDevices = ArrayList<DeviceBean>()

    /** The Bluetooth scan asked for; no Bluetooth radio is in the build, so it finds nothing. */
    private var scanRequest: ScanRequestBuilder? = null

    private val business = ActivatorBusiness()
    private val scope = MainScope()

    /** The unique id of each device the double scan finds. */
    val devIdLiveData = MutableLiveData<String>()

    /** The double scan's key: the scan asked for, null when none runs. */
    fun getDoubleCheckKey() = scanRequest

    private class CloudError(val code: String?, message: String?) : Exception(message)

    fun setActiveIndex(index: Int) {
        activeIndex = index
    }

    fun getActiveIndex() = activeIndex

    fun startScan(builder: ScanRequestBuilder, modes: List<ActivatorMode>) {
        scanRequest = builder
    }

    fun stopScan() {
        scanRequest = null
    }

    fun startActive(builder: ActivatorBuilder) {
        scope.launch {
            try {
                val token = builder.token ?: request<String> { business.createToken(builder.homeId, it) }
                withContext(Dispatchers.IO) { PairingRadio.broadcast(builder.ssid, builder.password, token) }
                val end = SystemClock.elapsedRealtime() + builder.timeout
                while (true) {
                    val bound = request<JSONObject> { business.devicesByToken(token, it) }
                        .getJSONArray("successDevices").toJavaList(DeviceBean::class.java)
                    if (bound.isNotEmpty()) {
                        // the devices are the home's now: its relation listeners (the device list) hear of it
                        ServiceLocator.getService(AbsHomeRepoService::class)?.getHomeDeviceCoreProxy()
                            ?.getHome(builder.homeId)?.notifyRelationUpdate()
                        for (device in bound) {
                            activeDevices.add(device)
                            deviceFoundFlow.emit(builder.mode to device)
                        }
                        return@launch
                    }
                    if (SystemClock.elapsedRealtime() >= end) {
                        throw CloudError(DEVICE_NOT_FOUND, null)
                    }
                    delay(POLL_INTERVAL)
                }
            } catch (e: CloudError) {
                activeErrorFlow.emit(TyDeviceActiveErrorBean().apply {
                    mode = builder.mode
                    errCode = e.code
                    errMsg = e.message
                })
            }
        }
    }

    private suspend fun <T> request(send: (Business.ResultListener<T>) -> Unit): T = suspendCancellableCoroutine { continuation ->
        send(object : Business.ResultListener<T> {
            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: T, apiName: String?) {
                continuation.resume(bizResult)
            }

            override fun onFailure(bizResponse: BusinessResponse?, bizResult: T, apiName: String?) {
                continuation.resumeWithException(CloudError(bizResponse?.errorCode, bizResponse?.errorMsg))
            }
        })
    }

    override fun onCleared() {
        scope.cancel()
        business.onDestroy()
    }

    companion object {
        /** The found ids and the error flow of a view model, as the scan callback reads them. */
        fun getDevIdLiveData(viewModel: ActivatorViewModel) = viewModel.devIdLiveData

        fun getActiveErrorFlow(viewModel: ActivatorViewModel) = viewModel.activeErrorFlow

        const val DEVICE_NOT_FOUND = "device_not_found"
        private const val POLL_INTERVAL = 2000L
    }
}
