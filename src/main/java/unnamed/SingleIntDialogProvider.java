package unnamed;

import android.content.Context;

import com.tuya.smart.community.renthouse.view.R;

/** When the tenant may move in: 1 any time, 2 on a date to choose. */
public class SingleIntDialogProvider extends IntDialogProvider {

    public SingleIntDialogProvider(Context context) {
        super(context, R.string.ty_community_rent_expect_moveInTime, R.string.ty_community_rent_anytime,
                R.string.ty_community_rent_choose_date);
    }
}
