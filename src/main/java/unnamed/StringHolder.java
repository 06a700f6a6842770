/*
 * Mutable box for one String, reassignable through the public value field.
 */
package unnamed;

public class StringHolder {
    public String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
