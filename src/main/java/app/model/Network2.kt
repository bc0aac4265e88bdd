/*
 * Pairs a nullable id with a name that is passed on to NamedValue.
 */
package app.model

import naming.NamedValue

class Network2(val id: String?, name: String) : NamedValue(name)
