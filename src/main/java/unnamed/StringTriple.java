/*
 * Holds three strings set once in the constructor and read back unchanged through getters, with
 * nulls stored as given.
 */
package unnamed;

public class StringTriple {
    private String first;

    private String second;

    private String third;


    public StringTriple(String first, String second, String third){
        this.first = first;
        this.third = third;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst(){
        return  this.first;
    }

    public String getThird() {
        return third;
    }
}
