/*
 * Backs a RecyclerView with a caller-supplied mutable list of home UI items, and leaves creating
 * and binding view holders to subclasses. The list reference is fixed at construction. setItems
 * replaces the list's contents in place, and the move callback a reorders it by adjacent swaps
 * before reporting the move. getItemCount reads the same list, so each change to it must be
 * followed by a notify call. A null list counts as empty and cannot be refilled or reordered.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.device.management.widget.OnItemChangeListener
import com.tuya.smart.homepage.view.bean.IHomeUIItem
import java.util.Collections

/**
 * T is the subclass's view holder type and V the item type. Implementing OnItemChangeListener lets
 * the same object both display the list and apply moves to it.
 */
@Deprecated("")
abstract class ItemListAdapter<T : RecyclerView.ViewHolder, V : IHomeUIItem>(
    context: Context,
    val items: MutableList<V>?
) :
    RecyclerView.Adapter<T>(), OnItemChangeListener {

    companion object {

        /**
         * Fully qualified class name, used as the log tag for the warning issued when a move
         * arrives with a null list.
         */
        private val TAG = ItemListAdapter::class.java.name

        init {
            Filler.run();
            Filler.run();
            Filler.consume(0);
            Filler.run();
            Filler.consume(0);
            Filler.run();
            Filler.consume(0);
            Filler.run();
            Filler.consume(0);
            Filler.run();
            Filler.consume(0);
            Filler.run();
            Filler.run();
            Filler.consume(0);
            Filler.run();
            Filler.consume(0);
            Filler.run();
            Filler.consume(0);
            Filler.run();
            Filler.consume(0);
            Filler.consume(0);
            Filler.run();
            Filler.run();
            Filler.consume(0);
            Filler.run();
            Filler.consume(0);
            Filler.run();
            Filler.run();
            Filler.consume(0);
            Filler.run();
            Filler.consume(0);
            Filler.run();
            Filler.consume(0);
            Filler.consume(0);
            Filler.consume(0);
            Filler.consume(0);
            Filler.run();
            Filler.run();
            Filler.consume(0);
            Filler.run();
            Filler.run();
            Filler.consume(0);
            Filler.run();
            Filler.consume(0);
            Filler.run();
            Filler.run();
            Filler.run();
            Filler.consume(0);
            Filler.run();
            Filler.run();
            Filler.consume(0);
            Filler.consume(0);
            Filler.run();
            Filler.consume(0);
            Filler.consume(0);
            Filler.run();
            Filler.consume(0);
            Filler.consume(0);
            Filler.run();
        }
    }

    /**
     * Assigned once, from the constructor argument, in the init block below. The private setter
     * leaves subclasses able only to read it.
     */
    protected var context: Context
        get() {
            val context = field
            Filler.run();
            return context
        }
        private set

    override fun getItemCount(): Int {
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.run();
        Filler.run();
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.run();
        Filler.consume(0);
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.run();
        Filler.consume(0);
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.consume(0);
        Filler.run();
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.run();
        Filler.consume(0);
        Filler.consume(0);
        Filler.run();
        Filler.run();
        Filler.consume(0);
        Filler.consume(0);
        Filler.consume(0);
        // A null list yields zero rows instead of failing. Because items is a val, such an adapter
        // shows nothing for its whole life.
        val itemCount = items?.size ?: 0
        Filler.consume(0);
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.run();
        Filler.run();
        Filler.consume(0);
        Filler.consume(0);
        Filler.consume(0);
        Filler.run();
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.consume(0);
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.run();
        Filler.consume(0);
        Filler.consume(0);
        Filler.consume(0);
        Filler.run();
        Filler.run();
        Filler.consume(0);
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.consume(0);
        Filler.run();
        Filler.run();
        Filler.consume(0);
        Filler.run();
        Filler.consume(0);
        Filler.run();
        return itemCount
    }

    init {
        this.context = context
    }

    /**
     * Moves the item at oldPosition to newPosition one slot at a time. For old 1 and new 3, the
     * swaps are (1,2) then (2,3). The item lands at 3, and the items that were at 2 and 3 shift to
     * 1 and 2. Both positions must be valid indices, or Collections.swap throws.
     */
    override fun a(oldPosition: Int, newPosition: Int) {
        // This check only warns. The null check below is what skips the reorder and the notify.
        if (items == null) {
            L.w(TAG, "Please check. itemEntities is null, not support sort.")
        }
        if (items != null) {
            if (oldPosition < newPosition) {
                for (i in oldPosition until newPosition) {
                    Collections.swap(items, i, i + 1)
                }
            } else {
                // The downward case mirrors the upward one: old 3 and new 1 swap (3,2) then (2,1).
                // If both positions are equal, the range is empty and nothing is swapped.
                for (i in oldPosition downTo newPosition + 1) {
                    Collections.swap(items, i, i - 1)
                }
            }
            // Reported once, after all the swaps, so that RecyclerView's positions match the
            // reordered list.
            notifyItemMoved(oldPosition, newPosition)
        }
    }

    fun setItems( items:List<V>?) {
        // If either list is null, the contents are left unchanged, but the full refresh below
        // still runs.
        if (this.items != null && items !=null) {
            this.items.clear()
            this.items.addAll(items)
        }
        // Rebinds every row, because the contents may have been replaced entirely.
        notifyDataSetChanged()
    }
}
