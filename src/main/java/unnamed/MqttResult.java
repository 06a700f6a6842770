package unnamed;

/** The notice that the device MQTT connection has a result for its listeners (it carries no data). */
public class MqttResult {
}
