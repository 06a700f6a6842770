/*
 * Declares no members and carries no state or behaviour.
 */
package unnamed;

public class EmptyHolder2 {
}
