package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.tuya.smart.activator.network.request.api.bean.TyPidGuideInfoBean
import com.tuya.smart.activator.ui.kit.utils.fileprovider.ModeConfigHolder
import com.tuya.smart.activator.wifi.reset.R
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.commonbiz.api.family.AbsFamilyService

/**
 * The reset guide page's state: the ways of pairing to choose from, the device's guide, and, once the device is
 * reset, a pairing token for the current home from the cloud (the page goes on with it) or the cloud's error.
 */
class FragmentViewModel(application: Application) : AndroidViewModel(application) {
    class ErrorTip(val errorCode: String?, val errorMsg: String?)

    var guideInfoBean: TyPidGuideInfoBean? = null
        private set
    var navController: NavController? = null
        private set

    val modeResource = LinkModeResource(application)
    val modeList = MutableLiveData<List<ModePopupMenu.ModeItem>>()
    val showStepMode = MutableLiveData<Boolean>()
    val showBleTip = MutableLiveData<Unit>()
    val showSwitchMode = MutableLiveData<Unit>()
    val loading = MutableLiveData<Boolean>()
    val errorTip = MutableLiveData<ErrorTip>()
    val quitActivity = MutableLiveData<Unit>()
    val token = MutableLiveData<String>()

    private val business = ActivatorBusiness()

    fun setupNavController(navController: NavController?) {
        this.navController = navController
    }

    fun setupGuideInfo(guideInfoBean: TyPidGuideInfoBean?) {
        this.guideInfoBean = guideInfoBean
    }

    /** Offers the ways of pairing the app has. */
    fun start() {
        modeList.value = ActivatorLinkMode.values().filter { ModeConfigHolder.getInstance().isSupported(it.type) }
            .map { ModePopupMenu.ModeItem(it.type, modeResource.getModeTitle(it.type)) }
    }

    /** Another way was chosen: the ways are offered again with it checked. */
    fun onModeChanged(modeType: Int) {
        start()
    }

    /** The device is reset: a pairing token for the current home. */
    fun requestToken() {
        val homeId = ServiceLocator.getService(AbsFamilyService::class)?.currentHomeId ?: 0L
        loading.value = true
        business.createToken(homeId, object : Business.ResultListener<String> {
            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                loading.value = false
                token.value = bizResult
            }

            override fun onFailure(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                loading.value = false
                errorTip.value = ErrorTip(bizResponse?.errorCode, bizResponse?.errorMsg)
            }
        })
    }

    override fun onCleared() {
        business.onDestroy()
    }

    /** The names of the ways of pairing, and whether any has a step-by-step guide. */
    class LinkModeResource(private val application: Application) {
        fun getModeTitle(type: Int): String = application.getString(
            if (type == ActivatorLinkMode.AP.type) R.string.ty_activator_mode_ap else R.string.ty_activator_mode_ez
        )

        fun getModeDesc(type: Int): String = application.getString(
            if (type == ActivatorLinkMode.AP.type) R.string.ty_activator_mode_ap_desc else R.string.ty_activator_mode_ez_desc
        )

        fun isEnabled(): Boolean =
            ActivatorLinkMode.values().any { ResetGuideProvider.getPresenter().getSteps(it.type).isNotEmpty() }
    }
}
