package unnamed;

/** The kinds of intercom devices a community's lists hold. */
public enum DeviceTypeInfo {
    ACCESS_CONTROL,
    CENTRAL_MACHINE
}
