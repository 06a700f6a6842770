/*
 * Supplies RecyclerView rows for a banner list. Each row is inflated from the
 * common_card_banner_dpc layout and its height is set from the banner config. The row's holder
 * gets the whole entity list, the config and the controller. Binding passes no position, so what a
 * row shows comes from its holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.g

import com.tuya.smart.card.banner.dpc.base.IBannerConfig
import com.tuya.smart.card.banner.dpc.base.IBannerController
import com.tuya.smart.card.banner.dpc.entity.BannerEntity
import com.tuya.smart.common_card_dpc.R

class BannerAdapter(
    private val dataList: List<BannerEntity>,
    private val bannerConfig: IBannerConfig,
    private val bannerController: IBannerController
) : ListAdapter<String, RecyclerView.ViewHolder>(
    BannerDiffCallback
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return createBannerViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createBannerViewHolder is the only place holders are made, and it
        // always returns a BannerViewHolder.
        bindBanner(viewHolder as BannerViewHolder, position)
    }

    fun createBannerViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.common_card_banner_dpc, parent, false
        )
        // Replaces the layout's own height with the value bannerConfig.d gives for the parent's
        // context; layoutParams exists because the view was inflated against parent without being
        // attached.
        v.layoutParams.height = bannerConfig.d(parent.context)
        return BannerViewHolder(v, dataList, bannerConfig, bannerController)
    }

    fun bindBanner(holder: BannerViewHolder, position: Int) {
        // The position argument is not used, so every holder binds the same way.
        holder.bind()
    }

    /**
     * a always returns false and b always returns true, whatever the two strings are.
     */
    private object BannerDiffCallback : g.f<String>() {
        override fun a(oldItem: String, newItem: String) = false

        override fun b(oldItem: String, newItem: String) = true
    }
}
