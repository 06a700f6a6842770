package unnamed;

/**
 * Posted on the event bus when the members of a house have changed on the cloud: member lists and the house
 * list reload.
 */
public class HouseMemberChangedEvent {
}
