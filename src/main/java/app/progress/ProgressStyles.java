/*
 * Singleton holding three prebuilt Picasso image transformations. The static initializer builds
 * them once with RoundedTransformationBuilder, and plain getters return the same instances on
 * every call. All three are oval, and only the outlined small style also has a shadow.
 */
package app.progress;

import com.squareup.picasso.Transformation;

import app.caldenia.RoundedTransformationBuilder;

public final class ProgressStyles {
   public static final ProgressStyles INSTANCE = new ProgressStyles();
   private static final Transformation outlinedSmallStyle;
   private static final Transformation smallStyle;
   private static final Transformation largeStyle;

   public final Transformation getLargeStyle() {
      return largeStyle;
   }

   public final Transformation getSmallStyle() {
      return smallStyle;
   }

   public final Transformation getOutlinedSmallStyle() {
      return outlinedSmallStyle;
   }

   private ProgressStyles() {
   }

   static {
      // The small and outlined small styles share a corner radius of 30 and the large style uses
      // 52; only the outlined style adds a shadow color and a shadow radius of 4.
      Transformation transformation = (new RoundedTransformationBuilder())
         .setCornerRadius(30.0F)
         .setOval(true)
         .setShadowColor(-16777216)
         .setShadowRadius(4.0F)
         .asTransformation();
      outlinedSmallStyle = transformation;
      transformation = (new RoundedTransformationBuilder()).setCornerRadius(30.0F).setOval(true).asTransformation();
      smallStyle = transformation;
      transformation = (new RoundedTransformationBuilder()).setCornerRadius(52.0F).setOval(true).asTransformation();
      largeStyle = transformation;
   }
}
