package app.navigation;

public abstract class TermsHeaderBase extends NavigationDefaults {
   public TermsHeaderBase() {
      super(null);
   }

   public abstract String getSubtitle();
}
