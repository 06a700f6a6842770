package unnamed;

/** Names the app's files share. */
public final class Constants {
    /** The folder, under the storage root, of the pictures the app takes or picks. */
    public static final String IMAGE_DIR = "/images";

    /** The folder, under the storage root, of the user's head pictures. */
    public static final String AVATAR_FOLDER = "/avatar";

    private Constants() {
    }
}
