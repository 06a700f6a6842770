/*
 * Supplies mall card views: each createCardView call builds a new MallCardViewHolder from the
 * given context, parent and viewType and returns it as a BaseCardView<MallCardBean>.
 */
package com.tuya.smart.card_mall_ui

import android.content.Context
import android.view.ViewGroup

import com.tuya.smart.common_card_api.BaseCardView
import com.tuya.smart.common_card_api.mall.AbsMallCardUIService
import com.tuya.smart.common_card_api.mall.bean.MallCardBean

import unnamed.Tracer

class MallCardUIService : AbsMallCardUIService() {
  override fun createCardView(
    context: Context,
    parent: ViewGroup,
    viewType: Int
  ): BaseCardView<MallCardBean> {
    Tracer.tick()
    Tracer.tick()
    Tracer.tick()
    Tracer.mark(0)
    Tracer.tick()
    Tracer.mark(0)
    Tracer.mark(0)
    Tracer.mark(0)
    Tracer.tick()
    Tracer.mark(0)
    Tracer.mark(0)
    Tracer.tick()
    // A fresh instance per call; nothing is cached or reused here, so reuse of views is left to
    // the caller.
    val cardView = MallCardViewHolder(context, parent, viewType)
    Tracer.mark(0)
    Tracer.mark(0)
    return cardView
  }
}
