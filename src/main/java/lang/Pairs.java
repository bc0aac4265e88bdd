/*
 * Builds a kotlin Pair from two values, with the first argument first.
 */
package lang;

import kotlin.Pair;

public abstract class Pairs {

   public static final Pair to(Object first, Object second) {
      return new Pair(first, second);
   }
}
