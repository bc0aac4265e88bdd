/*
 * Single-method contract for navigating to a video destination described by its navigation info.
 */
package app.navigation;

public interface PageNavigationDelegate {
   void navigateTo(VideoNavigationInfo info);
}
