package app.navigation;

public interface TermsScreenProvider {
   SiteIds getScreen();
}
