package unnamed;

/** Base of the phone book's use case; it holds nothing of its own. */
public abstract class CommMobileInteractorBase {
}
