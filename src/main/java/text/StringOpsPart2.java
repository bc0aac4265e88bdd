/*
 * Empty abstract link in the class chain; it adds nothing to StringOpsPart1.
 */
package text;

abstract class StringOpsPart2 extends StringOpsPart1 {
}
