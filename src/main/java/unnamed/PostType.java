package unnamed;

/**
 * The kinds of neighbour posts: the community's three topics, and a post in a social group.
 */
public enum PostType {
    LIFE_SHARING, FLEA_MARKET, NEIGHBORHOOD_HELP, SOCIAL
}
