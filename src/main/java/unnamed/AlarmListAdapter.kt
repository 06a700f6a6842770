/*
 * Binds a list of alarm entries of two kinds into views. The constructor registers one layout
 * entry per item type, and convert hands every item to bindItem. bindItem picks the branch from
 * getItemType(): type 1 is read as an AlarmTitleBean, type 2 as an AlarmContentBean, and any other
 * type is left unbound.
 */
package unnamed

import android.text.TextUtils

import com.tuya.security.base.adapter.BaseMultiItemQuickAdapter
import com.tuya.security.base.adapter.BaseViewHolder
import com.tuya.security.base.adapter.entity.MultiItemEntity
import com.tuya.security.ui.bean.AlarmContentBean
import com.tuya.security.ui.bean.AlarmTitleBean

class AlarmListAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * Item types 1 and 2 must match the values the data beans report from getItemType(), since
     * bindItem branches on the same numbers.
     */
    init {
        addItemType(1, com.tuya.security.ui.b.protection_security_item_alarm_title_message)
        addItemType(2, com.tuya.security.ui.b.protection_security_item_alarm_message)
    }

    public override fun convert(viewHolder: BaseViewHolder?, item: MultiItemEntity) {
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()

        bindItem(viewHolder, item)
    }

    /**
     * Does nothing for a null holder. An item reporting type 2 must be an AlarmContentBean and one
     * reporting type 1 an AlarmTitleBean, or the cast throws.
     */
    protected fun bindItem(holder: BaseViewHolder?, item: MultiItemEntity) {
        if (holder != null) {
            val itemType: Int = item.getItemType()
            if (itemType != 1) {
                if (itemType != 2) {
                    return
                }

                val contentBean = item as AlarmContentBean
                // When both names are empty, the title row gets setGone(false) and its text is not
                // touched. Otherwise it gets setGone(true) and the text is rebuilt below.
                if (TextUtils.isEmpty(contentBean.getDeviceName()) && TextUtils.isEmpty(contentBean.getRoomName())) {
                    holder.setGone(com.tuya.security.ui.a.homepage_item_alarm_title_rl, false)
                } else {
                    holder.setGone(com.tuya.security.ui.a.homepage_item_alarm_title_rl, true)
                    // Label example: device "Siren" and room "Hall" give "Siren[Hall]"; device
                    // only gives "Siren"; room only gives "Hall".
                    val builder = StringBuilder()
                    if (!TextUtils.isEmpty(contentBean.getDeviceName())) {
                        builder.append(contentBean.getDeviceName())
                        if (!TextUtils.isEmpty(contentBean.getRoomName())) {
                            builder.append("[")
                            builder.append(contentBean.getRoomName())
                            builder.append("]")
                        }
                    } else {
                        builder.append(contentBean.getRoomName())
                    }

                    holder.setText(com.tuya.security.ui.a.homepage_item_alarm_title_tv, builder.toString())
                }
            } else {
                val titleBean = item as AlarmTitleBean
                holder.setText(com.tuya.security.ui.a.homepage_item_alarm_type_tv, titleBean.getTitle())
                holder.setText(com.tuya.security.ui.a.homepage_item_alarm_time_tv, titleBean.getCreateDate())
                // expandAll() runs each time a type-1 row is bound, not once per data set.
                this.expandAll()
            }
        }
    }
}
