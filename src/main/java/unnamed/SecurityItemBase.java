package unnamed;

/** An item of the personal account security list: each item names itself. */
public abstract class SecurityItemBase {

    public abstract String getName();
}
