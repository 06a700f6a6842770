/*
 * Builds URLs for the community's H5 pages by prefixing a path template with the current H5 domain
 * from CommunityServiceDomain and filling the template's %s slots with String.format. The domain
 * is read on every call, so a changed environment tag affects the next URL built. Arguments are
 * inserted in the order the template lists them.
 */
package unnamed;

import com.tuya.community.android.communityservice.api.ITuyaCommunityH5Link;

public class CommunityH5Link implements ITuyaCommunityH5Link {

    //environment info
    private static String environmentUrlFormat = "/smart/environment?projectId=%s";

    //announcement web url
    private static String announceListUrlFormat = "/announcement/new?projectId=%s&roomId=%s";
    /**
     * The detail URL takes the announcement id first, then projectId and roomId; for example id 7,
     * project p and room r give the domain followed by
     * /announcement/announcementDetail/new?id=7&projectId=p&roomId=r.
     */
    private static String announceDetailUrlFormat = "/announcement/announcementDetail/new?id=%s&projectId=%s&roomId=%s";

    private static String elevatorCallUrlFormat ="/smart/elevator/call?projectId=%s&roomId=%s";
    private static String surveyUrlFormat = "/survey?projectId=%s&roomId=%s";
    private static String propertyPaymentUrlFormat = "/property/service/pay?projectId=%s&roomId=%s";

    public static CommunityH5Link getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final CommunityH5Link INSTANCE = new CommunityH5Link();
    }

    public CommunityH5Link() {

    }

    @Override
    public String getEnvironmentInfoUrl(String projectId) {
        // Values are inserted as given, without URL encoding, and a null projectId becomes the
        // text null.
        return String.format(CommunityServiceDomain.getInstance().getH5Domain()+environmentUrlFormat,projectId);
    }

    @Override
    public String getAnnounceListWebUrl(String projectId, String roomId) {
        return String.format(CommunityServiceDomain.getInstance().getH5Domain()+announceListUrlFormat,projectId,roomId);
    }

    @Override
    public String getAnnounceDetailWebUrl(String announceId, String projectId, String roomId) {
        return String.format(CommunityServiceDomain.getInstance().getH5Domain()+announceDetailUrlFormat,announceId,projectId,roomId);
    }

    @Override
    public String getSmartCallElevatorUrl(String projectId, String roomId) {
        return String.format(CommunityServiceDomain.getInstance().getH5Domain()+elevatorCallUrlFormat,projectId,roomId);
    }

    @Override
    public String getCommSurveyUrl(String projectId, String roomId) {
        return String.format(CommunityServiceDomain.getInstance().getH5Domain()+surveyUrlFormat,projectId,roomId);
    }

    @Override
    public String getCommPropertyPaymentUrl(String projectId, String roomId) {
        return String.format(CommunityServiceDomain.getInstance().getH5Domain()+propertyPaymentUrlFormat,projectId,roomId);
    }
}
