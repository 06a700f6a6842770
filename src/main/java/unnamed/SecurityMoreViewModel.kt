package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService

/**
 * The security "more" page's state: the current home's cloud service (its type, and whether it is set up) and its
 * cloud storage (its id, and whether it is set up), read from the cloud on each refresh; a failure's message is
 * the toast. No file names the request: `tuya.m.security.vas.service.state.get` is this build's own.
 */
class SecurityMoreViewModel : ViewModel() {
    private val cloudServiceState = MutableLiveData<Boolean?>()
    private val serviceType = MutableLiveData<String>()
    private val cloudStorageId = MutableLiveData<String>()
    private val cloudStorageState = MutableLiveData<Boolean?>()
    private val toastMessage = MutableLiveData<String>()
    private val business = Business()

    fun getCloudServiceState(): LiveData<Boolean?> = cloudServiceState

    fun getServiceType(): LiveData<String> = serviceType

    fun getCloudStorageId(): LiveData<String> = cloudStorageId

    fun getCloudStorageState(): LiveData<Boolean?> = cloudStorageState

    fun getToastMessage(): LiveData<String> = toastMessage

    fun refreshData() {
        val familyService = MicroContext.getServiceManager()
            .getService<AbsFamilyService>(AbsFamilyService::class.java.name) ?: return
        val params = ApiParams("tuya.m.security.vas.service.state.get", "1.0")
        params.gid = familyService.currentHomeId
        business.asyncRequest(params, ServiceStateBean::class.java, object : Business.ResultListener<ServiceStateBean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ServiceStateBean?, apiName: String?) {
                toastMessage.postValue(bizResponse?.errorMsg ?: "")
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ServiceStateBean?, apiName: String?) {
                val state = bizResult ?: ServiceStateBean()
                serviceType.postValue(state.serviceType ?: "")
                // A home without a cloud service has no state: the page hides the row.
                cloudServiceState.postValue(if (state.serviceType.isNullOrEmpty()) null else state.serviceActive)
                cloudStorageId.postValue(state.storageId ?: "")
                cloudStorageState.postValue(if (state.storageId.isNullOrEmpty()) null else state.storageActive)
            }
        })
    }

    override fun onCleared() {
        business.onDestroy()
    }

    /** The cloud's answer: the service's type and whether it is set up, the storage's id and whether it is set up. */
    class ServiceStateBean {
        var serviceType: String? = null
        var serviceActive: Boolean = false
        var storageId: String? = null
        var storageActive: Boolean = false
    }
}
