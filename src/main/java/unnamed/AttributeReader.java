/*
 * Wraps a TypedArray of styled attributes taken from a Context and reads values from it by index.
 * Instances come only from the three static factories, so every reader holds a TypedArray that the
 * caller must release with recycle once reading is done. Drawables, color state lists and fonts
 * that point at a resource id are loaded through helper loaders. Other types, and attributes that
 * hold no usable id, are read straight from the TypedArray. One TypedValue is created on demand
 * and shared by every getFont call on the same reader.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 属性读取
 */
public class AttributeReader {
    private final Context context;
    private final TypedArray typedArray;
    /**
     * Stays null until getFont finds a nonzero resource id, then is reused for every later font
     * load on this reader.
     */
    private TypedValue typedValue;

    /**
     * The position of each id in attrIds becomes the index that the getters take afterwards.
     */
    public static AttributeReader obtainStyledAttributes(Context context, AttributeSet attrs, int[] attrIds) {
        return new AttributeReader(context, context.obtainStyledAttributes(attrs, attrIds));
    }

    /**
     * Like the plain factory, but the theme attribute defStyleAttr and the style defStyleRes
     * supply values the AttributeSet lacks.
     */
    public static AttributeReader obtainStyledAttributes(Context context, AttributeSet attrs, int[] attrIds, int defStyleAttr, int defStyleRes) {
        return new AttributeReader(context, context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, defStyleRes));
    }

    /**
     * Reads attrIds from the style resource resId rather than from an AttributeSet.
     */
    public static AttributeReader obtainStyledAttributesByResId(Context context, int resId, int[] attrIds) {
        return new AttributeReader(context, context.obtainStyledAttributes(resId, attrIds));
    }

    /**
     * Private, so the factories are the only way to get a reader.
     */
    private AttributeReader(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    /**
     * 有资源 id 时通过 DrawableHelper 加载，否则直接从 TypedArray 读取
     */
    public Drawable getDrawable(int id) {
        // getResourceId yields 0 for an attribute with no value and for an inline value that is
        // not a reference. Both cases skip the helper and fall through to TypedArray.getDrawable.
        if (typedArray.hasValue(id)) {
            int resId = typedArray.getResourceId(id, 0);
            if (resId != 0) {
                return DrawableHelper.loadDrawable(context, resId);
            }
        }
        return typedArray.getDrawable(id);
    }

    /**
     * Unlike getDrawable, there is no TypedArray fallback: an attribute with no value or no
     * resource id gives null.
     */
    public Drawable getThemedDrawable(int index) {
        if (typedArray.hasValue(index)) {
            int id = typedArray.getResourceId(index, 0);
            if (id != 0) {
                return AppCompatDrawableManager.get().getDrawable(context, id, true);
            }
        }
        return null;
    }

    public Typeface getFont(int index, int textStyle, FontLoader.FontResourceCallback callback) {
        // A zero id returns null before any TypedValue is allocated, so a reader that never
        // resolves a font never creates one.
        int resourceId = typedArray.getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        } else if (typedValue == null) {
            typedValue = new TypedValue();
        }
        return FontLoader.loadFont(context, resourceId, typedValue, textStyle, callback);
    }

    public CharSequence getText(int index) {
        return typedArray.getText(index);
    }

    public String getString(int index) {
        return typedArray.getString(index);
    }

    public boolean getBoolean(int index, boolean defValue) {
        return typedArray.getBoolean(index, defValue);
    }

    public int getInt(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }

    public float getFloat(int index, float defValue) {
        return typedArray.getFloat(index, defValue);
    }

    public int getColor(int index, int defValue) {
        return typedArray.getColor(index, defValue);
    }

    public ColorStateList getColorStateList(int index) {
        // A reference that DrawableHelper cannot turn into a list, and that therefore returns
        // null, still falls back to TypedArray.getColorStateList for the same index.
        if (typedArray.hasValue(index)) {
            int id = typedArray.getResourceId(index, 0);
            if (id != 0) {
                ColorStateList colorStateList = DrawableHelper.loadColorStateList(context, id);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }

        }
        return typedArray.getColorStateList(index);
    }

    public int getInteger(int index, int defValue) {
        return typedArray.getInteger(index, defValue);
    }

    public int getDimensionPixelOffset(int index, int defValue) {
        return typedArray.getDimensionPixelOffset(index, defValue);
    }

    public int getDimensionPixelSize(int index, int defValue) {
        return typedArray.getDimensionPixelSize(index, defValue);
    }

    public int getLayoutDimension(int index, int defValue) {
        return typedArray.getLayoutDimension(index, defValue);
    }

    public int getResourceId(int index, int defValue) {
        return typedArray.getResourceId(index, defValue);
    }

    public CharSequence[] getTextArray(int index) {
        return typedArray.getTextArray(index);
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    /**
     * Returns the TypedArray to the platform for reuse. No getter on this reader may be called
     * afterwards.
     */
    public void recycle() {
        typedArray.recycle();
    }

}
