package unnamed;

/**
 * Names the app's files go under.
 */
public class Constants {
    /** The folder of picked and taken pictures, below a storage root. */
    public static final String IMAGE_DIR = "/images";
}
