package unnamed

/** One row of a paged list: its key (where the next page starts), its time and its text. */
class ListItem(val key: String, val time: String, val text: String?)
