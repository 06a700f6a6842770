/*
 * Holds a relation id and a scene id, compared and hashed by both values.
 */
package unnamed

class LoadSceneDetailParam(
    val relationId: Long,
    val sceneId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LoadSceneDetailParam) return false
        if (relationId != other.relationId) return false
        if (sceneId != other.sceneId) return false

        return true
    }

    /**
     * Mixes the two field hashes with the factor 31, using the same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = relationId.hashCode()
        result = 31 * result + sceneId.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoadSceneDetailFromNetParam(relationId=$relationId, sceneId=$sceneId)"
    }
}
