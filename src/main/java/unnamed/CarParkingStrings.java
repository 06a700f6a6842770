/*
 * Builds the month-pay page URL template from the stored H5 host, falling back to the default API
 * host when none is saved.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class CarParkingStrings {
    public static String getMonthPayUrl(Context context) {
        String h5Url = new PreferenceStore2(context, "communityH5ConfigInfo").getStringValue("currentH5Config", "");
        if (TextUtils.isEmpty(h5Url)) {
            h5Url = ApiHostProvider.getDefaultHost();
        }
        // The two %s slots are filled later, project id first and resident vehicle id second, for
        // example with String.format.
        return h5Url + "/smart/car/month-pay?projectId=%s&residentVehicleId=%s";
    }
}
