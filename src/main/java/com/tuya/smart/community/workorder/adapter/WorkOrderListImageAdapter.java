/*
 * Shows a list of image URLs in a RecyclerView through Fresco, using an item layout chosen by the
 * caller. setImages replaces the list and refreshes every row, and until it is first called the
 * adapter reports zero items. Each bound row center-crops its image and loads a non-empty URL
 * through a controller that auto-plays animations. Taps are reported by position to an optional
 * OnImageClickListener.
 */
package com.tuya.smart.community.workorder.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.work_order.R;

import java.util.List;

import unnamed.ViewClickUtils;

public class WorkOrderListImageAdapter extends RecyclerView.Adapter<WorkOrderListImageAdapter.ImageViewHolder> {

    private List<String> imageUrls;
    private Context context;
    private int layoutRes;
    private OnImageClickListener clickListener;

    /**
     * The layoutRes layout must contain a SimpleDraweeView with id sdv_image, which
     * ImageViewHolder looks up.
     */
    public WorkOrderListImageAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    /**
     * The second argument is never read. The list is kept by reference, and notifyDataSetChanged
     * rebinds all rows.
     */
    public void setImages(List<String> data, String test){
        imageUrls = data;
        notifyDataSetChanged();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder viewHolder, int position) {
        viewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        // imageUrls is null until setImages is called, so the count is 0 then.
        return imageUrls == null? 0 : imageUrls.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.sdv_image);
        }

        public void bind(final int position) {
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            // A null or empty URL entry does not get a controller; instead the view is set to an
            // empty Uri, which replaces whatever controller the recycled row had before.
            if (!TextUtils.isEmpty(imageUrls.get(position))) {
                Uri uri1 = Uri.parse(imageUrls.get(position));
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri1).setAutoPlayAnimations(true).build();
                imageView.setController(controller);
            } else {
                imageView.setImageURI(Uri.parse(""));
            }
            // The position is captured at bind time, and the click listener field is read only
            // when the row is tapped, so a listener set later still receives taps.
            ViewClickUtils.setClickListener(itemView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    if (clickListener != null) {
                        clickListener.onImageClick(position);
                    }
                }
            });
        }
    }

    public void setOnImageClickListener(OnImageClickListener listener){
        this.clickListener = listener;
    }

    public interface OnImageClickListener{
        void onImageClick(int position);
    }
}
