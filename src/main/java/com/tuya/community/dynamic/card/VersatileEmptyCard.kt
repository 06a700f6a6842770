package com.tuya.community.dynamic.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.tuya.community.dynamic.core.ComponentCallback
import com.tuya.community.dynamic.core.DynamicComponent
import org.json.JSONObject
import unnamed.DimenConverter

/** An empty card: a gap of the page ("height" in dp, 12 when absent) in the card's background. */
class VersatileEmptyCard : BaseCard() {
    private var height = 12

    override fun parseData(data: String, callback: ComponentCallback<DynamicComponent>?) {
        height = JSONObject(data).optInt("height", 12)
    }

    override fun buildView(context: Context, cardView: CardView) {
        cardView.addView(View(context), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenConverter.dpToPx(context, height)))
    }
}
