/*
 * Turns the result of a member-list query into one Boolean for the stored callback: true only when
 * the signed-in user appears in the list with role 1 or 2. Each of onError and onSuccess invokes
 * the callback exactly once. Errors, a missing user or uid, and a user absent from the list all
 * give false.
 */
package unnamed

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.MemberBean
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback

class MemberListCallback(callback: Function1<in Boolean, Unit>) : ITuyaGetMemberListCallback {
    private val result: Function1<in Boolean, Unit>

    init {
        result = callback
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        L.e("DD", "queryMemberList fail: [" + errorCode + "] " + errorMsg)
        result.invoke(false)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
    }

    override fun onSuccess(memberBeans: List<MemberBean?>?) {
        val user = TuyaHomeSdk.getUserInstance().getUser()
        val uid: String?
        if (user == null) {
            uid = null
        } else {
            uid = user.uid
        }

        if (uid != null) {
            var member: MemberBean? = null
            if (memberBeans != null) {
                val iterator = memberBeans.iterator()

                while (iterator.hasNext()) {
                    // Each element is cast to a non-null MemberBean, so a null entry in the list
                    // throws. The first member with a matching uid is taken and the scan stops
                    // there.
                    val bean = iterator.next() as MemberBean
                    if (uid == bean.getUid()) {
                        member = bean
                        break
                    }
                }
            }

            val role: Int
            if (member == null) {
                // A user missing from the list gets -999, which is neither 1 nor 2 and so yields
                // false.
                role = -999
            } else {
                role = member.getRole()
            }
            "[queryMemberList] current role: $role"
            result.invoke(role == 1 || role == 2)
        } else {
            L.e("DD", "[queryMemberList] uid is null")
            result.invoke(false)
        }
    }
}
