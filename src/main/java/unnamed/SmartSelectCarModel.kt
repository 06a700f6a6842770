/*
 * Loads the cars of a community from the use case and reports them through the base model's result
 * calls: code 1 with the list on success, code 2 with the error code and message on failure.
 * SmartSelectCarPresenter.handleMessage switches on these codes. onDestroy releases the use case
 * obtained when the model was built.
 */
package unnamed

import android.content.Context

import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.community.smartexperience.api.ISmartExperienceUseCase
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean
import com.tuya.smart.community.smartexperience.api.callback.ITuyaSmartExperienceResultCallback
import com.tuya.smart.community.smartexperience.model.ISmartSelectCarModel

class SmartSelectCarModel(context: Context, mHandler: SafeHandler) : BaseModel(context, mHandler), ISmartSelectCarModel{
    private val useCase: ISmartExperienceUseCase? = SmartExperienceProvider.create().useCase

    override fun onDestroy() {
        useCase ?. release()
    }

    /**
     * When useCase is null, no request is made and no result message follows.
     */
    override fun loadCars(communityCode: String?) {
        useCase ?. getCommunitySceneSubjects(communityCode, object: ITuyaSmartExperienceResultCallback<ArrayList<CommunitySceneSubjectsBean>> {
            override fun onSuccess(result: ArrayList<CommunitySceneSubjectsBean>?) {
                this@SmartSelectCarModel.resultSuccess(1, result)
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                this@SmartSelectCarModel.resultError(2, errorCode, errorMsg)
            }

        })
    }
}
