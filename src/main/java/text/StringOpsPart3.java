/*
 * Empty abstract link in the class chain; it adds nothing to StringOpsPart2.
 */
package text;

abstract class StringOpsPart3 extends StringOpsPart2 {
}
