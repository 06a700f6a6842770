/*
 * Registers the built-in card types with ComponentResolver, strips other registered keys in the
 * background, and then adds the config's own cards. It then parses a JSON card list and hands the
 * cards to a container bound to a RecyclerView or another ViewGroup. Init starts registerJob, and
 * loadCardsFromJson waits on it before parsing on the IO dispatcher, then calls refresh. The
 * shared state is container and registerJob. bindView must run before cards arrive, or refresh has
 * no container and drops them.
 */
package com.tuya.community.dynamic.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tuya.community.dynamic.card.BackImageTextCard
import com.tuya.community.dynamic.card.BannerCard
import com.tuya.community.dynamic.card.GridListCard
import com.tuya.community.dynamic.card.HorizontalImageTextCard
import com.tuya.community.dynamic.card.HorizontalSlideCard
import com.tuya.community.dynamic.card.TextCard
import com.tuya.community.dynamic.card.TitleBarCard
import com.tuya.community.dynamic.card.VersatileEmptyCard
import com.tuya.community.dynamic.card.VerticalImageTextCard
import com.tuya.tyutils.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import unnamed.CardParser

/**
 *  DynamicLayoutManager
 *
 */
class DynamicLayoutManager(private val context: Context, private val config: DynamicConfig?): IDynamicContainer<DynamicComponent> {

    /**
     * Null until bindView gets a RecyclerView or ViewGroup; while null, refresh, release and
     * setOnScrollChangeListener do nothing.
     */
    private var container: IDynamicContainer<DynamicComponent>? = null

    /**
     * Stays null when the context is not a LifecycleOwner; loadCardsFromJson joins it so parsing
     * sees the finished registry.
     */
    private var registerJob: Job? = null

    init {
        // Each built-in key starts with "native-basic", which is what lets bindLifecycle's filter
        // keep them.
        ComponentResolver.register("native-basic-banner", BannerCard::class.java)
        ComponentResolver.register("native-basic-gridding", GridListCard::class.java)
        ComponentResolver.register("native-basic-updown-image-title", VerticalImageTextCard::class.java)
        ComponentResolver.register("native-basic-versatile-empty", VersatileEmptyCard::class.java)
        ComponentResolver.register("native-basic-back-img-title", BackImageTextCard::class.java)
        ComponentResolver.register("native-basic-title-bar", TitleBarCard::class.java)
        ComponentResolver.register("native-basic-horizontal-slide", HorizontalSlideCard::class.java)
        ComponentResolver.register("native-basic-left-image-right-title", HorizontalImageTextCard::class.java)
        ComponentResolver.register("native-basic-text", TextCard::class.java)
        bindLifecycle()
    }

    /**
     * 移除非 native-basic 的已注册卡片
     *
     */
    private fun bindLifecycle() {
        registerJob = (context as? LifecycleOwner)?.lifecycleScope?.launch {
            withContext(Dispatchers.IO) {
                for ((key, _) in ComponentResolver.registeredComponents()) {
                    // Every key without the "native-basic" prefix is removed (another page's cards);
                    // this page's own are registered below, once they are gone. This runs
                    // asynchronously after init, and only when the context is a LifecycleOwner.
                    if (!(key as String).startsWith("native-basic")) {
                        ComponentResolver.unregister(key)
                    }
                }
            }
            // Runs after the IO block returns, so config cards are added only once the filtering
            // is done and are not removed by it.
            config?.registeredCards?.forEach {
                ComponentResolver.register(it.first, it.second)
            }
        }
    }

    /**
     * Left empty: cards reach the view only through refresh, which calls the bound container's
     * setCards.
     */
    override fun setCards(list: List<DynamicComponent>) {

    }

    override fun release() {
        container?.release()
    }

    fun bindView(view: View) {
        // RecyclerView is itself a ViewGroup, so it must be tested first; any other view keeps the
        // current container.
        container = when (view) {
            is RecyclerView -> RecyclerDynamicContainer(context, view)
            is ViewGroup -> ScrollerDynamicContainer(context, view)
            else -> container
        }
    }

    /**
     * 加载页面数据
     *
     */
    fun loadCardsFromJson(data: String) {
        // Filled on the IO dispatcher and read by refresh only after withContext has returned.
        val cards = mutableListOf<DynamicComponent>()
        (context as? LifecycleOwner)?.lifecycleScope?.launch {
            registerJob?.join()
            withContext(Dispatchers.IO) {
                val start = System.currentTimeMillis()
                // The string is parsed here only to count entries; "[]" skips CardParser, so
                // refresh receives an empty list.
                if (JSONArray(data).length() > 0) {
                    val cardParser = CardParser(config?.modifyProviders)
                    cards.addAll(cardParser.parse(data, null))
                }
                // Logs the milliseconds spent on the count and the parse.
                Logger.log("DynamicLayoutManager", "cost times-> ${System.currentTimeMillis() - start}")
            }
            refresh(cards)
        }
    }

    /**
     * 刷新数据
     *
     */
    fun refresh(list: List<DynamicComponent>) {
        // Releases the old cards before setting the new list.
        container?.release()
        container?.setCards(list)
    }

    fun setOnScrollChangeListener(listener: OnScrollChangeListener) {
        // The listener is stored on the current container, so a container created by a later
        // bindView does not get it.
        when(val c = container) {
            is RecyclerDynamicContainer -> c.scrollListener = listener
            is ScrollerDynamicContainer -> c.scrollListener = listener
            else -> {}
        }
    }

    companion object
}
