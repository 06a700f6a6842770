package unnamed;

/**
 * The devices that the pairing view model works on.
 */
public class DeviceRepository2 {
}
