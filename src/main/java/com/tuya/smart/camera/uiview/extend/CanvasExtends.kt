/*
 * Canvas helper that draws text centred both ways on a point.
 */
package com.tuya.smart.camera.uiview.extend

import android.graphics.Canvas
import android.graphics.Paint

/**
 * 以 (centerX, centerY) 为中心绘制文字
 */
fun Canvas.drawTextWithCenter(text: String, centerX: Float, centerY: Float, paint: Paint) {
    val textWidth = paint.measureText(text)
    val fontMetrics = paint.fontMetrics
    val bottom = fontMetrics.bottom
    val textHeight = bottom - fontMetrics.top
    // The baseline sits half the text height below centre, minus bottom; with top -30 and bottom 8
    // it is centerY+11, so the text spans centerY±19.
    drawText(text, centerX - textWidth / 2, centerY + textHeight / 2 - bottom, paint)
}
