/*
 * Provides a base dialog with a title, a cancel button and a submit button, with the body view
 * supplied by a subclass through createContent. createContentView puts that body into the
 * container's content frame and posts a margin update to run later. onCreate makes cancel dismiss
 * the dialog. setSubmitAction makes submit run the caller's action, then dismiss only if closable
 * is true.
 */
package com.tuya.security.arm.plugin.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.tuya.security.arm.plugin.R

abstract class ArmedDialog(context: Context) : BaseDialog(context) {

    /**
     * Inflated with a null parent, so the container starts without layout params from its parent;
     * applyContentMargins sets them later.
     */
    private val containerView: View =
        LayoutInflater.from(context).inflate(R.layout.armed_dialog_container, null)


    /**
     * The lookups are lazy but read from a container built at construction, so the setters below
     * work even before onCreate.
     */
    private val titleView by lazy {
        containerView.findViewById<TextView>(R.id.tv_title)
    }
    private val cancelView by lazy {
        containerView.findViewById<TextView>(R.id.tv_cancel)
    }
    private val submitView by lazy {
        containerView.findViewById<TextView>(R.id.tv_submit)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cancelView.setOnClickListener(::dismissOnClick)
    }


    override fun createContentView(): View {
        containerView.findViewById<FrameLayout>(R.id.fl_content).apply {
            addView(createContent())
            (this.layoutParams as ViewGroup.LayoutParams).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }.let {
                this.layoutParams = it
            }
        }
        // margins are applied once the container is attached
        containerView.post {
            applyContentMargins()
        }
        return containerView
    }

    abstract fun createContent(): View


    private fun applyContentMargins() {
        // This replaces the container's params with FrameLayout params that wrap content both
        // ways, with dp_40 below and dp_16 on each side.
        FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = context.resources.getDimensionPixelSize(R.dimen.dp_40)
            marginStart = context.resources.getDimensionPixelSize(R.dimen.dp_16)
            marginEnd = context.resources.getDimensionPixelSize(R.dimen.dp_16)
        }.let {
            containerView.layoutParams = it
        }
    }


    fun setTitleText(text: String) {
        titleView.text = text

    }


    fun setCancelText(text: String) {
        cancelView.text = text
    }

    fun setSubmitText(text: String) {
        submitView.text = text
    }

    /**
     * Each call replaces the previous submit listener, so only the latest action and closable flag
     * apply.
     */
    fun setSubmitAction(closable: Boolean, action: () -> Unit) {
        submitView.setOnClickListener {
            onSubmitClick(it, action, closable)
        }
    }

    private fun dismissOnClick(view: View?) {
        dismiss()
    }

    private fun onSubmitClick(v: View?, action: () -> Unit, closable: Boolean) {
        // The action runs before any dismiss, so if it throws, the dialog stays open.
        action()
        if (closable) {
            dismiss()
        }
    }
}
