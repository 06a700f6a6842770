/*
 * Lists family members in a RecyclerView with a checkbox on each row, and keeps each member's
 * selection on its bean rather than in the views. A caller fills the list with setMembers, can
 * then mark members already chosen with restoreSelection, and reads the choice back with
 * getSelectedMembers as beans carrying uid and name. Tapping either the row or its checkbox goes
 * through toggleSelection, which flips the bean and the checkbox together.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityModeSettingBean;
import com.tuya.smart.community.house.security.domain.bean.FamilyMemberBean;
import com.tuya.smart.community.house.security.view.R;
import com.tuya.smart.uispecs.component.CheckBoxWithAnim;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加删除成员界面，adapter
 */

public class FamilyMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * This is the adapter's own list. setMembers copies entries into it, so later changes to the
     * caller's list are not seen here.
     */
    private final List<FamilyMemberBean> members = new ArrayList<>();

    public FamilyMemberAdapter(Context context) {
        this.context = context;
    }

    public void setMembers( List<FamilyMemberBean> list) {
        // This does not notify the RecyclerView. restoreSelection ends with notifyDataSetChanged,
        // and that is what redraws after both calls.
        members.clear();
        members.addAll(list);
    }

    /**
     * 恢复已经选中的成员
     */
    public void restoreSelection(List<CommunitySecurityModeSettingBean.MemberBean> list){
        // For each saved member, the first member whose uid, turned into a string, equals the
        // saved userId gets checked. Saved ids with no match are skipped, and this method only
        // sets checks, never clears them.
        for(int i=0;i<list.size();i++){
            for(int j=0;j<members.size();j++){
                if(list.get(i).userId.equals(""+members.get(j).getUid())){
                    members.get(j).setChecked(true);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获得已添加的成员
     */
    public List<CommunitySecurityModeSettingBean.MemberBean> getSelectedMembers(){
         List<CommunitySecurityModeSettingBean.MemberBean> list=new ArrayList<>();
         for(int i=0;i<members.size();i++){
               if(members.get(i).isChecked()){
                   // The uid is sent as a string, the same form that restoreSelection compares
                   // against userId.
                   list.add(new CommunitySecurityModeSettingBean.MemberBean(""+members.get(i).getUid(),members.get(i).getName()));
               }
         }
         return list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the root layout params from the XML are not
        // applied against the RecyclerView.
        return new MemberViewHolder(View.inflate(context, R.layout.community_security_item_family_member, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FamilyMemberBean memberBean = members.get(position);
        final MemberViewHolder h = (MemberViewHolder) holder;
        h.bind(memberBean,position);

    }

    /**
     * 选择checkbox，
     */
    private void toggleSelection(final CheckBoxWithAnim checkBoxWithAnim, final FamilyMemberBean memberBean) {
        // Unchecking is instant, while checking plays the animation. The bean is changed too, so a
        // recycled row rebinds with the right state.
        if (memberBean.isChecked()) {
            checkBoxWithAnim.setChecked(false);
            memberBean.setChecked(false);
        } else {
            checkBoxWithAnim.animateChecked(true, true);
            memberBean.setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        return members.size();

    }

    class MemberViewHolder extends RecyclerView.ViewHolder {

        private CheckBoxWithAnim checkBox;
        private SimpleDraweeView avatarView;
        private TextView nameView;
        private TextView mobileView;
        private TextView typeView;
        public MemberViewHolder(View itemView) {
            super(itemView);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_head_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_member_name);
            mobileView = (TextView) itemView.findViewById(R.id.tv_member_mobile);
            typeView = (TextView) itemView.findViewById(R.id.tv_user_type_name);
            checkBox = (CheckBoxWithAnim) itemView.findViewById(R.id.checkbox_select_member);
        }

        public void bind(final FamilyMemberBean member, int position) {
            if (!TextUtils.isEmpty(member.getAvatarUrl())) {
                avatarView.setImageURI(Uri.parse(member.getAvatarUrl()));
            } else {
                avatarView.setImageResource(R.drawable.personal_user_icon_default);
            }
            nameView.setText(member.getName());
            mobileView.setText(member.getAccount());
            // For role id 2, the owner title string is appended to the type name after a "、"
            // separator.
            if(member.getRoleId()==2){
                typeView.setText(member.getUserTypeName()+"、"+itemView.getContext().getResources().getString(R.string.ty_family_intelligence_family_role_owner_title));

            }else{
                typeView.setText(member.getUserTypeName());
            }

            // Each bind sets the checkbox explicitly, because a recycled holder still shows the
            // previous member's state.
            if (member.isChecked() ) {
                checkBox.setChecked(true);

            } else {
                checkBox.setChecked(false);

            }

            // Both listeners are replaced on each bind, so they capture the member now shown in
            // this holder.
            ViewClickUtils.setClickListener(checkBox, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    toggleSelection(checkBox,member);

                }
            });
            ViewClickUtils.setClickListener(itemView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    toggleSelection(checkBox,member);

                }
            });
        }
    }

    /** The members, under the name the mode settings screen hands them by. */
    public void setMemberList(List<FamilyMemberBean> list) {
        // Behaves like setMembers, including not notifying the adapter.
        setMembers(list);
    }

    /** The members already chosen, under the name the mode settings screen marks them by. */
    public void setSelectedMembers(List<CommunitySecurityModeSettingBean.MemberBean> list) {
        // Behaves like restoreSelection, so it must follow setMemberList for any match to be
        // found.
        restoreSelection(list);
    }
}
