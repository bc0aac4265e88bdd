/*
 * Small JVM helpers that attach a suppressed exception and render a stack trace as text.
 */
package lang;

import java.io.PrintWriter;
import java.io.StringWriter;

abstract class ExceptionHelpersJvm {

   public static void addSuppressed(Throwable throwable, Throwable exception) {
      // Throwable.addSuppressed rejects self-suppression, so the same object is skipped.
      if (throwable != exception) {
         throwable.addSuppressed(exception);
      }
   }

   public static String describeStackTrace(Throwable throwable) {
      StringWriter writer = new StringWriter();
      throwable.printStackTrace(new PrintWriter(writer));
      return writer.toString();
   }
}
