/*
 * Immutable value holding one previously-accepted flag, with equality, hash and string forms based
 * only on that flag.
 */
package app.navigation;

public final class TermsNavigationInfo {
   private final boolean previouslyAccepted;

   public TermsNavigationInfo(boolean previouslyAccepted) {
      this.previouslyAccepted = previouslyAccepted;
   }

   public final boolean isPreviouslyAccepted() {
      return this.previouslyAccepted;
   }

   @Override
   public boolean equals(Object other) {
      // Starts as false, so a null or differently typed argument falls through and compares
      // unequal.
      boolean result = false;
      if (this == other) {
         return true;
      } else {
         if (other instanceof TermsNavigationInfo) {
            if (this.previouslyAccepted != ((TermsNavigationInfo)other).previouslyAccepted) {
               return result;
            }

            result = true;
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      // Derived from the same single flag that equals compares, which keeps equal objects' hashes
      // equal.
      return Boolean.hashCode(this.previouslyAccepted);
   }

   @Override
   public String toString() {
      return "TermsNavigationInfo(previouslyAccepted=" + this.previouslyAccepted + ")";
   }
}
