/*
 * Declares an empty public class marked deprecated, with no members.
 */
package unnamed;

@Deprecated
public class DeprecatedPlaceholder {
}
