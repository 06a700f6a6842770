package unnamed

/** The uispec list's clickable text row, under the names the account security header cell imports. */
typealias ClickableTextBean = com.tuya.smart.uispec.list.plug.text.clickable.ClickableTextBean
typealias ClickableTextViewHolder = com.tuya.smart.uispec.list.plug.text.clickable.ClickableTextViewHolder
