package unnamed

/** Asks for the members of a house (room) that may be guarded. */
class MemberListQuery(val communityId: String, val houseId: String)
