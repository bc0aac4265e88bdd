/*
 * Supplies the SiteIds value that describes the current screen.
 */
package app.navigation;

import analytics.SiteIds;

public interface TermsScreenProvider {
   SiteIds getScreen();
}
