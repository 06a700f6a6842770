package com.tuya.smart.home.theme.api

/** The home page's theme: the opacity of what is not selected, 0 to 1. */
class HomeTheme(val alpha: Float = 1f)
