/*
 * A RecyclerView holder that only wraps its item view, with no fields or binding.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Custom ViewHolder class for RecyclerView.
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }

}
