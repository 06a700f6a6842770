package unnamed

import com.tuya.smart.uispec.list.bean.IUIItemBean

/** A profile entry row: its name and the content it opens. */
class ProfileEntryItemBean : IUIItemBean {
    var key: String? = null
        private set
    var content: String? = null
        private set

    fun bindKey(key: String?) {
        this.key = key
    }

    fun bindContent(content: String?) {
        this.content = content
    }
}
