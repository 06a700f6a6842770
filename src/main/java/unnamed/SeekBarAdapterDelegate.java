/*
 * Binds SeekBarItem entries of a RecyclerView list to rows holding a TouchSeekBar and reports
 * slider changes through an OnItemOperateListener. The untyped overrides cast the items to
 * IDisplayableItem and forward to typed overloads, and the delegate claims any position whose item
 * is a SeekBarItem. Each holder registers its progress callback once, at creation, while bind only
 * swaps the current item and sets its progress, so the callback reports the id of whichever item
 * was bound last.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.tuya.smart.camera.ui.old.R;
import com.tuya.smart.camera.utils.chaos.L;
import com.tuya.smart.ipc.old.panelmore.adapter.OnItemOperateListener;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.adapter.item.SeekBarItem;
import com.tuya.smart.ipc.old.panelmore.widget.TouchSeekBar;

import java.util.List;

public class SeekBarAdapterDelegate extends AdapterDelegate {

    private LayoutInflater inflater;
    /**
     * Shared by every holder this delegate creates; it is handed to each one in
     * onCreateViewHolder.
     */
    private OnItemOperateListener listener;

    public SeekBarAdapterDelegate(Context context, OnItemOperateListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull Object items, int position) {
        return isForViewType((List<IDisplayableItem>) items, position);
    }

    @Override
    protected void onBindViewHolder(@NonNull Object items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List payloads) {
        onBindViewHolder((List<IDisplayableItem>) items, position, holder, payloads);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new SeekBarViewHolder(inflater.inflate(R.layout.camera_recycle_item_seek_bar, parent, false), listener);
    }

    protected boolean isForViewType(@NonNull List<IDisplayableItem> items, int position) {
        // instanceof also accepts subclasses of SeekBarItem.
        return items.get(position) instanceof SeekBarItem;
    }

    protected void onBindViewHolder(@NonNull List<IDisplayableItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((SeekBarViewHolder) holder).bind((SeekBarItem) items.get(position));
    }

    private static class SeekBarViewHolder extends RecyclerView.ViewHolder {

        OnItemOperateListener listener;
        /**
         * Replaced on every bind; the progress callback reads it when the event fires, so a holder
         * must be bound before its slider moves.
         */
        SeekBarItem item;
        TouchSeekBar seekBar;

        public SeekBarViewHolder(View view, OnItemOperateListener listener) {
            super(view);
            this.listener = listener;
            seekBar = view.findViewById(R.id.camera_ring_volume_seekBar);
            seekBar.setOnProgressChangedListener(new TouchSeekBar.OnProgressChangedListener() {
                @Override
                public void onProgressChanged(View v, int progress) {
                    L.d("onProgressChanged", "progress " + progress);
                    // Sending the item's id with the new progress lets the listener tell which
                    // setting changed when several seek bar rows are shown.
                    SeekBarViewHolder.this.listener.onProgressChanged(item.getId(), progress);
                }
            });
        }

        public void bind(SeekBarItem item) {
            this.item = item;
            seekBar.setProgress(item.getProgress());
        }

    }

}
