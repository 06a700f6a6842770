/*
 * Scopes of a group, each carrying its integer type code, with ALL using -1.
 */
package unnamed;

public enum GroupScope {

    ALL(-1), VISUAL_TALK(1), PUBLIC_MONITOR(4), PROPERTY_DEVICE(9);

    public final int type;

    private GroupScope(int type) {
        this.type = type;
    }
}
