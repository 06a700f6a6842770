package unnamed

/** A request for the community home's data, handed on to the home repository; no file reads a member of it. */
class HomeDataRequest
