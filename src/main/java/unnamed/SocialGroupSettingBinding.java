/*
 * Finds the settings page's views once after inflation and keeps them as public fields for the
 * page to fill and listen on. getRoot gives the inflated layout for the caller to show.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.community.interaction.R;

/**
 * The views of a social group's settings and new group page (community_social_group_setting): the title, save,
 * the name, the intro, the cover, the picture chooser and delete.
 */
public final class SocialGroupSettingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleView;
    public final Button saveButton;
    public final EditText nameInput;
    public final EditText introInput;
    public final SimpleDraweeView coverImage;
    public final RecyclerView coverPicker;
    public final TextView deleteView;

    /**
     * An id missing from the layout leaves its field null rather than failing here.
     */
    private SocialGroupSettingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        titleView = rootView.findViewById(R.id.tv_social_group_setting_title);
        saveButton = rootView.findViewById(R.id.btn_social_group_save);
        nameInput = rootView.findViewById(R.id.et_social_group_name);
        introInput = rootView.findViewById(R.id.et_social_group_intro);
        coverImage = rootView.findViewById(R.id.sdv_social_group_cover);
        coverPicker = rootView.findViewById(R.id.rv_social_group_cover);
        deleteView = rootView.findViewById(R.id.tv_social_group_delete);
    }

    public static SocialGroupSettingBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a LinearLayout for this cast, and with no parent given it
        // comes back unattached.
        return new SocialGroupSettingBinding((LinearLayout) inflater.inflate(R.layout.community_social_group_setting, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
