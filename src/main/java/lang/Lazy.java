/*
 * Gives access to a possibly deferred value and tells whether it is ready yet.
 */
package lang;

public interface Lazy {
   Object getValue();

   boolean isInitialized();
}
