/*
 * Holds two strings that are set once in the constructor and are only read afterwards; either may
 * be null.
 */
package unnamed;

public class StringPair {
    private String first;
    private String second;

    public StringPair(String first, String second){
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
