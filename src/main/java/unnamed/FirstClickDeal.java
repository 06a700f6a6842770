package unnamed;

/** Work the panel caller runs before it opens the first panel after the home page starts. */
public interface FirstClickDeal extends Runnable {
}
