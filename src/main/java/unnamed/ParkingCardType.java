package unnamed;

/** The kind of parking a monthly card gives: the property's space, a fixed space or any free one. */
public enum ParkingCardType {
    TYPE_PROPERTY,
    TYPE_FIXED,
    TYPE_NOT_FIXED
}
