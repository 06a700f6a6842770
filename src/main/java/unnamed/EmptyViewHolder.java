package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of a spacer row: nothing to show. */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
