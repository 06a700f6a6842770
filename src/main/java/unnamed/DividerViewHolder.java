/*
 * RecyclerView holder for divider rows; it keeps only the view it is given and binds no data.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerViewHolder extends RecyclerView.ViewHolder {
   public DividerViewHolder(View view) {
      super(view);
   }
}
