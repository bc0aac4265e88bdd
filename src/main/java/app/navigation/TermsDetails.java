package app.navigation;

public abstract class TermsDetails extends NavigationDefaults {
   public TermsDetails() {
      super(null);
   }

   public abstract String getUrl();

   public abstract String getVersion();

   public abstract String getLocale();

   public abstract Integer getVersionCode();
}
