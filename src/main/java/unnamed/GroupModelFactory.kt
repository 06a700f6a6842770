/*
 * Turns a GroupModelType into the matching IGroupModel by building one of eight GroupModelType
 * classes, passing each the same params unchanged. The factory keeps no state, so every call
 * returns a new instance.
 */
package unnamed

import com.tuya.group_usecase_api.core.GroupModelType
import com.tuya.group_usecase_api.core.model.IGroupModel

object GroupModelFactory {
    fun create(
        type: GroupModelType,
        params: GroupModelParams
    ): IGroupModel {
        // This when has no else branch, so it must cover every GroupModelType constant. A new
        // constant will not compile until it gets a branch here.
        return when (type) {
            GroupModelType.DISPLAY_CONDITION_TYPE -> GroupModelTypeOne(
                params
            )
            GroupModelType.DISPLAY_CONDITION_RESPONSE -> GroupModelTypeTwo(
                params
            )
            GroupModelType.CREATE_GROUP_TYPE_RESPONSE -> GroupModelTypeThree(
                params
            )
            GroupModelType.CONDITION_TIPS_TYPE -> GroupModelTypeFour(
                params
            )
            GroupModelType.ADVANCED_FUNCTION_TYPE -> GroupModelTypeFive(
                params
            )
            GroupModelType.ADVANCED_APP_TYPE -> GroupModelTypeSix(
                params
            )
            GroupModelType.ADVANCED_WECHAT_TYPE -> GroupModelTypeSeven(
                params
            )
            GroupModelType.EDGE_TRESHOLD_TYPE -> GroupModelTypeEight(params)
        }
    }
}
