package unnamed;

/**
 * A service a community module offers the others, registered like any {@link BaseService}.
 */
public abstract class BaseCommunityService extends BaseService {
}
