package com.tuya.smart.home.theme.api

/** Turns a value the home page draws (a drawable, a colour) into what the theme and the page's state want. */
interface DrawableTransformer {
    fun transform(theme: HomeTheme?, transformType: Int, selected: Boolean, value: Any?): Any?
}
