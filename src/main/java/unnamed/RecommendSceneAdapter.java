/*
 * Backs a RecyclerView list of recommended scenes. Each row shows the scene name, a tip chosen
 * from the scene type, and an icon loaded through Fresco. Tapping the row's add button sends the
 * scene's internal id and type to SmartMainPresenter.addSmartScene. setScenes replaces the whole
 * list and redraws every row.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.smartexperience.R;
import com.tuya.smart.community.smartexperience.api.bean.RecommendSceneBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendSceneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<RecommendSceneBean> recommendScenes;
    SmartMainPresenter listener;

    private Context context;
    private LayoutInflater inflater;

    public RecommendSceneAdapter(Context context, SmartMainPresenter listener) {
        this.context = context;
        this.recommendScenes = new ArrayList<>();
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list itself rather than a copy. A null list is allowed and shows no rows,
     * because getItemCount returns 0.
     */
    public void setScenes(List<RecommendSceneBean> scenes) {
        this.recommendScenes = scenes;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendViewHolder(
                inflater.inflate(R.layout.community_experience_item_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Declared final so the click listener can capture this row's scene.
        final RecommendSceneBean scene = recommendScenes.get(position);
        ((RecommendViewHolder) holder).bind(scene, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                listener.addSmartScene(scene.getInternalSceneId(), scene.getSceneType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return recommendScenes == null ? 0 : recommendScenes.size();
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView tagImage;
        private TextView titleText;
        private TextView tipText;
        private ImageView addButton;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            tagImage = itemView.findViewById(R.id.sdv_tag);
            titleText = itemView.findViewById(R.id.tv_title);
            tipText = itemView.findViewById(R.id.tv_tip);
            addButton = itemView.findViewById(R.id.add_condition);
        }

        public void bind(RecommendSceneBean recommendSceneBean,
                         View.OnClickListener itemClick) {

            titleText.setText(recommendSceneBean.getName());

            // Any type other than 1, 2 or 3 clears the tip, so a recycled row does not keep the
            // previous scene's text.
            if (recommendSceneBean.getSceneType() == 1) {//door
                tipText.setText(context.getResources().
                        getString(R.string.community_smart_scene_door_condition_tip));
            } else if (recommendSceneBean.getSceneType() == 2) {//car enter
                tipText.setText(context.getResources().
                        getString(R.string.community_smart_scene_car_enter_condition_tip));
            } else if (recommendSceneBean.getSceneType() == 3) {//car leave
                tipText.setText(context.getResources().
                        getString(R.string.community_smart_scene_car_leave_condition_tip));
            } else {
                tipText.setText("");
            }

            // A non-empty icon address gets a controller that auto-plays animated images. An empty
            // one sets an empty Uri so the recycled view drops the old image.
            if (!TextUtils.isEmpty(recommendSceneBean.getDisplayIcon())) {
                Uri originalPic = Uri.parse(recommendSceneBean.getDisplayIcon());
                AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder().
                        setUri(originalPic)
                        .setAutoPlayAnimations(true).build();
                tagImage.setController(mDraweeController);
            } else {
                Uri uri = Uri.parse("");
                tagImage.setImageURI(uri);
            }

            // Only the add button reacts to taps; the rest of the row has no listener.
            ViewClickUtils.setClickListener(addButton, itemClick);

        }

    }
}
