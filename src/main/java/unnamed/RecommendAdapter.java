/*
 * RecyclerView adapter for recommendation cards. Each item's getShowType() picks its row layout: 0
 * is a wide cover card, and other types bind the title, date and cover row. One extra footer row
 * is always appended after the items. Tapping a card records a tracking event and opens its
 * detail, either as a page URL built from a stored or default host plus the item and project ids,
 * or as the item's own content URL with its title as the page title.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.home.R;
import com.tuya.smart.community.home.domain.bean.RecommendBean;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<RecommendBean> recommendations;
    private LayoutInflater inflater;
    /**
     * A view type outside the show types used by items, so the extra last row can be told apart.
     */
    private int footerViewType = 1001;
    private String projectId;

    public RecommendAdapter(Context context, List<RecommendBean> recommendations) {
        this.context = context;
        this.recommendations = recommendations;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 and 1 inflate item layouts; 1001 and any other type get the footer layout.
        switch (viewType) {
            case 0:
                return new CoverViewHolder(inflater.inflate(R.layout.item_community_recommend, parent, false));
            case 1:
                return new DateViewHolder(inflater.inflate(R.layout.item_recommend, parent, false));
            case 1001:
                return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));

            default:
                break;
        }
        return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The footer position has no bean behind it, so it returns before recommendations.get is
        // reached.
        int type = getItemViewType(i);
        if (type == footerViewType) {
            return;
        }
        final RecommendBean recommendation = recommendations.get(i);

        switch (type) {
            case 0:
                final CoverViewHolder coverViewHolder = (CoverViewHolder) holder;
                // Integer division runs first: a 1080px-wide screen gives 1080 / 3 * 2 = 720px
                // wide, and the height is 720 / 2 = 360px.
                int width = ScreenUtils2.getScreenWidth(context) / 3 * 2;
                ViewGroup.LayoutParams lp = coverViewHolder.container.getLayoutParams();
                lp.width = width;
                lp.height = width / 2;
                coverViewHolder.container.setLayoutParams(lp);
                coverViewHolder.titleView.setText(recommendation.getTitle());
                coverViewHolder.coverImage.setImageURI(recommendation.getCoverUrl());
                coverViewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewTrackerAgent.onClick(v);
                        openRecommendation(recommendation);
                    }
                });
                break;
            default:
                final DateViewHolder dateViewHolder = (DateViewHolder) holder;
                dateViewHolder.titleView.setText(recommendation.getTitle());
                // The release time is formatted as "yyyy-MM-dd HH:mm".
                dateViewHolder.dateView.setText(StatusBarUtils.formatDate(recommendation.getReleaseTime(), "yyyy-MM-dd HH:mm"));
                dateViewHolder.coverImage.setImageURI(recommendation.getCoverUrl());
                dateViewHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewTrackerAgent.onClick(v);
                        openRecommendation(recommendation);
                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, with no footer; otherwise the count is the items plus one for
        // the footer.
        return recommendations == null ? 0 : recommendations.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past the last item, that is only the appended extra row, get the footer
        // type.
        if (position >= recommendations.size()) {
            return footerViewType;
        } else {
            return recommendations.get(position).getShowType();
        }
    }

    static class CoverViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private SimpleDraweeView coverImage;
        private TextView titleView;

        public CoverViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_recommend);
            coverImage = itemView.findViewById(R.id.iv_recommend);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout container;
        private SimpleDraweeView coverImage;
        private TextView titleView;
        private TextView dateView;

        public DateViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_recommend);
            coverImage = itemView.findViewById(R.id.iv_recommend);
            titleView = itemView.findViewById(R.id.tv_title);
            dateView = itemView.findViewById(R.id.tv_date);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void openRecommendation(RecommendBean recommendBean) {
        // The tracking event is recorded before the page is opened.
        StatTracker.trackEvent("ty_ITOXt4f4BMfQ0iLfPzqx1UArX795qcSe");
        String defaultUrl = new PreferenceStore2(context, "communityH5ConfigInfo").getStringValue("currentH5Config", "");
        // Content source 1 builds "/information/detail?id=%s&projectId=%s" on the stored H5 host,
        // or on the API host when none is stored, and fills in the recommendation id and
        // projectId. projectId is whatever setProjectId last set, possibly null. Other sources
        // open getContentUrl directly.
        if (recommendBean.getContentSource() == 1) {
            String testUrl;
            if (TextUtils.isEmpty(defaultUrl)) {
                testUrl = ApiHostProvider.getHost() + "/information/detail?id=%s&projectId=%s";
            } else {
                testUrl = defaultUrl + "/information/detail?id=%s&projectId=%s";
            }
            Router.open(context, String.format(testUrl, recommendBean.getRecommendationId(), projectId));
        } else {
            // The title is passed under "_ty_navTitle" to the opened page.
            Bundle bundle = new Bundle();
            bundle.putString("_ty_navTitle", recommendBean.getTitle());
            Router.openWithExtras(context, recommendBean.getContentUrl(), bundle);
        }
    }

}
