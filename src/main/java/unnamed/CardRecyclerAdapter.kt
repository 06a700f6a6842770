package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.common_card_api.CardViewController

/**
 * A list of cards: each row holds the card controller that onCreateCardViewHolder makes (createItemView, the name
 * some adapters give it, or onCreateViewHolder and createViewHolder with the context) and shows the row's data
 * (onBindCardViewHolder, or bindItemView, bindHolder, bindViewHolder).
 */
abstract class CardRecyclerAdapter<T>(protected val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data = ArrayList<T>()

    open fun onCreateCardViewHolder(context: Context, parent: ViewGroup, viewType: Int): CardViewController<T> =
        createItemView(context, parent, viewType)

    /** The card controller of a row: an adapter gives it here or as onCreateCardViewHolder. */
    open fun createItemView(context: Context, group: ViewGroup, viewType: Int): CardViewController<T> =
        onCreateViewHolder(context, group, viewType)

    open fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CardViewController<T> =
        createViewHolder(context, parent, viewType)

    open fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): CardViewController<T> =
        throw UnsupportedOperationException("${javaClass.simpleName} makes no card")

    open fun onBindCardViewHolder(holder: CardViewHolder, position: Int) {
        bindItemView(holder, position)
    }

    /** Shows the row's data on its card. */
    @Suppress("UNCHECKED_CAST")
    open fun bindItemView(holder: CardViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    open fun bindHolder(holder: CardViewHolder, position: Int) {
        bindViewHolder(holder, position)
    }

    @Suppress("UNCHECKED_CAST")
    open fun bindViewHolder(holder: CardViewHolder, position: Int) {
        (holder.controller as CardViewController<T>).bindData(data[position])
    }

    fun getData(): List<T> = data

    /** The rows' data, as getData. */
    val items: List<T>
        @JvmName("itemList") get() = data

    fun getItems(): List<T> = data

    fun setData(list: List<T>) {
        data.clear()
        data.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CardViewHolder(onCreateCardViewHolder(context, parent, viewType))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindCardViewHolder(holder as CardViewHolder, position)
    }
}
