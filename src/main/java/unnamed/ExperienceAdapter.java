/*
 * RecyclerView adapter for a list of experience feature beans: position 0 uses a header layout and
 * every later position uses a feature layout. setItems copies the given beans into the adapter's
 * own list and refreshes the whole view. onCreateViewHolder picks the layout from the view type
 * that getItemViewType derives from the position. onBindViewHolder then fills the title and
 * optional content into the matching holder, so the first bean supplies the header's title and
 * subtitle.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.login.R;
import com.tuya.smart.login.base.bean.ExperienceFeatureItemBean;

import java.util.ArrayList;

public class ExperienceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * The adapter owns this list; setItems copies into it, so later changes to the caller's list
     * do not show until setItems runs again.
     */
    private ArrayList<ExperienceFeatureItemBean> items = new ArrayList<ExperienceFeatureItemBean>();

    public ExperienceAdapter(Context context) {
        this.context = context;
    }

    public void setItems(ArrayList<ExperienceFeatureItemBean> items) {
        this.items.clear();
        // A null argument leaves the adapter empty instead of failing.
        if (items != null){
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 0 comes only from position 0, so exactly one header is created for a non-empty
        // list.
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.login_item_experience_head, parent, false);
            return new ExperienceHeadHolder(view);
        }else{
            view = LayoutInflater.from(context).inflate(R.layout.login_item_experience_feature, parent, false);
            return new ExperienceFeatureHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null bean is skipped for both holder types, and the row keeps the text its recycled
        // views already had.
        ExperienceFeatureItemBean bean = items.get(position);
        if (holder instanceof ExperienceFeatureHolder){
            if (bean != null){
                ExperienceFeatureHolder viewHolder = (ExperienceFeatureHolder) holder;
                viewHolder.titleView.setText(bean.getTitle());
                // Empty or null content hides the view with GONE so the row collapses. VISIBLE
                // must be set again in the other branch because holders are reused across
                // positions.
                if (!TextUtils.isEmpty(bean.getContent())){
                    viewHolder.contentView.setVisibility(View.VISIBLE);
                    viewHolder.contentView.setText(bean.getContent());
                }else{
                    viewHolder.contentView.setVisibility(View.GONE);
                }
            }
        }else if(holder instanceof ExperienceHeadHolder){
            if (bean != null){
                ExperienceHeadHolder viewHolder = (ExperienceHeadHolder) holder;
                viewHolder.titleView.setText(bean.getTitle());
                if (!TextUtils.isEmpty(bean.getContent())){
                    viewHolder.subtitleView.setVisibility(View.VISIBLE);
                    viewHolder.subtitleView.setText(bean.getContent());
                }else{
                    viewHolder.subtitleView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // items is never null, since it is only cleared and filled, so this returns its size; an
        // empty list gives 0.
        return items != null ? items.size(): 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three beans, position 0 is type 0 (header) and positions 1 and 2 are type
        // 1 (feature).
        return position == 0 ? 0: 1;
    }

    /**
     * Caches the title and content views of a feature row so that binding does not search the
     * layout again.
     */
    class ExperienceFeatureHolder extends RecyclerView.ViewHolder{
        private TextView titleView, contentView;

        public ExperienceFeatureHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_feature_title);
            contentView = itemView.findViewById(R.id.tv_feature_content);
        }
    }

    /**
     * Caches the header's title and subtitle views; the subtitle shows the first bean's content.
     */
    public class ExperienceHeadHolder extends RecyclerView.ViewHolder {
        private TextView titleView, subtitleView;

        public ExperienceHeadHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_experience_title);
            subtitleView = itemView.findViewById(R.id.tv_experience_subtitle);
        }
    }

}
