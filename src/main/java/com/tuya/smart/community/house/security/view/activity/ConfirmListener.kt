/*
 * A confirm-and-cancel dialog listener whose two callbacks both return true, whatever value is
 * passed in.
 */
package com.tuya.smart.community.house.security.view.activity

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import unnamed.Tracer

/**
 * The constructor is internal, so only code in the same module can create one; the class holds no
 * state, so one instance can serve any number of dialogs.
 */
class ConfirmListener internal constructor() : BooleanConfirmAndCancelListener {
    /**
     * The result is true for every argument, null included, because nothing in the body depends on
     * regResultInfoBean.
     */
    override fun onConfirm(regResultInfoBean: Any?): Boolean {
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        return true
    }

    /**
     * Returns true for any data, just as onConfirm does, so a caller can't tell confirm from
     * cancel by the return value.
     */
    override fun onCancel(data: Any?): Boolean {
        return true
    }
}
