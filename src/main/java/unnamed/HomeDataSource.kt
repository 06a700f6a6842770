/*
 * Serves one home's rooms, groups and devices to BaseHomeRepository callers from a HomeBean that
 * is resolved once, on first use. Every list getter returns an empty ArrayList when no home
 * resolves, so callers never get null.
 */
package unnamed

import com.tuya.smart.device.list.api.bean.RoomUIBean
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

class HomeDataSource(private val homeBean: HomeBean?) : BaseHomeRepository() {

    /**
     * Lazy, so the family service is looked up only when first needed; that one instance is then
     * reused for the home fallback and for the rooms' relationId.
     */
    private val familyServiceLazy = lazy(FamilyServiceProvider)

    // Falls back to the family service's home when none was passed in
    private val homeBeanLazy = lazy {
        homeBean ?: familyServiceLazy.value.getCurrentHomeBean()
    }

    override fun getRoomList(): List<RoomUIBean> {
        return homeBeanLazy.value?.rooms?.map { room ->
            RoomUIBean().apply {
                id = room.roomId
                name = room.name
                // Every room gets the same relationId, read again from the family service for each
                // room mapped.
                relationId = familyServiceLazy.value.getCurrentHomeId().toString()
            }
        } ?: ArrayList()
    }

    override fun getGroupList(): List<GroupBean?> {
        return homeBeanLazy.value?.getGroupList() ?: ArrayList()
    }

    override fun getDeviceList(): List<DeviceBean> {
        return homeBeanLazy.value?.getDeviceList() ?: ArrayList()
    }

    override fun getSharedGroupList(): List<GroupBean?> {
        return homeBeanLazy.value?.getSharedGroupList() ?: ArrayList()
    }

    override fun hasHome(): Boolean {
        // Reading the lazy value here also runs the fallback lookup if no home was passed in.
        return homeBeanLazy.value != null
    }

    override fun getSharedDeviceList(): List<DeviceBean> {
        return homeBeanLazy.value?.getSharedDeviceList() ?: ArrayList()
    }
}
