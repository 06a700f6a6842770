package unnamed;

import com.tuya.smart.community.interaction.repository.IInteractionRepository;

/** The neighbour post list's model: holds the API its requests go through. */
public class InteractionModel {
    private final IInteractionRepository api;

    public InteractionModel(InteractionApi api) {
        this.api = api;
    }
}
