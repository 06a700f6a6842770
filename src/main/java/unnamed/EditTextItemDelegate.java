/*
 * Renders ItemEditTextBean items as editable text fields and keeps each bean's data in step with
 * what the user types. Each holder is created once and then rebound many times. At creation its
 * EditText is handed to the presenter. At each bind a fresh TextWatcher tied to the current bean
 * replaces the old one; it copies the text into the bean and reports it to the presenter.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.visitor.R;
import com.tuya.community.visitor.bean.ItemBean;
import com.tuya.community.visitor.bean.ItemEditTextBean;

import java.util.List;

public class EditTextItemDelegate extends ItemDelegate {

    public EditTextItemDelegate(Context context, LayoutInflater inflater, VisitorInfoPresenter visitorInfoPresenter) {
        super(context, inflater);
        listener = visitorInfoPresenter;
    }

    protected boolean isEditTextItem(List<ItemBean> items, int position) {
        return items.get(position) instanceof ItemEditTextBean;
    }

    @Override
    protected boolean isForViewType(List<ItemBean> items, int position) {
        return isEditTextItem(items, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        EditTextViewHolder holder = new EditTextViewHolder(inflater.inflate(R.layout.comm_item_edit_text, parent, false));
        // This runs once per created holder, not once per bind, so whatever the presenter sets on
        // the EditText stays in place for every bean the holder later shows.
        listener.setInputEnabled(holder.getEditText(), true);
        return holder;
    }

    @Override
    protected void onBindViewHolder(List<ItemBean> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        bindItem(items, position, holder, payloads);
    }

    /**
     * Every bind replaces the previous watcher on the EditText, so a recycled holder reports
     * edits only to the bean it currently shows.
     */
    protected void bindItem(List<ItemBean> items, int position, final RecyclerView.ViewHolder holder, List<Object> payloads) {
        EditTextViewHolder rowViewHolder = ((EditTextViewHolder) holder);
        // The bean is captured as final so the watcher below keeps writing into this bean until
        // the next bind on the same holder removes that watcher.
        final ItemEditTextBean bean = (ItemEditTextBean) items.get(position);
        rowViewHolder.bind(context, bean, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bean is updated before the presenter is called, so the presenter can read
                // the new text from the bean as well as from the argument.
                bean.setData(s.toString());
                if (listener != null) //note 如果listener为null此处会闪退
                    listener.onCarNumberChanged(bean, s.toString());
            }
        });
    }

    static final class EditTextViewHolder extends RecyclerView.ViewHolder {
        private EditText editText;
        /**
         * Holds the watcher attached by the last bind. It is null only before the first bind,
         * which is why the removal is guarded.
         */
        private TextWatcher watcher;

        public EditTextViewHolder(View itemView) {
            super(itemView);
            editText = (EditText) itemView.findViewById(R.id.et_content);
        }

        public EditText getEditText() {
            return editText;
        }

        /**
         * Sets tags and the watcher, then the field's text from the bean, which the new watcher
         * reports, so a recycled holder shows the text of the bean it now holds.
         */
        public void bind(Context context, ItemEditTextBean row, TextWatcher textWatcher) {
            itemView.setTag(row);

            editText.setTag(row);
            if (watcher != null) {
                editText.removeTextChangedListener(watcher);
            }
            watcher = textWatcher;
            editText.addTextChangedListener(textWatcher);
            // The cast needs the bean's data to be a String or null. Any other type throws
            // ClassCastException here.
            editText.setText((String) row.getData());
        }
    }
}
