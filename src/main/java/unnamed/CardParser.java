package unnamed;

import com.tuya.community.dynamic.card.BaseCard;
import com.tuya.community.dynamic.core.CapabilityProvider;
import com.tuya.community.dynamic.core.ComponentCallback;
import com.tuya.community.dynamic.core.ComponentResolver;
import com.tuya.community.dynamic.core.CardCapabilities;
import com.tuya.community.dynamic.core.DynamicComponent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Makes a dynamic page's cards from its JSON: an array of cards, each {"layout": name, "style": {...},
 * "data": {...}} (a card without "data" or "style" reads them from itself). The card class is the one
 * registered under its layout name; its style is read first, then its data. A list card's cells are
 * parsed the same way (parseChildren). A card that declares host capabilities (CardCapabilities) is handed
 * those the host offers. Cards of unknown layouts or bad data are left out.
 */
public class CardParser implements ComponentCallback<DynamicComponent> {
    private static final String TAG = "CardParser";
    private final Map<KClass<?>, CapabilityProvider<?>> providers;

    public CardParser(Map<KClass<?>, CapabilityProvider<?>> providers) {
        this.providers = providers;
    }

    public List<DynamicComponent> parse(String data, DynamicComponent parent) throws JSONException {
        return parseChildren(new JSONArray(data), parent);
    }

    @Override
    public List<DynamicComponent> parseChildren(JSONArray array, DynamicComponent parent) {
        List<DynamicComponent> cards = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            DynamicComponent card = ComponentResolver.resolve(item.optString("layout"));
            if (card == null) {
                Logger.log(TAG, "no card for layout " + item.optString("layout"));
                continue;
            }
            JSONObject style = item.optJSONObject("style");
            JSONObject cardData = item.optJSONObject("data");
            try {
                card.setParent(parent);
                card.setDataModel(card.parseDataModel((style != null ? style : item).toString()));
                card.parseComponent((cardData != null ? cardData : item).toString(), this);
            } catch (Exception e) {
                // Kotlin cards throw JSONException undeclared, besides the runtime errors of bad data.
                Logger.log(TAG, "card " + item.optString("layout") + " left out: " + e);
                continue;
            }
            handCapabilities(card);
            cards.add(card);
        }
        return cards;
    }

    private void handCapabilities(DynamicComponent card) {
        CardCapabilities api = card.getClass().getAnnotation(CardCapabilities.class);
        if (api == null || providers == null || !(card instanceof BaseCard)) {
            return;
        }
        for (Class<?> type : api.providers()) {
            CapabilityProvider<?> provider = providers.get(JvmClassMappingKt.getKotlinClass(type));
            if (provider != null) {
                ((BaseCard) card).addCapabilityProvider(provider);
            }
        }
    }
}
