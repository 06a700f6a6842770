package com.tuya.smart.tydpcore

import com.tuya.smart.tydpcore.container.base.TemplateContainer

/** A page drawn from a template: the container the template made, attached to the page. */
interface ITYDPC {
    fun getContainer(): TemplateContainer?

    fun attachTemplate(container: TemplateContainer?)
}
