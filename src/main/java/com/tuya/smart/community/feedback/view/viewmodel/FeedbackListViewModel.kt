/*
 * Loads the feedback list page by page and publishes each result through resultLiveData as Loading
 * followed by Success or Error. refresh first resolves communityId and roomId from the current
 * home's house bean when they are not cached. loadMore asks for the page after pageNum. pageNum
 * only moves forward once a load-more response brings back data.
 */
package com.tuya.smart.community.feedback.view.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.tuya.community.base.mvvm.CommunityBaseViewModel
import com.tuya.community.base.mvvm.DataResult
import com.tuya.community.base.mvvm.UiState
import com.tuya.community.base.utils.CommunityIdUtils as DeviceDataApi
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.smart.api.service.ServiceRouter
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.community.feedback.data.CommunityFeedbackRepositoryImpl
import com.tuya.smart.community.feedback.domain.FeedbackPage
import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackResultCallback
import unnamed.CommunityFeedbackController
import unnamed.FeedbackConverter
import unnamed.FeedbackRecordBean as FeedbackItem
import unnamed.GetFeedbackRecordsRequest as FeedbackRequest

class FeedbackListViewModel(application: Application) :
    CommunityBaseViewModel(application) {

    private var communityId: String? = null
    private var roomId: String? = null
    /**
     * Last page that loaded successfully, starting at 1. Requests that are not load-more reuse it
     * as is, so refresh re-requests the current page; only reset puts it back to 1.
     */
    private var pageNum = 1
    private val pageSize = 20

    private val repository: CommunityFeedbackController = CommunityFeedbackController(CommunityFeedbackRepositoryImpl())
    private val converter: FeedbackConverter = FeedbackConverter()
    private val familyService: AbsFamilyService? =
        ServiceRouter.getInstance().findBizService(AbsFamilyService::class.java.name) as AbsFamilyService?

    /**
     * 反馈记录列表结果
     */
    val resultLiveData = MutableLiveData<UiState<DataResult<ArrayList<FeedbackItem>>>>()

    /**
     * 请求反馈列表
     */
    private fun requestFeedbackList(request: FeedbackRequest, isLoadMore: Boolean) {
        resultLiveData.value = UiState.Loading()
        repository.requestFeedbackInfoList(request, object : ICommunityFeedbackResultCallback<FeedbackPage> {
            override fun onSuccess(result: FeedbackPage?) {
                result ?: return
                val innerRes = result.getData()
                innerRes?.let {
                    // 获取下一页的时候，如果返回的数据不为空，则可以准备加载下一页
                    if (isLoadMore && innerRes.isNotEmpty()) {
                        pageNum++
                    }
                    // The DataResult reports pageNum after the increment above, so it matches the
                    // page that was just shown.
                    resultLiveData.value = UiState.Success(
                        DataResult(
                            converter.convertFeedbackItemList(result.getData()!!),
                            isLoadMore,
                            result.getTotalPage(),
                            pageNum,
                            pageSize,
                            result.getTotalCount()
                        )
                    )
                }
            }

            override fun onError(code: String, message: String?) {
                // The error code is dropped; only the message reaches observers.
                resultLiveData.value = UiState.Error(message)
            }
        })
    }

    /**
     * 加载反馈列表【可刷新、可加载更多】
     */
    private fun loadFeedbackList(isLoadMore: Boolean) {
        DeviceDataApi.withCommunityAndRoom(communityId, roomId) { communityId, roomId ->
            // 下一页情况下，传入下一页的页码，页数的修改，在数据返回之后
            val requestPageNum = if (isLoadMore) (pageNum + 1) else pageNum
            val requestAllFeedbackInfoList =
                FeedbackRequest(communityId, roomId, requestPageNum, pageSize)
            requestFeedbackList(requestAllFeedbackInfoList, isLoadMore)
        }
    }

    private fun loadHouseInfo() {
        (familyService?.getCurrentHomeId() ?: 0L).takeIf {
            it != 0L
        }?.let { familyId ->
            TuyaCommunitySDK.newHouseInstance(familyId).houseBean?.let {
                communityId = it.communityId
                roomId = it.roomId
                loadFeedbackList(false)
            }
        }
    }

    fun refresh() {
        // House info is looked up only while either id is null or empty. After that, refresh goes
        // straight to the list.
        if (communityId.isNullOrEmpty() || roomId.isNullOrEmpty()) {
            loadHouseInfo()
        } else {
            loadFeedbackList(false)
        }
    }

    fun loadMore() {
        loadFeedbackList(true)
    }

    fun reset() {
        pageNum = 1
        loadFeedbackList(false)
    }

    companion object

}
