/*
 * Fetches the scene list for the family's current home and reports it through the base model's
 * result calls: code 1 with the list on success, code 2 with the error code and message on
 * failure. These codes are the ones OneClickExcutePresenter.handleMessage switches on. The use
 * case comes from SmartExperienceProvider and may be null, in which case loadScenes does nothing
 * and no result is reported.
 */
package unnamed

import android.content.Context

import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.community.smartexperience.api.ISmartExperienceUseCase
import com.tuya.smart.community.smartexperience.api.callback.ITuyaSmartExperienceResultCallback
import com.tuya.smart.community.smartexperience.model.IOneClickExcuteModel
import com.tuya.smart.home.sdk.bean.scene.SceneBean

class OneClickExcuteModel(context: Context, mHandler: SafeHandler) : BaseModel(context, mHandler), IOneClickExcuteModel {
    private val useCase: ISmartExperienceUseCase? = SmartExperienceProvider.create().useCase
    /**
     * Looked up by class name and cast; the home id is read from it on every load rather than
     * cached.
     */
    private val familyService = AppContextProvider.getServiceManager().getService(AbsFamilyService::class.java.name) as AbsFamilyService

    override fun loadScenes(){
        useCase?. getSceneList(getFamilyId(), object: ITuyaSmartExperienceResultCallback<List<SceneBean>> {
            override fun onSuccess(result: List<SceneBean>?) {
                this@OneClickExcuteModel.resultSuccess(1, result)
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                this@OneClickExcuteModel.resultError(2, errorCode, errorMsg)
            }
        })
    }

    override fun onDestroy() {

    }

    private fun getFamilyId(): Long {
        return familyService.getCurrentHomeId()
    }
}
