/*
 * Ties a template container to the fragment's lifecycle: attachTemplate stores the container and
 * points its fragment back here, and each lifecycle callback is passed on to it.
 */
package com.tuya.smart.tydpcore.view

import androidx.fragment.app.Fragment
import com.tuya.smart.tydpcore.container.base.TemplateContainer

/** A fragment that holds a template's container and hands its lifecycle on to the container's providers. */
open class BaseFragment : Fragment() {

    private var templateContainer: TemplateContainer? = null

    open fun getContainer(): TemplateContainer? = templateContainer

    open fun attachTemplate(container: TemplateContainer?) {
        templateContainer = container
        container?.fragment = this
    }

    override fun onStart() {
        super.onStart()
        templateContainer?.onStart()
    }

    override fun onResume() {
        super.onResume()
        templateContainer?.onResume()
    }

    override fun onPause() {
        // Pause, stop and destroy reach the container before the fragment's own super call, the
        // reverse of start and resume.
        templateContainer?.onPause()
        super.onPause()
    }

    override fun onStop() {
        templateContainer?.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        templateContainer?.onDestroy()
        super.onDestroy()
    }
}
