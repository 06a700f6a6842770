/*
 * Collects a feedback type, text and picture list from the form view and posts them through a
 * FeedbackUseCase backed by FeedbackRepositoryImpl. The target project and room come from
 * projectId and roomId when both are non-empty, and otherwise from the current home found through
 * the family service. sendRequest shows loading first, and both SDK outcomes hide it before
 * reporting a result or a toast.
 */
package unnamed

import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackCallback
import com.tuya.smart.community.feedback.presenter.Presenter
import com.tuya.smart.community.feedback.view.IFeedbackCommitView

/**
 * 反馈提交表单的呈现器。
 */
class FeedbackCommitPresenter(
    val view: IFeedbackCommitView
) : Presenter {

    private val repository = FeedbackUseCase(FeedbackRepositoryImpl())
    /**
     * The nullable cast lets a missing service become null, and submitWithCurrentHome then treats
     * the home id as 0.
     */
    private val familyService = ServiceManager.getInstance().getService(AbsFamilyService::class.java.name) as AbsFamilyService?
    private var projectId: String? = null
    private var roomId: String? = null

    /**
     * 提交反馈项。
     */
    fun submitFeedback(type: FeedbackType, content: String?, pics: List<String>?) {
        // The mutable fields are copied into locals so that the null checks smart-cast them to
        // String for the request constructor.
        val currentProjectId = projectId
        val currentRoomId = roomId
        if (currentProjectId.isNullOrEmpty() || currentRoomId.isNullOrEmpty()) {
            // 若未提供项目/房间，则回退使用当前所选家庭。
            submitWithCurrentHome(type, content, pics)
        } else {
            sendRequest(PostFeedbackRequest(currentProjectId, currentRoomId, type, content, pics))
        }
    }

    private fun sendRequest(request: PostFeedbackRequest) {
        view.showLoading()
        repository.postFeedback(request, object : ICommunityFeedbackCallback {
            override fun onSuccess() {
                view.hideLoading()
                view.showCommitResult(true, null, null)
            }

            // The error code is dropped here, and only the message, which may be null, reaches the
            // toast.
            override fun onError(errorCode: String, errorMessage: String?) {
                view.hideLoading()
                view.showToast(errorMessage)
            }
        })
    }

    private fun submitWithCurrentHome(
        type: FeedbackType,
        content: String?,
        pics: List<String>?
    ) {
        // 从当前家庭获取项目和房屋信息后提交反馈。
        val homeId = familyService?.getCurrentHomeId() ?: 0L
        // A home id of 0 means there is no current home, so nothing is sent and the view gets no
        // loading, result or error.
        if (homeId != 0L) {
            val tuyaHome = TuyaCommunitySDK.newCommunityHomeInstance(homeId)
            val bean = tuyaHome.communityHomeBean
            // A null home bean also ends the submission silently, and its houseId is used as the
            // request's room id.
            if (bean != null) {
                sendRequest(
                    PostFeedbackRequest(
                        bean.projectId,
                        bean.houseId,
                        type,
                        content,
                        pics
                    )
                )
            }
        }
    }
}
