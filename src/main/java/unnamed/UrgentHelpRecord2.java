/*
 * Holds one urgent help record and turns its fields into display text. buildHelpMessage chooses
 * one of three styled messages based on the record type and on whether the current community user
 * owns the record. The date, year and month helpers format the timestamp through DateFormatter and
 * localized strings. All resources are read through AppContextProvider's application context.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.tuya.community.android.user.bean.CommunityUser;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.community.urgenthelp.view.R;

public class UrgentHelpRecord2 {

    private String location;
    private long timestamp;
    private String name;
    private String deviceName;
    private String ownerId;
    private int type;
    private int level;
    private String contactName;

    private String phoneNumber;
    private String remark;
    private String district;
    private String id;

    private int state;
    private String note;
    private String familyName;


    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getType() {
        return type;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {

        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getTimestamp() {
        return timestamp;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {

        return name;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLocation() {
        return location;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDistrict() {
        return district;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getRemark() {
        return remark;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getOwnerId() {
        return ownerId;
    }


    public void setNote(String note) {
        this.note = note;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public SpannableString buildHelpMessage() {

        // The user is fetched up front, but it is read only in the type 1 branch.
        CommunityUser user = TuyaCommunitySDK.getCommunityUserInstance().getUser();
        if (getType() == 2) {

            // For type 2, the name plus a trailing space is bold and the content after it is
            // colored. For a name "Ann", the bold span covers 0 to 4 and the color span starts at
            // 4.
            String fullText = getName() + " ";
            String content = AppContextProvider.getAppContext().getResources().getString(R.string.ty_community_urgent_help_device_conten);
            SpannableString sb = new SpannableString(fullText + content);

            sb.setSpan(new StyleSpan(Typeface.BOLD), 0, fullText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(AppContextProvider.getAppContext().getResources().getColor(R.color.ty_theme_color_b1_n1)), fullText.length(), fullText.length() + content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            return sb;

        } else if (getType() == 1 && TextUtils.equals(user.getUid(), getOwnerId())) {

            // This branch is reached for type 1 records whose owner id equals the current user's
            // uid, and the whole message becomes one colored span.
            String content = AppContextProvider.getAppContext().getResources().getString(R.string.ty_community_urgent_help_owner_content);
            SpannableString sb = new SpannableString(content);

            sb.setSpan(new ForegroundColorSpan(AppContextProvider.getAppContext().getResources().getColor(R.color.ty_theme_color_b1_n1)), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            return sb;

        } else {

            // Every other case, including type 1 records owned by someone else, gives a colored
            // head, a bold name and colored content. Spaces pad both sides of the name.
            String head = AppContextProvider.getAppContext().getResources().getString(R.string.ty_community_urgent_help_your_family) + " ";
            String content = " " + AppContextProvider.getAppContext().getResources().getString(R.string.ty_community_urgent_help_record_contnt_family);

            SpannableString sb = new SpannableString(head + getName() + content);

            // With an empty or null name the text is returned unstyled, because the span offsets
            // below rely on the name's length.
            if (TextUtils.isEmpty(getName())) {
                return sb;
            }

            sb.setSpan(new ForegroundColorSpan(AppContextProvider.getAppContext().getResources().getColor(R.color.ty_theme_color_b1_n1)), 0, head.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.setSpan(new StyleSpan(Typeface.BOLD), head.length(), head.length() + getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(AppContextProvider.getAppContext().getResources().getColor(R.color.ty_theme_color_b1_n1)), head.length() + getName().length(), head.length() + getName().length() + content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            return sb;
        }
    }

    public static int dpToPx(float dp) {
        float density = AppContextProvider.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }

    // 隐藏号码中间四位
    public String getMaskedPhoneNumber() {
        // The first run of eleven consecutive digits is rewritten, keeping its first three and
        // last four digits; for example, 12345678901 becomes 123****8901. A string without such a
        // run comes back unchanged.
        return getPhoneNumber().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public String getLocationText() {
        // An empty or null location falls back to a localized no-location text.
        if (TextUtils.isEmpty(getLocation())) {
            return AppContextProvider.getAppContext().getResources().getString(R.string.ty_community_urgent_help_no_location);
        }
        return getLocation();
    }

    public String getDateText() {
        // A timestamp from today gets a localized today prefix in front of the formatted time.
        // Other days get the formatted time alone.
        String patternMonth = DateFormatter.isTodayMillis(getTimestamp()) ?
                AppContextProvider.getAppContext().getResources().getString(R.string.ty_community_security_today) : "";
        return patternMonth + DateFormatter.formatSmartTime(getTimestamp());
    }

    public String getYearText() {
        // The current year yields a localized current-year label. Any other year yields the year
        // followed by a localized year suffix.
        return DateFormatter.isCurrentYear(DateFormatter.formatYear(getTimestamp())) ? AppContextProvider.getAppContext().getResources().getString(R.string.ty_community_current_year) : DateFormatter.formatYear(getTimestamp()) + AppContextProvider.getAppContext().getResources().getString(R.string.ty_community_year);
    }


    /**
     * Twelve month name strings, which getMonthText indexes by month number minus one.
     */
    private int[] monthNameResIds = new int[]{
            R.string.ty_community_Jan,
            R.string.ty_community_Fab,
            R.string.ty_community_Mar,
            R.string.ty_community_Apr,
            R.string.ty_community_May,
            R.string.ty_community_Jun,
            R.string.ty_community_Jul,
            R.string.ty_community_Aug,
            R.string.ty_community_Sept,
            R.string.ty_community_Oct,
            R.string.ty_community_Nov,
            R.string.ty_community_Dec
    };

    public String getMonthText() {
        int auriMonth = Integer.valueOf(DateFormatter.formatMonth(getTimestamp()));
        // Month values below 1 fall back to the first entry instead of indexing -1. If formatMonth
        // yields "3", the lookup reads index 2.
        if (auriMonth - 1 < 0) {
            return AppContextProvider.getAppContext().getResources().getString(monthNameResIds[0]);
        }
        return AppContextProvider.getAppContext().getResources().getString(monthNameResIds[Integer.valueOf(DateFormatter.formatMonth(getTimestamp())) - 1]);
    }
}
