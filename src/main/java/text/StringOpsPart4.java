/*
 * Empty abstract link in the class chain; it adds nothing to StringOpsPart3.
 */
package text;

abstract class StringOpsPart4 extends StringOpsPart3 {
}
