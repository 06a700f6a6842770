package unnamed;

/**
 * The service domain under the name the community service plugin gives it: CommunityServiceDomain's one
 * instance, whose environment tag the H5 links read.
 */
public final class ServiceDomain {
    public static CommunityServiceDomain getInstance() {
        return CommunityServiceDomain.getInstance();
    }
}
