package unnamed;

/** The weights of the theme's fonts. */
public enum FontType {
    MEDIUM,
    BOLD
}
