/*
 * Declares the contract for fetching one page of community activities within a time range, with
 * the result delivered through a callback.
 */
package unnamed

import com.tuya.smart.community.activity.domain.bean.CommunityActivityListResponse
import com.tuya.smart.community.activity.domain.callback.ICommuntiyActivityCallBack

abstract class CommunityActivityApi {
    abstract fun queryActivityList(
        pageType: Int,
        startTime: String,
        endTime: String,
        pageSize: Int,
        activityType: String,
        callback: ICommuntiyActivityCallBack<CommunityActivityListResponse>
    )
}
