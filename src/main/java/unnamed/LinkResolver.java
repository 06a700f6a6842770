package unnamed;

import com.tuya.smart.personal.config.bean.LinkBean;

/**
 * The link of a personal centre entry: an entry with a link shows and leads there.
 */
public class LinkResolver {

    /** The entry {@code key} with its default link {@code link}. */
    public static LinkBean resolve(String key, String link) {
        return new LinkBean(link != null && !link.isEmpty(), link);
    }
}
