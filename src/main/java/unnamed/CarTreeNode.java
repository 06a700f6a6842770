package unnamed;

/** A node of the parking lots' tree, as a list sheet offers it for choosing. */
public class CarTreeNode {
}
