/*
 * Shows household members in a selectable list and turns the chosen ones into contacts. Each
 * member's admin flag serves as its selection state: markSelected sets it from existing contacts,
 * taps toggle it, and getSelectedContacts reads it back. Callers load data with setMembers, may
 * then call markSelected, which also refreshes the list, and finally collect the result.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.urgenthelp.domain.bean.ContactInfo;
import com.tuya.community.urgenthelp.model.UrgentHelpMemberData;
import com.tuya.community.urgenthelp.view.R;
import com.tuya.community.urgenthelp.view.widget.CommunityCheckBoxWithAnim;

import java.util.ArrayList;
import java.util.List;

public class MemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<UrgentHelpMemberData> members = new ArrayList<>();
    private final Context context;

    public MemberListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the members into the adapter's own list, so the caller's list may change afterward. A
     * null list is ignored and the current members stay. No refresh is issued here, so the list
     * updates only after markSelected or a notify call.
     */
    public void setMembers(List<UrgentHelpMemberData> members) {
        if (members == null) {
            return;
        }

        this.members.clear();
        this.members.addAll(members);
    }

    /**
     * Matches each contact id against the member remarks and flags the first match. Flags that are
     * already set are never cleared here, so this call can only add selections. Cost grows as
     * contacts times members.
     */
    public void markSelected(List<ContactInfo> contactInfoList) {
        for (int j = 0; j < contactInfoList.size(); j++) {
            for (int i = 0; i < members.size(); i++) {
                if (TextUtils.equals(contactInfoList.get(j).getId(), members.get(i).getRemark())) {
                    members.get(i).setAdmin(true);
                    break;
                }
            }
        }

        notifyDataSetChanged();
    }

    public List<ContactInfo> getSelectedContacts() {
        List<ContactInfo> contactInfoList = new ArrayList<>();
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).isAdmin()) {
                UrgentHelpMemberData data = members.get(i);
                // The member remark becomes the contact id, the same field markSelected matches
                // on. Feeding these contacts back into markSelected therefore selects the same
                // members.
                contactInfoList.add(new ContactInfo(data.getRemark(), data.getNickName(), data.getRoleTitle(), data.getMaskedPhone()));
            }
        }
        return contactInfoList;
    }


    class MemberViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView avatar;
        private TextView nameView;
        private TextView mobileView;
        private TextView roleView;
        private CommunityCheckBoxWithAnim checkBox;

        public MemberViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.sdv_head_icon);
            nameView = view.findViewById(R.id.tv_member_name);
            mobileView = view.findViewById(R.id.tv_member_mobile);
            roleView = view.findViewById(R.id.tv_user_type_name);
            checkBox = view.findViewById(R.id.checkbox_select_member);
        }


        public void bind(UrgentHelpMemberData member, int index) {
            if (!TextUtils.isEmpty(member.getUserName())) {
                // The user name field is used as an image URI for the avatar. An empty or null
                // value falls back to the default icon.
                avatar.setImageURI(Uri.parse(member.getUserName()));
            } else {
                avatar.setImageResource(R.drawable.personal_user_icon_default);
            }

            nameView.setText(member.getNickName());
            mobileView.setText(member.getPhone());

            // For role 2, the owner title is added after the email text, joined by '、'.
            if (member.getRole() == 2) {
                roleView.setText(member.getEmail() + "、" + itemView.getContext().getResources().getString(R.string.ty_family_intelligence_family_role_owner_title));
            } else {
                roleView.setText(member.getEmail());
            }

            if (member.isAdmin()) {
                // The checked state is set on every bind because a recycled holder still shows the
                // previous member's state.
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            // Both the checkbox and the whole row toggle the selection. Their listeners are
            // replaced on each bind so they capture the member currently shown.
            ViewClickUtils.setOnClickListener(checkBox, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewTrackerAgent.onClick(view);
                    toggleSelection(checkBox, member);
                }
            });

            ViewClickUtils.setOnClickListener(itemView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewTrackerAgent.onClick(view);
                    toggleSelection(checkBox, member);
                }
            });
        }
    }

    private void toggleSelection(CommunityCheckBoxWithAnim checkBox, UrgentHelpMemberData member) {
        // Only checking animates; unchecking uses the plain setter. The view and the flag change
        // together, so the checkbox always agrees with getSelectedContacts.
        if (member.isAdmin()) {
            checkBox.setChecked(false);
            member.setAdmin(false);
        } else {
            checkBox.setChecked(true, true);
            member.setAdmin(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed without attaching, so layout params from the item's root are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.community_urgent_help_dialog_item_members, viewGroup, false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UrgentHelpMemberData member = members.get(i);
        MemberViewHolder holder = (MemberViewHolder) viewHolder;
        holder.bind(member, i);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }
}
