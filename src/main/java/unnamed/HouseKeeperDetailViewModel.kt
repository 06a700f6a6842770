/*
 * Wraps HouseKeeperBusiness so each request's answer lands in LiveData. Every load makes a fresh
 * LiveData and returns it, while all failures share one error LiveData. Success and failure go
 * through the same listener factory, so a failed load leaves its own LiveData without a value and
 * only the error info changes.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.community.housekeeper.domain.bean.HouseKeeperBean
import com.tuya.smart.community.housekeeper.domain.bean.HouseKeeperCommetLabelResp
import com.tuya.smart.community.housekeeper.domain.bean.HouseKeeperErrorInfoBean
import com.tuya.smart.community.housekeeper.domain.bean.HouseKeeperPostCommentResp

/**
 * The housekeepers of a house and one housekeeper's detail, the evaluation labels and posting an
 * evaluation. Each load answers on its own LiveData; every failure goes to the error info.
 */
class HouseKeeperDetailViewModel(application: Application) : AndroidViewModel(application) {
    private val business = HouseKeeperBusiness()
    private val errorInfo = MutableLiveData<HouseKeeperErrorInfoBean>()
    private var postResult = MutableLiveData<HouseKeeperPostCommentResp?>()

    fun getErrorInfo(): LiveData<HouseKeeperErrorInfoBean> = errorInfo

    /** The result of the last evaluation posted. */
    fun getPostResult(): LiveData<HouseKeeperPostCommentResp?> = postResult

    /**
     * The listener sets LiveData values directly, so the business callbacks must arrive on the
     * main thread. A null result on success is stored as null.
     */
    private fun <T> listener(data: MutableLiveData<T>) = object : Business.ResultListener<T> {
        override fun onFailure(response: BusinessResponse, result: T?, apiName: String?) {
            errorInfo.value = HouseKeeperErrorInfoBean(response.errorCode, response.errorMsg)
        }

        override fun onSuccess(response: BusinessResponse, result: T?, apiName: String?) {
            data.value = result
        }
    }

    fun loadHouseKeeperList(blockId: String, roomId: String?): LiveData<ArrayList<HouseKeeperBean>> {
        val data = MutableLiveData<ArrayList<HouseKeeperBean>>()
        business.getHouseKeeperList(blockId, roomId, listener(data))
        return data
    }

    fun loadHouseKeeperDetail(blockId: String, roomId: String?, houseKeeperId: String): LiveData<HouseKeeperBean> {
        val data = MutableLiveData<HouseKeeperBean>()
        business.getHouseKeeperDetail(blockId, roomId, houseKeeperId, listener(data))
        return data
    }

    fun loadCommentLabels(blockId: String): LiveData<HouseKeeperCommetLabelResp> {
        val data = MutableLiveData<HouseKeeperCommetLabelResp>()
        business.getCommentLabels(blockId, listener(data))
        return data
    }

    fun postComment(blockId: String, roomId: String, houseKeeperId: String, status: Int, labelCodes: String,
                    content: String): LiveData<HouseKeeperPostCommentResp?> {
        // Each post replaces the held LiveData, so a new observer does not first see the previous
        // post's result. getPostResult gives whichever one is current when it is called.
        postResult = MutableLiveData()
        business.postComment(blockId, roomId, houseKeeperId, status, labelCodes, content, listener(postResult))
        return postResult
    }

    override fun onCleared() {
        // This runs once when the owning screen's scope ends for good, not on configuration
        // changes, so requests continue across rotations.
        business.onDestroy()
    }
}
