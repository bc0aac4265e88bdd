/*
 * Empty abstract class that extends StringOps directly and adds no members.
 */
package text;

abstract class StringOpsPart5 extends StringOps {
}
