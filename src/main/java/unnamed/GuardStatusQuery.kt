package unnamed

/** Asks for a page of a guard's notices, those after lastRecordId (null: the newest). */
class GuardStatusQuery(val communityId: String, val guardConfigId: String, val lastRecordId: String?, val pageSize: Int)
