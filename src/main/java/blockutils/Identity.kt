@file:Suppress("UNCHECKED_CAST")

package blockutils

import app.model.IdentityUtils

/**
 * The same reference, typed as what the caller expects: the block factory has already picked the
 * block class from the configuration's typename, so the cast holds.
 */
fun <T> Any.identity(): T = IdentityUtils.identity(this) as T
