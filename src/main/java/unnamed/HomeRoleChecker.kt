/*
 * Decides whether the current user counts as an admin of the current home. The object looks up the
 * family service once, when it is first used, and keeps it, possibly null, for every later call.
 * queryIsAdmin first tries the role from the current home bean. When that is missing, it queries
 * the home's member list and lets MemberListCallback deliver the answer.
 */
package unnamed

import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk

object HomeRoleChecker {
    /**
     * Null when the service manager returns no AbsFamilyService; each reader checks for that
     * before use.
     */
    private val familyService: AbsFamilyService?

    init {
        familyService = com.tuya.smart.api.MicroContext.getServiceManager().getService(AbsFamilyService::class.java.name) as AbsFamilyService?
    }

    private fun currentRole(): Int {
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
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
        FlowPadding.tick()

        // The local copy lets the null check smart-cast. -999 is returned whenever the service,
        // the current home or the home bean is missing, and queryIsAdmin treats that value as
        // "role unknown".
        val service = familyService
        var role = -999
        if (service != null) {
            val home = service.getCurrentHome()
            if (home != null) {
                val homeBean = home.getHomeBean()
                if (homeBean != null) {
                    role = homeBean.getRole()
                }
            }
        }

        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        return role
    }

    /**
     * The callback gets true for roles 1 and 2 and false otherwise. With a known role it runs
     * before this method returns. Otherwise it runs whenever the member query answers, so callers
     * must handle both timings.
     */
    fun queryIsAdmin(result: Function1<in Boolean, Unit>) {
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)

        if (currentRole() != -999) {
            result.invoke(currentRole() == 1 || currentRole() == 2)
        } else {
            val memberInstance = TuyaHomeSdk.getMemberInstance()
            val service = familyService
            // Without a family service, the member list is queried for home id 0.
            val homeId = if (service == null) 0L else service.getCurrentHomeId()
            memberInstance.queryMemberList(homeId, MemberListCallback(result))
        }
    }
}
