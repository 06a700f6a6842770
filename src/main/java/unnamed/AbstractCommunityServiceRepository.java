/*
 * Declares an abstract class with no members; CommunityServiceRepositoryWrapper extends it, so its
 * only role here is a shared supertype.
 */
package unnamed;

public abstract class AbstractCommunityServiceRepository {
}
