package app.navigation;

public abstract class TermsInfoBase extends NavigationDefaults {
   public TermsInfoBase() {
      super(null);
   }

   public abstract String getBody();

   public abstract Integer getMinVersion();

   public abstract Integer getMaxVersion();
}
