/*
 * Single-choose dialog view that, when an option is selected, finds that option's position in the
 * enum dp's range list and highlights it in the adapter. A null option, a non-enum parse bean or a
 * value not found in the list leaves the current selection unchanged.
 */
package com.tuya.smart.device.list.dp

import android.content.Context

import com.tuya.smart.commonbiz.bean.IDpParseBean
import com.tuya.smart.commonbiz.bean.IEnumDpParseBean
import com.tuya.smart.uispecs.component.dialog.IDialogListener
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean
import com.tuya.smart.uispecs.component.shortcutview.SingleChooseShortcutView

/**
 * Single choose view that selects the option matching the reported enum value.
 */
class SingleChooseDialogView(context: Context?, bean: ContentTypeSingleChooseBean?, listener: IDialogListener?) : SingleChooseShortcutView(context, bean, listener) {
    override fun onOptionSelected(selectOptionId: Any?, dpParseBean: IDpParseBean?) {
        if (selectOptionId != null && dpParseBean is IEnumDpParseBean) {
            // Each range entry is compared with equals; the first match sets the adapter position
            // and refreshes the list, and the return stops the scan so later duplicates are
            // ignored.
            dpParseBean.rangList?.forEachIndexed { index, s ->
                if (selectOptionId.equals(s)) {
                    adapter.apply {
                        setSelectedPosition(index)
                        notifyDataSetChanged()
                    }
                    return
                }
            }
        }
    }
}
