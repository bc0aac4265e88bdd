/*
 * Empty abstract link in the class chain; it adds nothing to StringOpsBase.
 */
package text;

abstract class StringOpsPart1 extends StringOpsBase {
}
