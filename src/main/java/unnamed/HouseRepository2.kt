package unnamed

import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.community.base.mvvm.UiState
import com.tuya.community.sdk.android.TuyaCommunitySDK

/** The resident's houses as the "Me" page asks for them: a house's name by its community and room. */
class HouseRepository2 {

    /** The name of the resident's house in the community with the room, or an error when the resident has none there. */
    fun fetchHouseName(communityId: String?, roomId: String?, callback: (UiState<String>) -> Unit) {
        TuyaCommunitySDK.getHouseManagerInstance().getHouseList(object : ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseBean>> {
            override fun onSuccess(houses: ArrayList<TuyaCommunityHouseBean>?) {
                val house = houses?.firstOrNull { it.communityId == communityId && it.roomId == roomId }
                callback(if (house != null) UiState.Success(house.houseName) else UiState.Error("The house is not one of the resident's"))
            }

            override fun onFailure(code: String?, error: String?) {
                callback(UiState.Error(error))
            }
        })
    }
}
