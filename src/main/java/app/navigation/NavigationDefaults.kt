/*
 * Declares an empty sealed class with no members.
 */
package app.navigation

sealed class NavigationDefaults
