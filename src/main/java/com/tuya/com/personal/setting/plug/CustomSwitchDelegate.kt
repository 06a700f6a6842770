/*
 * A text-switch list delegate that returns its own layout resource ID as its delegate type.
 */
package com.tuya.com.personal.setting.plug

import android.content.Context
import com.tuya.smart.personal.R
import com.tuya.smart.uispec.list.plug.text.switchbt.TextSwitchDelegate

class CustomSwitchDelegate(context: Context?) : TextSwitchDelegate(context) {
     override fun getDelegateType(): Int {
        return R.layout.custom_ui_baselist_delegate_text_switch
    }

}
