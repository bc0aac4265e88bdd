package app.navigation;

public interface PageNavigationDelegate {
   void navigateTo(VideoPageInfo info);
}
