package unnamed

/** A guarded member as the screens show it. */
class GuardInfo(val name: String?, val avatar: String?, val relation: String?, val isGuardOpen: Boolean, val isShareOpen: Boolean, val duration: String, val sex: Int)
