package unnamed

/** The home page's template page: a list whose providers load again each time the page comes back. */
class HomeContainer : ListContainer() {

    private var resumed = false

    override fun onResume() {
        super.onResume()
        if (resumed) allProviders().forEach { it.loadData() }
        resumed = true
    }
}
