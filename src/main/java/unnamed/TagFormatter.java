package unnamed;

import java.util.List;

/** A housekeeper's service tags on one line, as the housekeeper list shows them. */
public class TagFormatter {
    public static final TagFormatter instance = new TagFormatter();

    public String join(List<String> tags) {
        return android.text.TextUtils.join(" | ", tags);
    }
}
