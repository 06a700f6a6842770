/*
 * Reports itself loaded at once and supplies an adapter that shows one row inflated from the error
 * layout. No data is fetched and nothing is bound, so each row is identical.
 */
package com.tuya.smart.tydpcore.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.tydpcore.R
import com.tuya.smart.tydpcore.provider.base.BaseProvider

class DefaultErrorProvider : BaseProvider() {

    /**
     * Signals the container right away because there is nothing to load; if no container is set,
     * the call is skipped and no one is told.
     */
    override fun loadData() {
        // no need load data here.
        container?.onProviderLoaded(this)
    }

    override fun bindAdapter(adapter: RecyclerView.Adapter<*>) {
        // The error item needs no binding.
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return ErrorAdapter()
    }

    class ErrorAdapter : RecyclerView.Adapter<ErrorAdapter.ErrorViewHolder>() {

        override fun onBindViewHolder(holder: ErrorViewHolder, position: Int) {
            bindHolder(holder, position)
        }

        fun bindHolder(holder: ErrorViewHolder, position: Int) {

        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ErrorViewHolder {
            return inflateViewHolder(viewGroup, viewType)
        }

        fun inflateViewHolder(viewGroup: ViewGroup, viewType: Int): ErrorViewHolder {
            var viewHolder: ErrorViewHolder
            // Passes false for attachToRoot because RecyclerView attaches item views itself;
            // attaching here would add the view to the parent twice.
            viewHolder = ErrorViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.dpc_item_error, viewGroup, false))

            return viewHolder
        }

        override fun getItemCount(): Int {
            // Fixed at one, so the error state always takes exactly one row.
            return 1
        }

        class ErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
