/*
 * Passes checked-state changes on to the caller's listener only when they happen inside
 * performClick, so changes from any other path reach no one. setOnCheckedChangeListener keeps the
 * caller's listener and registers one wrapper with the base class instead. performClick sets a
 * flag around the super call, and the wrapper checks that flag before forwarding.
 */
package com.tuya.com.personal.setting.plug

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import com.tuya.smart.uispecs.component.SwitchButton

class CustomSwitchButton : SwitchButton {
    private var performingClick = false
    private var userListener: CompoundButton.OnCheckedChangeListener? = null
    /**
     * Lazy, so every registration hands the base class the same wrapper instance.
     */
    private val wrappedListener by lazy { createCheckedListener() }

    /**
     * 返回内部包装的 listener，它会在 listener 内部调用真正的 listener 实现
     */
    private fun getListener(): CompoundButton.OnCheckedChangeListener {
        return wrappedListener
    }

    private fun createCheckedListener(): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
            if (performingClick && userListener != null) {//判断调用 performClick() 之后是由于 performClick() 还是其他方式来触发的这个事件
                userListener?.onCheckedChanged(compoundButton, isChecked)
            }
        }
    }


    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)



    override fun performClick(): Boolean {
        performingClick = true
        val ret = super.performClick()
        performingClick = false
        return ret
    }

    override fun setOnCheckedChangeListener(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener?) {
        userListener = onCheckedChangeListener
        // The wrapper is registered even when null is passed, and then forwards nothing because
        // userListener is null.
        super.setOnCheckedChangeListener(getListener())
    }

}
