/*
 * Passes adding a suppressed exception and rendering a stack trace straight to
 * ExceptionHelpersJvm, with no logic of its own.
 */
package lang;

public abstract class ExceptionHelpers extends ExceptionHelpersJvm {

   public static void addSuppressed(Throwable throwable, Throwable exception) {
      ExceptionHelpersJvm.addSuppressed(throwable, exception);
   }

   public static String describeStackTrace(Throwable throwable) {
      return ExceptionHelpersJvm.describeStackTrace(throwable);
   }
}
