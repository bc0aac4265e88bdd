package app.navigation;

public abstract class TermsScreenBase extends NavigationDefaults {
   public TermsScreenBase() {
      super(null);
   }

   public abstract String getTitle();
}
