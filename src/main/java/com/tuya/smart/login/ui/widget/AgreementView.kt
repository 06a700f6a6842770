/*
 * Inflates an agreement layout with a checkbox and link-enabled text, and exposes the text, the
 * checked state and a change callback. Setting the text to null or empty hides the whole view, and
 * while it is hidden checked reads as true, so a hidden agreement never reports unchecked. Each
 * checkbox toggle is copied into checked before the listener is invoked.
 */
package com.tuya.smart.login.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.tuya.smart.login.R
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uispecs.component.CheckBoxWithAnim

class AgreementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 黑夜模式判断
    private val darkMode: Boolean =
        TyTheme.isDarkColor(TyTheme.b6)

    var text: CharSequence? = null
        set(value) {
            field = value
            visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
            if (value.isNullOrEmpty()) return
            agreementText?.let {
                // Appending into a builder keeps any spans in value, so links in the agreement
                // text work with LinkMovementMethod.
                val span = SpannableStringBuilder()
                span.append(value)
                it.text = span
            }
        }

    // 隐藏时视为已勾选
    var checked: Boolean = false
        get() = visibility != VISIBLE || field

    var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    private val checkBox: CheckBoxWithAnim?

    private val agreementText: TextView?

    init {
        LayoutInflater.from(context).inflate(
            R.layout.login_layout_agreement, this
        )
        checkBox = findViewById(R.id.cb_agreement)
        checkBox?.apply {
            setSupportAnimate(false)
            setOnCheckedChangeListener { _, isChecked ->
                this@AgreementView.checked = isChecked
                this@AgreementView.onCheckedChangeListener?.invoke(isChecked)
            }
        }
        agreementText = findViewById(R.id.tv_agreement)
        agreementText?.apply {
            movementMethod = LinkMovementMethod.getInstance()
        }
        // These run the property setters after both children are found, so the view starts GONE
        // until non-empty text is set.
        checked = false
        text = null
    }

}
