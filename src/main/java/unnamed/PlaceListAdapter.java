/*
 * Shows a list of security places, each row with its name, device count, an optional
 * removed-device count and an enable switch. Tapping the switch, or choosing start or end from the
 * row's bottom menu, flips the place's enable flag between 0 and 1 and passes the new value to the
 * presenter's saveSetting; the menu's first entry asks the presenter to show the place's
 * configuration. The presenter can push results back through updateEnable, which redraws the list,
 * or setEnableQuietly, which changes only the data.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceConfigBean;
import com.tuya.smart.community.house.security.view.R;
import com.tuya.smart.uispecs.component.SwitchButton;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class PlaceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    
    /**
     * Row data; setPlaces stores the caller's list itself, and toggles change its beans directly.
     */
    List<CommunitySecurityPlaceConfigBean> places;
    /**
     * Receives the save and show-config requests raised by row actions.
     */
    SecurityDivideSettingPresenter listener;

    private LayoutInflater inflater;

    public PlaceListAdapter(Context context, SecurityDivideSettingPresenter listener) {
        this.context = context;
        this.places = new ArrayList<>();
        this.listener = listener;
        inflater=LayoutInflater.from(context);
    }

    /**
     * Redraws every row after the list is replaced; a null list shows zero rows through
     * getItemCount.
     */
    public void setPlaces(ArrayList<CommunitySecurityPlaceConfigBean> places) {
        this.places = places;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PlaceViewHolder(inflater.inflate(R.layout.community_security_item_divide_setting, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CommunitySecurityPlaceConfigBean modelBean=this.places.get(i);
        ((PlaceViewHolder) viewHolder).bind(modelBean,i);
    }

    @Override
    public int getItemCount() {
        return places !=null? places.size():0;
    }

    public void updateEnable(int status,int position) {
        // Sets the flag and redraws every row, so each switch follows the data.
        CommunitySecurityPlaceConfigBean bean = places.get(position);
        bean.enable = status;
        places.set(position, bean);
        notifyDataSetChanged();
    }
    /**
     * Sets the flag without notifying, so the visible switch keeps its current state until the row
     * is next bound.
     */
    public void setEnableQuietly(int status,int position) {
        CommunitySecurityPlaceConfigBean bean = places.get(position);
        bean.enable = status;
        places.set(position, bean);
    }


    class PlaceViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView countView;
        private TextView removeCountView;
        private SwitchButton enableSwitch;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            countView = itemView.findViewById(R.id.tv_num);
            removeCountView = itemView.findViewById(R.id.tv_move);
            enableSwitch = itemView.findViewById(R.id.sb_open);
        }

        /**
         * Holders are reused, so every view is written on each bind: the removed-count text is
         * cleared when the count is zero, and both click listeners are replaced so they capture
         * this row's bean and position.
         */
        public void bind(CommunitySecurityPlaceConfigBean bean,int position){

            nameView.setText(bean.name);
            // These format strings come from the application context, while showOptions reads its
            // strings from the adapter's context.
            countView.setText(String.format(AppContextProvider.getAppContext().getString(R.string.ty_community_security_contain_device), bean.deviceNum));
            if (bean.removeDeviceNum > 0){
                removeCountView.setText(String.format(AppContextProvider.getAppContext().getString(R.string.ty_community_security_remove_device), bean.removeDeviceNum));
            }else {
                removeCountView.setText("");
            }
            // Only enable == 1 shows as on; any other value shows as off.
            enableSwitch.setChecked(bean.enable==1);
            ViewClickUtils.setClickListener(enableSwitch, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    toggleEnable(bean,position,enableSwitch);
                }
            });
            ViewClickUtils.setClickListener(itemView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    showOptions(bean,position,enableSwitch);
                }
            });
        }
    }

    /**
     * Turns 0 into 1 and any other value into 0, sets the switch to match, then calls saveSetting
     * with the config id, name, new flag, row position and null. Example: enable 1 becomes 0, the
     * switch goes off, and saveSetting(id, name, 0, position, null) follows.
     */
    private void toggleEnable(CommunitySecurityPlaceConfigBean bean,int position,SwitchButton enableSwitch){
        if (bean.enable == 0) {
            bean.enable = 1;
            enableSwitch.setChecked(true);
        } else {
            bean.enable = 0;
            enableSwitch.setChecked(false);
        }
        listener.saveSetting(bean.defenceZoneConfigId, bean.name, bean.enable, position, null);
    }

    public void showOptions(CommunitySecurityPlaceConfigBean bean,int position,SwitchButton enableSwitch){
        // deviceProvider 0 offers the edit label; any other value offers the look label.
        String lookOrEdit = bean.deviceProvider ==0 ? this.context.getString(R.string.ty_community_security_setting_edit): this.context.getString(R.string.ty_community_security_setting_look);
        String endString=this.context.getString(R.string.ty_community_security_setting_end);
        String[] options = new String[]{
                lookOrEdit,
                bean.enable == 1? endString:this.context.getString(R.string.ty_community_security_setting_start),
        };
        FamilyDialogUtils.showBottomChooseDialog(
                this.context,
                "",
                "",
                options,
                new FamilyDialogUtils.SingleChooseListener() {
                    @Override
                    public void onChoose(int index) {
                        // Index 0 is the edit or look entry; the other entry toggles the flag.
                        if (index == 0) {
                            listener.showPlaceConfig(bean);
                        } else {
                            toggleEnable(bean,position,enableSwitch);
                        }
                    }

                    // Dismissing the menu leaves the place unchanged.
                    @Override
                    public void onCancelClick() {

                    }
                });
    }

}
