package unnamed;

/** The client's configuration from the cloud (tuya.m.client.conf.get). */
public class ClientConfig {
}
