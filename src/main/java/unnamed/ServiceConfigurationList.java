package unnamed;

/**
 * The service configuration list under the name the community service plugin gives it: CommunityServiceConfig's
 * one instance.
 */
public final class ServiceConfigurationList {
    public static CommunityServiceConfig getInstance() {
        return CommunityServiceConfig.getInstance();
    }
}
