/*
 * Holds a property's name and address, each set through its own setter; the name is read back
 * through its getter.
 */
package unnamed;

public class PropertyDetail {
   private String propertyName;
   private String address;

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
