/*
 * Lists security devices as tiles with a name and an icon, and reports taps by position to an
 * optional listener. setDevices keeps the caller's list by reference and refreshes, and a null
 * list gives zero rows. Each bind builds a click handler that captures the position and passes it
 * to the holder, which fills the views and attaches the handler.
 */
package com.tuya.community.urgenthelp.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.view.R;

import java.util.List;

import unnamed.ViewClickUtils;

public class SecurityDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Kept by reference, not copied, so changes the caller makes appear after the next refresh.
   */
  List<UrgentHelpDeviceBean> devices;
  private Context context;
  private LayoutInflater inflater;
  private OnItemClickListener listener;

  public SecurityDeviceAdapter(Context context) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  public void setDevices(List<UrgentHelpDeviceBean> devices) {
    this.devices = devices;
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    return new DeviceViewHolder(inflater.inflate(R.layout.community_urgent_help_item_device, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    UrgentHelpDeviceBean device = devices.get(position);
    DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
    deviceViewHolder.bind(device, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (listener != null) {
          listener.onItemClick(position);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the adapter can be attached before setDevices is called.
    return devices != null ? devices.size() : 0;
  }

  class DeviceViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private SimpleDraweeView iconView;

    public DeviceViewHolder(View itemView) {
      super(itemView);
      iconView = (SimpleDraweeView) itemView.findViewById(R.id.iv_tag);
      titleView = (TextView) itemView.findViewById(R.id.tv_title);
    }

    public void bind(final UrgentHelpDeviceBean device, final View.OnClickListener listener) {
      // A null name shows as blank text, so the previous row's name does not remain.
      titleView.setText(device.deviceName == null ? "" : device.deviceName);
      // Icons load through a Fresco controller built for the URI, and animated images play
      // automatically. When there is no icon, the view is given an empty URI instead of a
      // controller so that a recycled tile drops the earlier device's image.
      if (!TextUtils.isEmpty(device.deviceIcon)) {
        Uri uri = Uri.parse(device.deviceIcon);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setAutoPlayAnimations(true)
            .build();
        iconView.setController(controller);
      } else {
        iconView.setImageURI(Uri.parse(""));
      }
      // Registers the handler through ViewClickUtils on the whole tile.
      ViewClickUtils.setOnClick(itemView, listener);
    }
  }

  /**
   * Receives the adapter position of the tapped tile.
   */
  public interface OnItemClickListener {
    void onItemClick(int position);
  }
}
