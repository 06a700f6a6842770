/*
 * Three date units, each with a fixed id from 0 to 2 returned by getId.
 */
package unnamed;

public enum DateUnit {
    YEAR(0), MONTH(1), DAY(2);

    private int id;

    DateUnit(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
