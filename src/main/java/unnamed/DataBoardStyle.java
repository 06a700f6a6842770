/*
 * Enumerates three board styles, each carrying a fixed integer value from one to three.
 */
package unnamed;

public enum DataBoardStyle {
    DATABOARDSTYLE1(1),DATABOARDSTYLE2(2),DATABOARDSTYLE3(3);
    private int styleValue;

    DataBoardStyle(int sv){
        this.styleValue = sv;
    }
    public int getStyleValue(){
        return styleValue;
    }
}
