package unnamed;

/** A visitor's pass as the visitor form submits it (no member is set yet). */
public class VisitorPassportRequest {
}
