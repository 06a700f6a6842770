package unnamed;

import android.view.View;

import com.tuya.smart.uispec.list.plug.text.BaseTextViewHolder;

/**
 * TextButtonItemBean 对应 ViewHolder
 */
public class TextButtonViewHolder extends BaseTextViewHolder{

    /**
     * Holder for text button rows, with behaviour from BaseTextViewHolder.
     */
    public TextButtonViewHolder(View itemView) {
        super(itemView);
    }
}
