package com.tuya.smart.home.theme.api

import android.view.View
import unnamed.BaseService

/** The home page's theme service: styles a view by the theme's entry of that name (a card, the room list). */
abstract class AbsHomeThemeService : BaseService() {
    abstract fun applyTheme(view: View, key: String)
}
