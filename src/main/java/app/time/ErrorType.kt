/*
 * Named error value collected in the EmailValidator registry.
 */
package app.time

import naming.NamedValue

class ErrorType(name: String) : NamedValue(name)
