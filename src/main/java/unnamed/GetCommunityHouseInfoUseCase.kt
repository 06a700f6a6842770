/*
 * Turns the SDK's callback-based house lookup into a suspending call whose outcome is a UiState.
 */
package unnamed

import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.community.base.mvvm.UiState
import com.tuya.community.sdk.android.TuyaCommunitySDK
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Loads a house of the resident (its community and room) through the SDK's house manager. */
class GetCommunityHouseInfoUseCase {
    /**
     * The coroutine stays suspended until one of the two callbacks runs; if the SDK never calls
     * back, execute never returns.
     */
    suspend fun execute(houseId: Long): UiState<TuyaCommunityHouseBean> = suspendCoroutine { continuation ->
        TuyaCommunitySDK.getHouseManagerInstance().getHouseInfo(houseId, object : ITuyaCommunityResultCallback<TuyaCommunityHouseBean> {
            override fun onSuccess(result: TuyaCommunityHouseBean?) {
                continuation.resume(UiState.Success(result))
            }

            // The code is dropped and only the message reaches the caller, so failures cannot be
            // told apart by code.
            override fun onFailure(code: String?, error: String?) {
                continuation.resume(UiState.Error(error))
            }
        })
    }
}
