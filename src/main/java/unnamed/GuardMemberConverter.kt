/*
 * Maps GuardMember domain records to GuardInfo values, either one at a time or as a list.
 */
package unnamed

import com.tuya.community.familyguard.domain.GuardMember

class GuardMemberConverter {
    fun convert(member: GuardMember): GuardInfo {
        // Each notify flag is true only when guardList contains that type, so an empty list gives
        // false for both. guardDuration becomes a string through the template.
        return GuardInfo(
            member.guardedUserName,
            member.headPic,
            member.roomUserTypeText,
            member.guardList.isNotEmpty() && member.guardList.contains(GuardNotifyType.LEAVE_HOME_NOTIFY),
            member.guardList.isNotEmpty() && member.guardList.contains(GuardNotifyType.LONG_TIME_STAY_HOME_NOTIFY),
            "${member.guardDuration}",
            member.sex)
    }

    fun convertList(members: List<GuardMember>):ArrayList<GuardInfo>{
        val list = ArrayList<GuardInfo>()
        members.forEach{
            list.add(convert(it))
        }
        return list
    }
}
