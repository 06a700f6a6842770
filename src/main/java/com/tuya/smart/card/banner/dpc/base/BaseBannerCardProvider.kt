/*
 * Turns several card types into one flat list of banner pages. onStart asks BannerCardFactory for
 * one card per configured type and gives each created card a 1-based index. Cards send their items
 * back through setData, which rebuilds the flat list from every type in insertion order and
 * notifies the container. Page selection is turned from a flat position into an index inside the
 * owning type's list and then sent to that card, while scroll-state changes go to every card.
 * onDestroyView releases the cards and clears their data; the config getters defer to
 * IBannerConfig defaults.
 */
package com.tuya.smart.card.banner.dpc.base

import android.content.Context
import android.graphics.Point
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import androidx.viewpager2.widget.ViewPager2.PageTransformer
import com.tuya.smart.card.banner.dpc.entity.BannerEntity
import com.tuya.smart.common_card_api.banner.BannerCardFactory
import com.tuya.smart.common_card_api.banner.DeviceDataApi
import com.tuya.smart.tydpcore.provider.base.BaseProvider
import unnamed.BannerAdapter

open class BaseBannerCardProvider : BaseProvider(), IBannerModelDataCallback, IBannerController,
    IBannerConfig, IBannerService {
    /**
     * Holds only the types for which the factory returned a card in onStart.
     */
    private val pageCards = mutableMapOf<String, DeviceDataApi>()
    /**
     * Each type gets a null entry in onStart, which fixes its place in insertion order before any
     * data arrives; null entries add no banners.
     */
    private val pageData = mutableMapOf<String, List<Any>?>()
    /**
     * setData and onDestroyView clear and refill this list in place instead of assigning a new
     * one.
     */
    private val banners = mutableListOf<BannerEntity>()
    /**
     * typeIndexes and indexTypes are inverse maps between a type and its 1-based index.
     */
    private val typeIndexes = mutableMapOf<String, Int>()
    private val indexTypes = mutableMapOf<Int, String>()
    private val pageChangeCallbacks = mutableListOf<OnPageChangeCallback>()

    override fun getTypes(): List<String>? {
        return super<IBannerConfig>.getTypes()
    }

    override fun getPageChangeCallback(): OnPageChangeCallback? {
        return super<IBannerConfig>.getPageChangeCallback()
    }

    open fun getTypeAt(position: Int): String? {
        return banners.getOrNull(position)?.type
    }

    open fun getCard(type: String?): DeviceDataApi? {
        return type?.let { pageCards[type] }
    }

    open fun hasBanners(): Boolean {
        return banners.isNotEmpty()
    }

    /**
     * Walks types in map insertion order. For example, {a:[x,y], b:null, c:[z]} becomes (a,x),
     * (a,y), (c,z).
     */
    private fun buildBannerEntities(data: Map<String, List<Any>?>): List<BannerEntity> {
        val banners = mutableListOf<BannerEntity>()
        data.forEach { (type, items) ->
            items ?: return@forEach
            items.forEach {
                banners.add(BannerEntity(type, it))
            }
        }
        return banners
    }

    override fun getScrollInterval(): Int {
        return super<IBannerConfig>.getScrollInterval()
    }

    override fun getAutoPlayDelay(): Long {
        return super<IBannerConfig>.getAutoPlayDelay()
    }

    override fun getTypeIndex(type: String?): Int? {
        return typeIndexes[type]
    }

    override fun getItemHeight(context: Context): Int {
        return super<IBannerConfig>.getItemHeight(context)
    }

    override fun getPageTransformer(): PageTransformer? {
        return super<IBannerConfig>.getPageTransformer()
    }

    override fun isAutoPlay(): Boolean {
        return super<IBannerConfig>.isAutoPlay()
    }

    override fun onScrollStateChanged(state: Int) {
        pageCards.forEach { (_, apiWrapper) ->
            apiWrapper.onPageScrollStateChanged(state)
        }
        pageChangeCallbacks.forEach {
            it.onPageScrollStateChanged(state)
        }
    }

    /**
     * For example, with the list above, position 2 is (c,z). indexOf finds z at 0 in
     * pageData["c"], so card c gets onPageSelected(0). indexOf matches by equality, so a repeated
     * item resolves to its first occurrence. If the lookup fails, the card is skipped, but the
     * callbacks still get the flat position.
     */
    override fun onPageSelected(position: Int) {
        val type = getTypeAt(position)
        getCard(type)?.let { wrapper ->
            banners.getOrNull(position)?.data?.let { data ->
                val index = type?.let { pageData[it]?.indexOf(data) }
                if (index != null && index != -1) {
                    wrapper.onPageSelected(index)
                }
            }
        }
        pageChangeCallbacks.forEach {
            it.onPageSelected(position)
        }
    }

    override fun setData(type: String, data: List<Any>, hasMore: Boolean) {
        // When hasMore is false, an empty list is stored, so this type adds no pages.
        pageData[type] = if (hasMore) data else emptyList<Any>()
        // Every type's list is flattened again, not only the one that changed.
        banners.apply {
            clear()
            addAll(buildBannerEntities(pageData))
        }
        container?.notifyProviderChanged(this)
    }

    override fun loadData() {
        pageCards.forEach { (_, api) ->
            api.loadData()
        }
        container?.notifyProviderChanged(this)
    }

    override fun getBannerSize(context: Context): Point {
        return super<IBannerConfig>.getBannerSize(context)
    }

    override fun isCircular(): Boolean {
        return super<IBannerConfig>.isCircular()
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return BannerAdapter(banners, this, this)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        // The adapter gets a one-element list when any banner exists and an empty list otherwise.
        if (adapter is BannerAdapter) {
            val data = ArrayList<String>().apply {
                if (hasBanners()) add("")
            }
            adapter.setItems(data)
        }
    }

    override fun onCreate() {
        // Cards still held from earlier are released and callbacks are dropped before the base
        // onCreate runs.
        pageCards.forEach { (_, api) ->
            api.release()
        }
        pageChangeCallbacks.clear()
        super.onCreate()
    }

    override fun onStart() {
        super.onStart()
        // Without a fragment view lifecycle owner, nothing is set up and the maps stay as they
        // were.
        val viewOwner = container?.getFragment()?.viewLifecycleOwner ?: return
        // Types come from the "types" JSON array in the ext config; if that is missing, getTypes()
        // is used.
        val types = extParam?.config?.getJSONArray("types")?.toArray()?.map {
            it.toString()
        } ?: getTypes()
        // Indexes start at 1 and only advance for types that produced a card.
        var index = 1
        types?.forEach { type ->
            val listenerWrapper = BannerCardFactory.createCard(type, viewOwner, BannerDataListener(type, this))
            listenerWrapper?.let {
                pageData[type] = null
                pageCards[type] = listenerWrapper
                typeIndexes[type] = index
                indexTypes[index] = type
                index++
            }
        }
        // After setup, the list holds only the callback from getPageChangeCallback, if there is
        // one.
        pageChangeCallbacks.clear()
        getPageChangeCallback()?.let {
            pageChangeCallbacks.add(it)
        }
    }

    override fun onDestroyView(view: View) {
        // Every card is told its view was destroyed before any card is released.
        pageCards.forEach { (_, api) ->
            api.onViewDestroyed()
        }
        pageCards.forEach { (_, api) ->
            api.release()
        }
        pageCards.clear()
        pageData.clear()
        banners.clear()
        container?.notifyProviderChanged(this)
    }

    /**
     * position is the 1-based index assigned in onStart, not a flat page position.
     */
    override fun getTypeByIndex(position: Int): String? {
        return indexTypes[position]
    }

    companion object
}
