/*
 * Exception whose equality, hash code and string form depend only on its message, so two instances
 * with the same message are equal.
 */
package firetv

class FireTVException(override val message: String?) : Throwable(message) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FireTVException) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // A null message hashes to 0.
        return message?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FireTVException(message=$message)"
    }


}
