/*
 * Lets subclasses supply delegates and react to list changes, deferring setup until the first
 * setItems call. That call hands each delegate from createDelegates to a.b and the listener to
 * b.a, only once, before the superclass receives the items; the listener then passes each previous
 * and current list to onListChanged.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.d
import com.tuya.smart.device.list.api.bean.ui.IHomeUIItem

abstract class HomeDelegateAdapter(private val context: Context,
                                   itemCallback: DiffUtil.ItemCallback<IHomeUIItem>)
    : d<IHomeUIItem>(itemCallback, DefaultDiffCallback()) {

    /**
     * Set on the first setItems call, even one with null items, so the registration never repeats.
     */
    private var itemsInitialized: Boolean = false

    /**
     *  Creates a new adapter that uses [ItemDiffCallback] to compare items.
     */
    constructor(context: Context) : this(context, ItemDiffCallback())

    private val listenerLazy = lazy {
        AsyncListDiffer.ListListener<IHomeUIItem> { previousList, currentList ->
            onListChanged(previousList, currentList)
        }

    }
    private val listener: AsyncListDiffer.ListListener<IHomeUIItem> by listenerLazy

    /**
     * A null result from createDelegates adds no delegates, but the listener is still registered.
     */
    override fun setItems(items: List<IHomeUIItem>?) {
        if (!itemsInitialized) {
            // a should be filled with delegates first before calling setItems the first time
            createDelegates(context)?.let { for (t in it) a.b(t) }
            b.a(listener)
            itemsInitialized = true
        }

        super.setItems(items)
    }

    /**
     * Override this method and add all delegates you like
     * to be included in you adapter.
     */
    abstract fun createDelegates(context: Context): List<BaseDeviceCardAdapter>?

    /**
     *  Gets fired by the list listener when the list changes after you call {@link #setItems(List)}.
     *  Also see { AsyncListDiffer.ListListener }
     */
    open fun onListChanged(previousList: List<IHomeUIItem>, currentList: List<IHomeUIItem>){}
}
