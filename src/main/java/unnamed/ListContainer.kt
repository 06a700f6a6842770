/*
 * Shows a template page's providers in one RecyclerView by joining their adapters. createView
 * builds the list, sets the joined adapter, then has every provider load its data.
 * onProvidersChanged swaps in a new joined adapter built from the shown adapters, and does nothing
 * before the list exists. The joined adapter maps each row to one provider's adapter and turns any
 * change in them into a full refresh.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.tydpcore.container.base.TemplateContainer

/** A template's page as one list: the shown providers' rows one under another. */
open class ListContainer : TemplateContainer() {

    private var list: RecyclerView? = null

    override fun createView(): View? {
        val context = context ?: return null
        val view = RecyclerView(context)
        view.layoutManager = LinearLayoutManager(context)
        list = view
        onProvidersChanged()
        // Loading runs after setAdapter, which attaches the joined adapter and registers its
        // observer on every part, so rows a provider loads reach the list.
        allProviders().forEach { it.loadData() }
        return view
    }

    override fun onProvidersChanged() {
        list?.adapter = JoinedAdapter(shownAdapters())
    }

    /** The providers' adapters as one: their rows in turn, each adapter's view types kept apart. */
    @Suppress("UNCHECKED_CAST")
    private class JoinedAdapter(adapters: List<RecyclerView.Adapter<*>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val parts = adapters.map { it as RecyclerView.Adapter<RecyclerView.ViewHolder> }
        private val types = ArrayList<Pair<Int, Int>>()

        /**
         * Counts the RecyclerViews this adapter is attached to, so the observer is added on the
         * first attach and removed on the last detach.
         */
        private var attached = 0

        private val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            if (attached++ == 0) parts.forEach { it.registerAdapterDataObserver(observer) }
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            if (--attached == 0) parts.forEach { it.unregisterAdapterDataObserver(observer) }
        }

        /**
         * Walks the parts, subtracting each one's count. With counts 2 and 3, position 3 gives
         * part 1, row 0. A position at or past the total throws.
         */
        private fun locate(position: Int): Pair<Int, Int> {
            var rest = position
            parts.forEachIndexed { index, part ->
                if (rest < part.itemCount) return index to rest
                rest -= part.itemCount
            }
            throw IndexOutOfBoundsException("no row $position")
        }

        override fun getItemCount(): Int = parts.sumOf { it.itemCount }

        /**
         * The global type is the index of the (part, local type) pair in types, so two parts using
         * the same type number still get separate holders.
         */
        override fun getItemViewType(position: Int): Int {
            val (index, local) = locate(position)
            val type = index to parts[index].getItemViewType(local)
            val known = types.indexOf(type)
            if (known >= 0) return known
            types.add(type)
            return types.size - 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val (index, type) = types[viewType]
            return parts[index].onCreateViewHolder(parent, type)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (index, local) = locate(position)
            parts[index].onBindViewHolder(holder, local)
        }
    }
}
