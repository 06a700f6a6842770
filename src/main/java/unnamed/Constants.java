package unnamed;

/** Fixed names of the app. */
public class Constants {
    /** The folder, under the storage root, that picked and taken pictures are kept in. */
    public static final String IMAGE_DIR = "/images";
}
