/*
 * Process-wide mutable IconResolver slot, starting as NullResourceLoader until reassigned.
 */
package app.loader

object LoaderHolder {

    var loader: IconResolver = NullResourceLoader()

}
