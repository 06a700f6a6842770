package unnamed;

/** A settings use case, made on or off (nothing reads which). */
public class BaseConfigUseCase {
    public BaseConfigUseCase(boolean enabled) {
    }
}
