package unnamed;

/** A settings use case, on or off as it is made. */
public class BaseConfigUseCase {
    private final boolean enabled;

    public BaseConfigUseCase(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
