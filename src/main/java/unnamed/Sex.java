package unnamed;

/**
 * No explicit codes, so the 0 to 2 in the comments hold only while this order is kept.
 */
public enum Sex {

    // 0  未知
    Unknown,

    // 1  男
    Male,

    // 2  女
    Female
}
