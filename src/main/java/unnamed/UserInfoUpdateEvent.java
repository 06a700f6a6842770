package unnamed;

/**
 * Posted on the event bus when the user's info (nickname, head picture) changed.
 */
public class UserInfoUpdateEvent {
}
