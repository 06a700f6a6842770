/*
 * Implements OnFamilyChangeExObserver2 over a ProducerScope<Boolean>. Only onCurrentFamilyChanged reacts, by calling
 * scope.i with true, and every other callback body is empty.
 */
package unnamed

import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver2
import com.tuya.smart.home.sdk.bean.HomeBean
import kotlinx.coroutines.channels.ProducerScope

/**
 * 将 OnFamilyChangeExObserver2 回调转换为 Flow 的 Producer
 */
class FamilyChangeProducer(
    private val scope: ProducerScope<Boolean>
) : OnFamilyChangeExObserver2() {
    
    override fun onFamilyListChanged(families: List<HomeBean>, currentFamily: HomeBean) {

    }

    override fun onCurrentFamilyChanged(familyId: Long, familyName: String) {
        // The familyId and familyName arguments are ignored, so every onCurrentFamilyChanged call passes the same value
        // true.
        scope.trySend(true)
    }
    
    override fun onFamilyNameChanged(familyName: String) {
    }
    
    override fun K(familyId: Long, familyName: String, familyRole: Boolean) {

    }
    
    override fun H(isEmpty: Boolean) {
    }
    
    override fun R() {
    }
}
