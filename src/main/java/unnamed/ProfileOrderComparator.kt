/*
 * Sorts profile items by their order field in ascending order.
 */
package unnamed

import com.tuya.safety.compliance.base.bean.ProfileItemBean

class ProfileOrderComparator : Comparator<ProfileItemBean> {
    override fun compare(o1: ProfileItemBean, o2: ProfileItemBean): Int {
        return compareValues(o1.order, o2.order)
    }
}
