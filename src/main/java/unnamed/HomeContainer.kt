package unnamed

/** The home page's template page: a list of its providers' rows, as ListContainer shows them. */
class HomeContainer : ListContainer()
