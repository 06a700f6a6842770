package unnamed;

/**
 * No explicit codes: NotCertified is ordinal 0 and Verified is 1.
 */
public enum IdentificationStatus {

    // 未认证
    NotCertified,

    // 已认证
    Verified
}
