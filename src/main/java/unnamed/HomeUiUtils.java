package unnamed;

import android.content.Context;

import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

/** What the home page's header shows for the resident's homes. */
public final class HomeUiUtils {
    private HomeUiUtils() {
    }

    /** The toolbar lists the homes to switch between when the resident has more than one. */
    public static boolean checkToolbar(Context context, List<HomeBean> homes, HomeBean current) {
        return homes != null && homes.size() > 1 && current != null;
    }

    /** The dashboard (the weather of the home's place, {@code DashBoardBusiness}) shows when the home has a place. */
    public static boolean checkDashboard(Context context, HomeBean home) {
        return home != null && (home.getLat() != 0 || home.getLon() != 0);
    }
}
