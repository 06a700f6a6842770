package unnamed;

/**
 * Asks the member lists on screen to load their members again.
 */
public class MemberListRefreshEvent {
}
