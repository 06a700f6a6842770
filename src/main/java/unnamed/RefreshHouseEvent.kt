package unnamed

/** Told to the service page when the layout of a house it switched to could not be loaded: the page shows its update notice. */
class RefreshHouseEvent
