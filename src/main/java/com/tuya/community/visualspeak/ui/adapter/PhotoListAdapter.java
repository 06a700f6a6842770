/*
 * Shows a list of image files as thumbnails in a RecyclerView and reports taps on them. setPhotos
 * copies the given files into the adapter's own list and refreshes the view. Each bind loads the
 * file's URI into the row's SimpleDraweeView and attaches a click handler. That handler reports
 * the tap to ViewTrackerAgent, then passes the file and its position to the registered listener.
 */
package com.tuya.community.visualspeak.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.visualspeak.ui.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<File> photos;

    private OnPhotoClickListener photoClickListener;

    public PhotoListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Until setPhotos is first called the list is null, so the adapter shows no rows.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The cast works because inflateViewHolder ignores viewType and always builds a
        // PhotoViewHolder.
        bindPhoto((PhotoViewHolder) holder, position);
    }

    public void bindPhoto(PhotoViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Uri uri = Uri.fromFile(photos.get(position));
        holder.thumbnail.setImageURI(uri);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (photoClickListener != null) {
                    // The listener is read at click time, so one set after binding still gets
                    // taps; without one, only the tracker call runs.
                    photoClickListener.onPhotoClick(photos.get(position), position);
                }
            }
        });
    }

    public PhotoViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        PhotoViewHolder viewHolder = new PhotoViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.visualtalk_photo_thumbnail_item, parent, false));
        return viewHolder;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    public void setPhotos(List<File> photos) {
        // The list is created on the first call and then reused; a null argument keeps the current
        // files but still refreshes the view.
        if (this.photos == null) {
            this.photos = new ArrayList<>();
        }
        if (photos != null) {
            this.photos.clear();
            this.photos.addAll(photos);
        }
        notifyDataSetChanged();
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(File photo, int position);
    }

    final static class PhotoViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView thumbnail;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            thumbnail = ((SimpleDraweeView) itemView.findViewById(R.id.photo_thumbnail_item));
        }
    }

}
