package unnamed;

import android.view.View;

/**
 * TextButtonItemBean 对应 ViewHolder
 */
public class TextButtonViewHolder extends BaseItemViewHolder<TextButtonItemBean>{

    /**
     * Holder for text button rows, with behaviour from BaseItemViewHolder.
     */
    public TextButtonViewHolder(View itemView) {
        super(itemView);
    }
}
