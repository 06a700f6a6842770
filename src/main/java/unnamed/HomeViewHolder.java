/*
 * Binds one home row: community name, house address, the signed-in user's avatar, the user's type
 * name in that home, and a coloured audit-status badge. Views are found once in the constructor
 * and each bind sets every view again, which matters because RecyclerView reuses holders across
 * rows.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.android.user.bean.CommunityUser;
import com.tuya.smart.community.family.house.certification.R;

public class HomeViewHolder extends RecyclerView.ViewHolder {
    private TextView communityNameView;
    private TextView homeView;
    private TextView identityView;
    private TextView auditStatusView;
    private SimpleDraweeView headIconView;
    private ConstraintLayout holderLayout;


    public HomeViewHolder(View itemView) {
        super(itemView);
        communityNameView = itemView.findViewById(R.id.tv_home_community);
        homeView = itemView.findViewById(R.id.tv_home);
        identityView = itemView.findViewById(R.id.tv_home_identity);
        auditStatusView = itemView.findViewById(R.id.tv_audit_status);
        headIconView = itemView.findViewById(R.id.sdv_head_icon);
        holderLayout = itemView.findViewById(R.id.ll_holder);
    }

    public void setItemClickListener(View.OnClickListener listener) {
        // Clicks are taken on the inner holder layout, not on the whole item view.
        holderLayout.setOnClickListener(listener);
    }

    public void bind(TuyaCommunityHomeBean homeBean) {
        // Empty or null names clear the text, so a recycled row never shows a previous home's
        // name.
        if (!TextUtils.isEmpty(homeBean.getCommunityName()))
            communityNameView.setText(homeBean.getCommunityName());
        else
            communityNameView.setText("");
        if (!TextUtils.isEmpty(homeBean.getHouseAddress())) {
            homeView.setText(homeBean.getHouseAddress());
        } else {
            homeView.setText("");
        }
        // The avatar comes from the current user held by CommunityUserManager, not from the home
        // bean, so every row shows the same picture; an empty head-picture value falls back to the
        // default icon.
        CommunityUser communityUser = CommunityUserManager.getInstance().getUser();
        if (!TextUtils.isEmpty(communityUser.getHeadPic())) {
            headIconView.setImageURI(Uri.parse(communityUser.getHeadPic()));
        } else {
            headIconView.setImageResource(R.drawable.personal_user_icon_default);
        }
        identityView.setText(homeBean.getUserTypeName());

        // Pending, Failure and Pass each show the badge with their own background, text colour and
        // string; any other status hides it.
        if (homeBean.getAuditStatus() == AuditStatus.Pending) {
            auditStatusView.setVisibility(View.VISIBLE);
            auditStatusView.setBackgroundResource(R.drawable.family_community_shape_stroke_blue_corner_2_bg);
            auditStatusView.setTextColor(ColorUtils.getColor(itemView.getContext(), R.color.family_community_color_blue_1));
            String text = itemView.getContext().getString(R.string.tv_family_wait_audit);
            auditStatusView.setText(text);
        } else if (homeBean.getAuditStatus() == AuditStatus.Failure) {
            auditStatusView.setVisibility(View.VISIBLE);
            auditStatusView.setBackgroundResource(R.drawable.family_community_shape_stroke_red_corner_2_bg);
            auditStatusView.setTextColor(ColorUtils.getColor(itemView.getContext(), R.color.family_community_color_red_1));
            String text = itemView.getContext().getString(R.string.tv_family_audit_reject);
            auditStatusView.setText(text);
        } else if (homeBean.getAuditStatus() == AuditStatus.Pass) {
            auditStatusView.setVisibility(View.VISIBLE);
            auditStatusView.setBackgroundResource(R.drawable.family_community_shape_stroke_green_corner_bg);
            auditStatusView.setTextColor(ColorUtils.getColor(itemView.getContext(), R.color.color_90D700));
            String text = itemView.getContext().getString(R.string.house_moved_in);
            auditStatusView.setText(text);
        } else {
            // Only visibility changes here; text and colours from an earlier bind stay but are not
            // shown.
            auditStatusView.setVisibility(View.GONE);
        }


    }
}
