/*
 * Binds each IgnoreDeviceBean to a row of armed_item_ignore_device. The icon loads from the bean's
 * iconUrl and the name is copied from the bean, while the info line always shows the
 * hs_device_abnormal string.
 */
package unnamed

import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.security.arm.plugin.R
import com.tuya.security.arm.plugin.StringRes
import com.tuya.security.arm.plugin.base.adapter.BaseQuickAdapter
import com.tuya.security.arm.plugin.base.adapter.BaseViewHolder
import com.tuya.security.arm.plugin.bean.IgnoreDeviceBean

class IgnoreDeviceAdapter(list: List<IgnoreDeviceBean>?) :
    BaseQuickAdapter<IgnoreDeviceBean, BaseViewHolder>(R.layout.armed_item_ignore_device, list) {

    /**
     * A null holder skips all binding, and the info text does not depend on the item, so every row
     * shows the same text.
     */
    override fun convert(holder: BaseViewHolder?, item: IgnoreDeviceBean) {
        holder?.run {
            getView<SimpleDraweeView>(R.id.armed_iv_icon)?.run {
                setImageURI(item.iconUrl)
            }
        }
        holder?.setText(R.id.armed_tv_name, item.deviceName)
        holder?.setText(
            R.id.armed_tv_info,
            mContext.getString(StringRes.hs_device_abnormal)
        )
    }
}
