package com.tuya.smart.uibizcomponents.home.nav

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView

/** The home page toolbar's title: the current home's name on one line, cut at its end. */
class TYHomeNav(context: Context) : AppCompatTextView(context) {
    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        textSize = 18f
    }

    fun getHomeName(): String? = text?.toString()

    fun setHomeName(name: String?) {
        text = name
    }
}
