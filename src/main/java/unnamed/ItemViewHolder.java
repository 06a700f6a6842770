/*
 * RecyclerView holder for one monitor device card. Construction caches the child views and the
 * title's original colors, and gives the root a rounded white background with a shadow. bind
 * switches the card between its offline and online look and loads the thumbnail through Fresco.
 * setOnItemClickListener routes taps on both the root and the item view to one listener.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.tuyacommunity_publicmonitor.R;
import com.tuya.smart.tuyacommunity_publicmonitor.bean.ItemBean;

public class ItemViewHolder extends RecyclerView.ViewHolder {
   private TextView titleView;
   private SimpleDraweeView iconView;
   private View rootView;
   private TextView offlineView;
   private ImageView statusView;
   private ColorStateList defaultTitleColors;

   public ItemViewHolder(View view) {
      super(view);
      this.titleView = (TextView)view.findViewById(R.id.tv_title);
      // Saved before any bind, so a recycled holder that was grayed for an offline item can
      // restore the original title colors for an online one.
      this.defaultTitleColors = this.titleView.getTextColors();
      this.iconView = (SimpleDraweeView)view.findViewById(R.id.icon_iv);
      this.rootView = view.findViewById(R.id.fl_root);
      this.offlineView = (TextView)view.findViewById(R.id.offline_tv);
      this.statusView = (ImageView)view.findViewById(R.id.iv_circle);
      int backgroundColor = ColorUtils.getColor(AppContextProvider.getContext(), R.color.white);
      int cornerRadius = AppContextProvider.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_9);
      int shadowColor = Color.parseColor("#44000000");
      int shadowRadius = AppContextProvider.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_9);
      int offsetY = AppContextProvider.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_3);
      // The corner radius and the shadow blur both use dp_9. The shadow is shifted down by dp_3
      // and has no horizontal offset.
      ShadowHelper.setShadow(this.rootView, backgroundColor, cornerRadius, shadowColor, shadowRadius, 0, offsetY);
   }

   public void bind(ItemBean item) {
      this.titleView.setText(item.getmName());
      // Status 0 gets a gray title, a visible offline label and the gray dot. Any other value
      // restores the saved title colors, hides the label and shows the green dot.
      if (item.getmDeviceStatus() == 0) {
         this.titleView.setTextColor(AppContextProvider.getContext().getResources().getColor(R.color.color_848588));
         this.offlineView.setVisibility(View.VISIBLE);
         this.statusView.setBackground(AppContextProvider.getContext().getResources().getDrawable(R.drawable.community_recycle_item_circle_gray));
      } else {
         this.titleView.setTextColor(this.defaultTitleColors);
         this.offlineView.setVisibility(View.GONE);
         this.statusView.setBackground(AppContextProvider.getContext().getResources().getDrawable(R.drawable.community_recycle_item_circle_green));
      }

      // An empty URL clears the current image controller.
      if (!TextUtils.isEmpty(item.getMonitorThumbnailsUrl())) {
         Uri thumbnailUri = Uri.parse(item.getMonitorThumbnailsUrl());
         // With autoplay on, animated thumbnails start playing once they load.
         AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(thumbnailUri).setAutoPlayAnimations(true).build();
         this.iconView.setController(controller);
      } else {
         this.iconView.setController(null);
      }

   }

   public void setOnItemClickListener(View.OnClickListener listener) {
      this.rootView.setOnClickListener(listener);
      // The same listener goes on the root view and on the whole item view; the item view gets it
      // through ViewClickUtils.
      ViewClickUtils.setOnClickListener(this.itemView, listener);
   }
}
