package unnamed;

/**
 * Notice that the house's security settings changed; the zone screens send theirs as a StringHolder with their page name.
 */
public class SecurityDataChangedEvent {
}
