/*
 * Renders ItemTextBean items as a title and a content line, with the whole row reporting taps
 * through the shared listener from ClickableItemDelegate. bind chooses between content and hint,
 * sets each row clickable or not from its bean, and uses setEndDrawable to show an end arrow only
 * on clickable rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.visitor.R;
import com.tuya.community.visitor.bean.ItemBean;
import com.tuya.community.visitor.bean.ItemTextBean;

import java.util.List;

public class TextItemDelegate extends ClickableItemDelegate {

    public TextItemDelegate(Context context, LayoutInflater inflater, VisitorInfoPresenter visitorInfoPresenter) {
        super(context, inflater, visitorInfoPresenter);
    }

    protected boolean isTextItem(List<ItemBean> items, int position) {
        return items.get(position) instanceof ItemTextBean;
    }

    @Override
    protected boolean isForViewType(List<ItemBean> items, int position) {
        return isTextItem(items, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TextViewHolder(inflater.inflate(R.layout.comm_item_text, parent, false), clickListener);
    }

    @Override
    protected void onBindViewHolder(List<ItemBean> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        bindItem(items, position, holder, payloads);
    }

    protected void bindItem(List<ItemBean> items, int position, final RecyclerView.ViewHolder holder, List<Object> payloads) {
        TextViewHolder textViewHolder = ((TextViewHolder) holder);
        textViewHolder.bind(context, (ItemTextBean) items.get(position));
    }

    static final class TextViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, contentView;

        public TextViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);

            // Unlike the button row, the listener goes on the whole item view. bind sets that
            // view's tag to the bean, so a tap forwards the bean.
            ViewClickUtils.setClickListener(itemView, onClickListener);
        }

        private void setEndDrawable(Context context, int drawableId) {
            // From API 17 the drawable goes in the relative end slot, which follows the layout
            // direction, and id 0 clears it. Older releases have no relative slots, so the
            // drawable is placed on the right and id 0 is handled by clearing all drawables. The
            // padding is 8dp in both cases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableId, 0);
                contentView.setCompoundDrawablePadding(AnimationUtil.dpToPx(context, 8.0F));
            } else {
                contentView.setCompoundDrawablePadding(AnimationUtil.dpToPx(context, 8.0F));
                if (drawableId == 0) {
                    contentView.setCompoundDrawables(null, null, null, null);
                } else {
                    Drawable drawableId1 = context.getResources().getDrawable(drawableId);
                    // The drawable is placed with its intrinsic bounds.
                    contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableId1, null);
                }
            }
        }

        public void bind(Context context, ItemTextBean itemTextBean) {
            itemView.setTag(itemTextBean);
            titleView.setText(itemTextBean.getTitle());
            // The hint replaces the content only when the content is null or empty and a hint
            // exists. Otherwise the content is shown as it is, even when empty.
            if (TextUtils.isEmpty(itemTextBean.getContent()) && !TextUtils.isEmpty(itemTextBean.getHint())) {
                contentView.setText(itemTextBean.getHint());
            } else {
                contentView.setText(itemTextBean.getContent());
            }
            // This is set on every bind, after the constructor attached the listener, so each
            // recycled row takes its clickable state from the bean it now shows. A row that is not
            // clickable ignores taps.
            itemView.setClickable(itemTextBean.isClickable());
            if (itemTextBean.isClickable()) {
                setEndDrawable(context, R.drawable.arrow_more);
            } else {
                // Passing 0 removes any arrow a recycled holder still shows from an earlier
                // clickable bean.
                setEndDrawable(context, 0);
            }

        }
    }

}
