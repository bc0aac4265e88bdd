/*
 * Base for values whose equality and hash depend only on name.
 */
package naming

abstract class NamedValue(val name: String) {
    override fun equals(other: Any?): Boolean = (other as? NamedValue)?.name == name

    override fun hashCode(): Int = name.hashCode()
}
