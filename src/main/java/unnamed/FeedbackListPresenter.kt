/*
 * Loads paged feedback records for the current home's project and house, and hands mapped view
 * models to the view. The project and house ids are resolved from the family service and the
 * community SDK on a load when they are not yet set. After that, refresh restarts at page 1 and
 * loadMore requests the next page. pageNum advances only when a load-more page comes back
 * non-empty, so a failed or empty page can be requested again.
 */
package unnamed

import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackResultCallback
import com.tuya.smart.community.feedback.presenter.Presenter
import com.tuya.smart.community.feedback.view.IFeedbackListView

class FeedbackListPresenter(private val view: IFeedbackListView) : Presenter {

    companion object

    private val requestManager = FeedbackUseCase(FeedbackRepositoryImpl())
    private val mapper = FeedbackItemMapper()
    private var projectId: String? = null
    private var houseId: String? = null
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Null when no service is found for the interface; loadHomeInfo then treats the home id as 0
     * and loads nothing.
     */
    private val familyService: AbsFamilyService? = ServiceManager.getInstance().findServiceByInterface(AbsFamilyService::class.java.name) as AbsFamilyService?

    fun getView(): IFeedbackListView = view

    fun loadFeedbackList() {
        if (projectId.isNullOrEmpty() || houseId.isNullOrEmpty()) {
            loadHomeInfo()
        } else {
            loadFeedbacks(false)
        }
    }

    fun refresh() {
        pageNum = 1
        loadFeedbacks()
    }

    fun loadMore() {
        loadFeedbacks(true)
    }

    private fun loadFeedbacks(loadMore: Boolean = false) {
        // Does nothing unless both ids are set. With pageNum 2, load-more asks for page 3, and a
        // non-empty reply makes pageNum 3.
        ifBothNonNull(projectId, houseId) { pid, hid ->
            val page = if (loadMore) pageNum + 1 else pageNum

            val params = GetFeedbackRecordsRequest(pid, hid, page, pageSize)

            fetchFeedbacks(params, loadMore)
        }
    }

    private fun loadHomeInfo() {
        // 通过 familyService 获取项目id和房间id
        val homeId: Long = familyService?.getCurrentHomeId() ?: 0L
        // A home id of 0, or a home without a community bean, leaves the ids null, so no request
        // is sent.
        if (homeId != 0L) {
            val home = TuyaCommunitySDK.newCommunityHomeInstance(homeId)
            val bean = home.communityHomeBean
            if (bean != null) {
                projectId = bean.projectId
                houseId = bean.houseId
                loadFeedbacks(false)
            }
        }
    }

    private fun fetchFeedbacks(params: GetFeedbackRecordsRequest, loadMore: Boolean) {
        view.showLoading()
        requestManager.getFeedbackRecords(params, object : ICommunityFeedbackResultCallback<FeedbackInfoList> {
            override fun onSuccess(result: FeedbackInfoList?) {
                view.hideLoading()
                // A null result or null data stops here once the loading indicator is hidden; an
                // empty list also shows nothing new.
                val data = result?.data ?: return
                if (data.size > 0) {
                    if (loadMore) pageNum++
                    val items = mapper.toViewModels(result.data!!)
                    view.showFeedbackList(items, loadMore)
                }
            }

            override fun onError(errorCode: String, errorMessage: String?) {
                view.hideLoading()
                view.showToast(errorMessage)
            }
        })
    }
}
