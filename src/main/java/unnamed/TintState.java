/*
 * Holds a tint colour list and blend mode, each paired with a flag saying whether it is set; reset
 * clears both values and both flags.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * 着色信息
 */
public class TintState {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintMode;
    public boolean hasTintList;

    void reset(){
        this.tintList=null;
        this.hasTintMode=false;
        this.tintMode=null;
        this.hasTintList=false;
    }
}
