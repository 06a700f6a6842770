/*
 * Builds a settings row from an inflated layout with a title, a text field, an action icon and a
 * clear icon, and changes how the row behaves when mode is assigned. The mode setter calls
 * setupMode. For SELECT it makes the field non-focusable and shows a tinted right arrow. For INPUT
 * and LOCATION it makes the field editable and wires the clear icon, focus and text listeners, and
 * LOCATION also shows the action icon. The hint, text, title and maxLength properties write
 * straight through to the child views, and every editable mode installs EmojiFilter together with
 * a length limit.
 */
package com.tuya.security.vas.setting.hosting.location.activity

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.security.vas.ui.R
import com.tuya.smart.uispecs.component.util.DrawableTint
import java.util.regex.Pattern

class LocationSettingItemView(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet) {
    /**
     * UNSET is the default and has no branch in setupMode, so it leaves the inflated layout
     * unchanged.
     */
    enum class Mode {
        UNSET, // 无状态
        INPUT, // 输入
        LOCATION, // 位置选择
        SELECT // 普通选择
    }

    /**
     * Inflated without a parent and attached as the only child in init, so the findViewById
     * lookups below run on this tree before it is added.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.vas_hosting_setting_item_view, null, false)
    private val titleView = rootView.findViewById<TextView>(R.id.tv_title)
    private val editText = rootView.findViewById<EditText>(R.id.et_content)
    private val actionView = rootView.findViewById<ImageView>(R.id.iv_action)
    private val clearView = rootView.findViewById<ImageView>(R.id.iv_clear)

    private val inputFilter: InputFilter = EmojiFilter()

    /**
     * setupMode runs before the backing field is written, so code reading mode during setup still
     * sees the previous value.
     */
    var mode: Mode = Mode.UNSET
        set(value) {
            setupMode(value)
            field = value
        }

    var hint: CharSequence = ""
        set(value) {
            editText.hint = value
            field = value
        }

    /**
     * Reads always come from the EditText, so the backing field only keeps the last value
     * assigned, not what the user typed.
     */
    var text: CharSequence? = null
        get() = editText.text
        set(value) {
            editText.setText(value)
            field = value
        }

    /**
     * The value must be a valid string resource id, because getString throws for an unknown id
     * such as 0.
     */
    var titleResId: Int = 0
        set(value) {
            titleView.text = resources.getString(value)
            field = value
        }

    /**
     * The lambda in setupMode reads this property at click time, so assigning it after mode is set
     * still takes effect.
     */
    var locationSelectClickListener: () -> Unit = DefaultLocationSelectAction

    /**
     * Each assignment replaces every filter with EmojiFilter plus the new limit, so filters added
     * through withEditText are dropped.
     */
    var maxLength: Int = Int.MAX_VALUE
        set(value) {
            editText.filters = arrayOf(inputFilter, InputFilter.LengthFilter(value))
            field = value
        }

    init {
        addView(rootView)
    }

    /**
     * 决定此编辑项的操作行为
     *
     * @param mode 编辑项的模式
     */
    private fun setupMode(mode: Mode) {
        when (mode) {
            Mode.SELECT -> {
                editText.isFocusable = false
                editText.isFocusableInTouchMode = false
                val drawable = ContextCompat.getDrawable(context, R.drawable.vas_arrow_right)!!
                val color = ContextCompat.getColor(context, R.color.ty_theme_color_b6_n6)
                editText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    DrawableTint.tint(drawable, color),
                    null,
                )
                clearView.visibility = View.GONE
            }

            Mode.INPUT -> setupListeners()

            Mode.LOCATION -> {
                actionView.visibility = View.VISIBLE
                actionView.setOnClickListener {
                    ViewTrackerAgent.onClick(it)
                    locationSelectClickListener.invoke()
                }
                setupListeners()
            }

            else -> {}
        }
    }

    /**
     * 输入框，我们可以向里面添加输入事件监听等
     *
     * @param action 要对输入框做的操作
     */
    fun withEditText(action: (EditText) -> Unit) {
        action(editText)
    }

    /**
     * 为描述框添加动作
     */
    override fun setOnClickListener(l: OnClickListener?) {
        // Clicks go to the text field and not to this FrameLayout, which is how SELECT rows
        // receive taps while their field cannot take focus.
        editText.setOnClickListener(l)
    }

    /**
     * 配置操作按钮相关事件
     */
    private fun setupListeners() {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        clearView.setOnClickListener {
            ViewTrackerAgent.onClick(it)
            editText.setText("")
        }
        // The clear icon shows only while the field is focused and not empty, and losing focus
        // always hides it.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                clearView.visibility = if (editText.text.isNotEmpty()) View.VISIBLE else View.GONE
            } else {
                clearView.visibility = View.GONE
            }
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The icon only updates while the field has focus, so setting text to "abc" on an
                // unfocused row keeps the clear icon hidden.
                if (mode != Mode.SELECT) {
                    if (editText.isFocused) {
                        clearView.visibility =
                            if (editable.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                }
            }
        })
        // Applied again here so an editable mode gets the emoji filter even if maxLength was never
        // set, in which case the limit stays Int.MAX_VALUE.
        editText.filters = arrayOf(inputFilter, InputFilter.LengthFilter(maxLength))
    }

    private class EmojiFilter : InputFilter {
        private val emojiPattern =
            Pattern.compile("[\ud83c\udf00-\ud83e\uddff]|[\u2600-\u27ff]", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence {
            // The pattern is searched across all of source, not only start to end. If any
            // character matches, the whole insertion becomes an empty string, so pasting text with
            // one matching character inserts nothing.
            val matcher = emojiPattern.matcher(source)
            return if (matcher.find()) "" else source
        }
    }

    /**
     * 不做任何事情
     */
    private object DefaultLocationSelectAction : () -> (Unit) {
        /**
         * Keeps locationSelectClickListener non-null, so a tap before a listener is assigned does
         * nothing.
         */
        override fun invoke() = Unit
    }
}
