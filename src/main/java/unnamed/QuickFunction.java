package unnamed;

/** One of a device's quick functions, as the cloud lists them (tuya.m.linkage.quick.function.list). */
public class QuickFunction {
}
