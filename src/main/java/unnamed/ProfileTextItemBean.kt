package unnamed

import com.tuya.smart.uispec.list.bean.IUIItemBean

/** A profile text row: its kind, its name and its value, or, when clickable, the value its tap shows. */
class ProfileTextItemBean(val type: Int, val clickable: Boolean = false) : IUIItemBean {
    var key: String? = null
        private set
    var value: String? = null
        private set
    var extraValue: String? = null
        private set

    fun bindKey(key: String?) {
        this.key = key
    }

    fun bindValue(value: String?) {
        this.value = value
    }

    fun bindExtraValue(extraValue: String?) {
        this.extraValue = extraValue
    }
}
