/*
 * Backs a RecyclerView list of the user's scenes. Each row shows the name, an icon, a warning when
 * checkResult marks the scene unusable, and an effective switch. A row tap calls
 * SmartMainPresenter.editSmartScene with the scene id and type. A switch tap calls
 * toggleSmartScene with the id, the current effective flag and the row position. updateEffective
 * and updateEffectiveSilently write a new flag into a row's bean; only the first redraws the list.
 */
package unnamed;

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
import com.tuya.smart.community.smartexperience.R;
import com.tuya.smart.community.smartexperience.api.bean.UserSceneBean;
import com.tuya.smart.uispecs.component.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class WorkSceneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<UserSceneBean> userScenes;
    SmartMainPresenter listener;

    private Context context;
    private LayoutInflater inflater;

    public WorkSceneAdapter(Context context, SmartMainPresenter listener) {
        this.context = context;
        this.userScenes = new ArrayList<>();
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list itself rather than a copy. A null list shows no rows, but the update
     * methods would then throw.
     */
    public void setScenes(List<UserSceneBean> scenes) {
        this.userScenes = scenes;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkViewHolder(
                inflater.inflate(R.layout.community_experience_item_work, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final UserSceneBean scene = userScenes.get(position);

        ((WorkViewHolder) holder).bind(scene,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewTrackerAgent.onClick(v);
                        listener.editSmartScene(scene.sceneUserId, scene.sceneType);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewTrackerAgent.onClick(v);
                        // Sends the effective value from before the tap, and the position as it
                        // was at bind time.
                        listener.toggleSmartScene(scene.sceneUserId, scene.effective, position);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return userScenes == null ? 0 : userScenes.size();
    }

    class WorkViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView tagImage;
        private TextView titleText;

        /**
         * Per-holder state that every bind recomputes from checkResult, so nothing carries over
         * between recycled rows.
         */
        private String disableReason;
        private boolean enabled;
        private TextView errorTipText;
        private SwitchButton effectiveSwitch;

        public WorkViewHolder(View itemView) {
            super(itemView);
            tagImage = itemView.findViewById(R.id.iv_tag);
            titleText = itemView.findViewById(R.id.tv_title);
            errorTipText = itemView.findViewById(R.id.tv_error_tip);
            effectiveSwitch = itemView.findViewById(R.id.sb_open);
        }

        public void bind(UserSceneBean userSceneBean,
                         View.OnClickListener itemClick, View.OnClickListener checkClick) {
            titleText.setText(userSceneBean.name);
            if (!TextUtils.isEmpty(userSceneBean.getDisplayIcon())) {
                Uri originalPic = Uri.parse(userSceneBean.getDisplayIcon());
                AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder().
                        setUri(originalPic)
                        .setAutoPlayAnimations(true).build();
                tagImage.setController(mDraweeController);
            } else {
                Uri uri = Uri.parse("");
                tagImage.setImageURI(uri);
            }

            // checkResult 1 to 4 each disable the scene and carry their own message; any other
            // value leaves it enabled with no message.
            switch (userSceneBean.checkResult) {
                case 1:
                    disableReason = context.getResources()
                            .getString(R.string.community_smart_scene_door_not_exsit);
                    enabled = false;
                    break;
                case 2:
                    disableReason = context.getResources()
                            .getString(R.string.community_smart_scene_car_not_exsit);
                    enabled = false;
                    break;
                case 3:
                    disableReason = context.getResources()
                            .getString(R.string.community_smart_scene_door_change);
                    enabled = false;
                    break;
                case 4:
                    disableReason = context.getResources()
                            .getString(R.string.community_smart_scene_car_change);
                    enabled = false;
                    break;
                default:
                    disableReason = "";
                    enabled = true;
            }

            // The warning line takes up space only when there is a reason to show.
            errorTipText.setVisibility(TextUtils.isEmpty(disableReason) ? View.GONE : View.VISIBLE);
            errorTipText.setText(disableReason);

            // Disabled scenes get a different switch background and a dimmed title colour.
            effectiveSwitch.setBackDrawable(enabled ? context.getResources().getDrawable(R.drawable.community_smart_scene_switch_button_back_color) :
                    context.getResources().getDrawable(R.drawable.community_smart_scene_switch_useless));

            titleText.setTextColor(enabled ? context.getResources().getColor(R.color.black_22242C) :
                    context.getResources().getColor(R.color.black_6622242C));

            // The switch shows the stored state even for a disabled scene, but it cannot be
            // toggled there.
            effectiveSwitch.setChecked(userSceneBean.effective);

            effectiveSwitch.setEnabled(enabled);
            // Listeners are replaced on every bind, so a recycled holder never keeps the previous
            // scene's handlers.
            ViewClickUtils.setClickListener(itemView, itemClick);
            ViewClickUtils.setClickListener(effectiveSwitch, checkClick);
        }
    }

    /**
     * Changes the bean in place; the set call stores the same object back. notifyDataSetChanged
     * then rebinds every row so the switch reflects the new flag.
     */
    public void updateEffective(boolean isEffective, int position) {
        UserSceneBean temp = userScenes.get(position);
        temp.effective = isEffective;
        userScenes.set(position, temp);
        notifyDataSetChanged();
    }

    /**
     * Updates the stored flag without notifying the list, so the rows keep showing what they show
     * until their next bind.
     */
    public void updateEffectiveSilently(boolean isEffective, int position) {
        UserSceneBean temp = userScenes.get(position);
        temp.effective = isEffective;
        userScenes.set(position, temp);
    }
}
