/*
 * Shows a list of guard entries through data binding, with a single empty-state row whenever the
 * list has no entries. setItems replaces the backing list and triggers a full refresh, after which
 * getItemCount and getItemViewType report either that one empty row or one item row per entry.
 * Every holder receives the shared view model, and item holders also receive their entry and
 * position, so the bound layouts read everything from those variables. ItemSpacingDecoration adds
 * a fixed gap below each row.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tuya.community.familyguard.view.view.viewmodel.FamilyGuardMainViewModel

class FamilyGuardAdapter(
    private val context: Context,
    private val viewModel: FamilyGuardMainViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This list is owned by the adapter. Entries are added to it in setItems, so later changes to
     * the caller's list have no effect until setItems is called again.
     */
    private val items = mutableListOf<GuardInfo>()

    companion object {
        private const val TYPE_ITEM = 2
        private const val TYPE_EMPTY = 1
    }

    fun setItems(guardInfos: List<GuardInfo>) {
        items.clear()
        items.addAll(guardInfos)
        // A full refresh is used because the whole list may change, including a switch between the
        // empty row and item rows.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // With no items the count is 1 rather than 0; with 3 items it is 3 and no empty row
        // appears.
        return if (items.isEmpty()) 1 else items.size // 空状态也要显示
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list is empty, not on position, so all rows share
        // one type at any moment.
        return if (items.isEmpty()) TYPE_EMPTY else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            val binding = GuardItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            ItemViewHolder(binding)
        } else {
            val binding = EmptyBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            EmptyViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branching on the holder class means items[position] is read only for item holders, which
        // exist only when the list has entries.
        if (holder is ItemViewHolder) {
            val item = items[position]
            holder.bind(item, viewModel, position)
        } else if (holder is EmptyViewHolder) {
            holder.bind(viewModel)
        }
    }

    // 普通条目 ViewHolder
    class ItemViewHolder(private val binding: GuardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(info: GuardInfo, vm: FamilyGuardMainViewModel, position: Int) {
            binding.guardInfo = info
            binding.viewModel = vm
            // The position stored here is the one passed at bind time and stays unchanged until
            // the row is bound again.
            binding.position = position
        }
    }

    // 空状态 ViewHolder
    class EmptyViewHolder(private val binding: EmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(vm: FamilyGuardMainViewModel) {
            binding.viewModel = vm
        }
    }

    class ItemSpacingDecoration(private val context: Context) :
        RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every row, including the last row and the empty row, gets a 2 dp bottom offset
            // converted to whole pixels.
            outRect.bottom = DensityUtils.dpToPx(context, 2f).toInt()
        }
    }
}
