package unnamed;

/** The kind of file a preview shows (`PreviewFileBean` keeps it by its ordinal). */
public enum FileType {
    IMAGE,
    VIDEO
}
