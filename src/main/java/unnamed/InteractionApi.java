package unnamed;

/** The neighbour posts' API: the community repository that sends the post, like and comment requests. */
public class InteractionApi extends TuyaCommunityRepository {
}
