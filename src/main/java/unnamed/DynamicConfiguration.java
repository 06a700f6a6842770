package unnamed;

/** A device's linkage configuration from the cloud (tuya.m.linkage.dynamic.configuration). */
public class DynamicConfiguration {
}
