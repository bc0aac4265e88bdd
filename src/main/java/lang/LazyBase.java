/*
 * Package-private layer that adds nothing to LazyJvm and sits between it and LazyFactory.
 */
package lang;

abstract class LazyBase extends LazyJvm {
}
