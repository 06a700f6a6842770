/*
 * Keeps one listener store per home id. Each store is made the first time getHome asks for that
 * home and is never removed, so listeners registered for a home stay reachable on later getHome
 * calls.
 */
package unnamed

import com.tuya.smart.home.sdk.api.ITuyaHomeRelationUpdateListener
import com.tuya.smart.home.sdk.api.ITuyaHomeRoomInfoChangeListener
import com.tuya.smart.home.sdk.callback.ITuyaDeviceUpgradeStatusCallback
import com.tuya.smart.homepage.repo.api.IHomeDeviceCore
import com.tuya.smart.homepage.repo.api.IHomeDeviceCoreProxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/** The homes' listeners, one set a home, kept until the app ends. */
class HomeDeviceCoreProxy : IHomeDeviceCoreProxy {
    private val homes = ConcurrentHashMap<Long, HomeDeviceCore>()

    /**
     * On a ConcurrentHashMap, getOrPut may build a spare HomeDeviceCore under a race, but only one
     * is stored and that same one is returned afterwards.
     */
    override fun getHome(homeId: Long): IHomeDeviceCore = homes.getOrPut(homeId) { HomeDeviceCore() }

    private class HomeDeviceCore : IHomeDeviceCore {
        /**
         * Copy-on-write sets let listeners be added while notifyRelationUpdate iterates, and
         * adding the same listener twice keeps one entry.
         */
        private val roomInfoListeners = CopyOnWriteArraySet<ITuyaHomeRoomInfoChangeListener>()
        private val relationListeners = CopyOnWriteArraySet<ITuyaHomeRelationUpdateListener>()
        private val upgradeListeners = CopyOnWriteArraySet<ITuyaDeviceUpgradeStatusCallback>()

        override fun registerHomeDeviceRoomInfoListener(listener: ITuyaHomeRoomInfoChangeListener) {
            roomInfoListeners.add(listener)
        }

        override fun registerHomeRelationUpdateListener(listener: ITuyaHomeRelationUpdateListener) {
            relationListeners.add(listener)
        }

        override fun registerUpgradeStatusListener(listener: ITuyaDeviceUpgradeStatusCallback) {
            upgradeListeners.add(listener)
        }

        /**
         * Relation listeners are the only set this class notifies; the room-info and upgrade sets
         * are only added to here.
         */
        override fun notifyRelationUpdate() {
            for (listener in relationListeners) {
                listener.onRelationUpdate()
            }
        }
    }
}
