package unnamed;

import android.content.Context;

import com.tuya.smart.community.renthouse.view.R;

/** Which way the house faces, as Orientation's values (1 east to 4 north). */
public class AltIntDialogProvider extends IntDialogProvider {

    public AltIntDialogProvider(Context context) {
        super(context, R.string.ty_community_rent_orientation, R.string.ty_community_rent_east,
                R.string.ty_community_rent_south, R.string.ty_community_rent_west, R.string.ty_community_rent_north);
    }
}
