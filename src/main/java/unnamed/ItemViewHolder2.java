/*
 * Plain RecyclerView holder that keeps only the item view and finds no child views.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public ItemViewHolder2(View itemView) {
        super(itemView);
    }
}
