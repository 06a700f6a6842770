package com.tuya.smart.activator.search.result.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The pairing progress's row of steps. */
class StepGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** One step: its icon and its title. */
    class c(@DrawableRes val icon: Int, @StringRes val title: Int)
}
