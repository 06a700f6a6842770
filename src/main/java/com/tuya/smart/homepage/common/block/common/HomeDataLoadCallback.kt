/*
 * Copies the outcome of a home data load into the block's view model, clearing the error fields on
 * success and the home bean on failure, then asks the block to republish its live data.
 */
package com.tuya.smart.homepage.common.block.common

import com.tuya.smart.commonbiz.api.family.HomeDataCallback
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.homepage.api.LogUtil

/**
 *  功能描述: 家庭数据服务的回调
 */
class HomeDataLoadCallback : HomeDataCallback() {
    /**
     * The block is notified before any view model field changes, so at that point the view model
     * still holds the previous state.
     */
    override fun onSuccess(homeBean: HomeBean?, ifCache: Boolean) {
        homeDataBlock.onHomeDataLoaded()
        LogUtil.log(homeDataBlock.TAG, "load data success, cache: $ifCache")
        homeDataBlock.viewModel.errMsg = null
        homeDataBlock.viewModel.errCode = null
        homeDataBlock.viewModel.homeBean = homeBean
        homeDataBlock.viewModel.isSuccess = true
        // Republished only after all four fields are set, so observers never see a mix of old and
        // new values.
        homeDataBlock.refreshLiveData()
    }

    override fun onError(errCode: String?, errMsg: String?) {
        LogUtil.log(homeDataBlock.TAG, "failed to load home data:{$errCode == $errMsg}")
        homeDataBlock.viewModel.errCode = errCode
        homeDataBlock.viewModel.errMsg = errMsg
        homeDataBlock.viewModel.homeBean = null
        homeDataBlock.viewModel.isSuccess = false
        homeDataBlock.refreshLiveData()
    }

    /**
     * Must be assigned before either callback runs, since reading an unset lateinit property
     * throws.
     */
    lateinit var homeDataBlock: HomeDataBlock
}
