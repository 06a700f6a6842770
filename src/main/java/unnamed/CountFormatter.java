package unnamed;

import android.content.Context;

import com.tuya.smart.community.home.R;

/** A housekeeper's favourable rate, a percentage, as the home card shows it. */
public class CountFormatter {
    public static final CountFormatter instance = new CountFormatter();

    public String format(Context context, int percent) {
        return context.getString(R.string.ty_house_keeper_rate_percent, percent);
    }
}
