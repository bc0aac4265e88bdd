/*
 * Callback contract for navigation events raised by screens, dialogs and menus. Most methods take
 * an untyped payload, usually alongside a navigation-info object, a view model or two strings.
 * Each implementation decides what an event does, and nothing here requires the calls to come in
 * any order.
 */
package app.navigation;

import app.productpage2.ExtendedSummaryViewModel;
import app.ui.model.ConfirmationDialogViewModel;
import app.ui.model.DialogViewModel;
import ui.contextmenu.ContextualMenuViewModel;

public interface NavigationDelegate {
   void onAcceptClicked(Object payload);

   void onScreenChanged(VideoNavigationInfo info, Object payload);

   void onDataLoaded(ThemePageNavigationInfo info, Object payload);

   void onRetry();

   void onStatusChanged(ExtendedSummaryViewModel viewModel, Object payload);

   void onErrorShown(ConfirmationDialogViewModel viewModel);

   /**
    * Receives two strings and a payload; the meaning of each string is left to the implementation.
    */
   void onLinkClicked(String first, String second, Object payload);

   void onSectionChanged(ErrorPageNavigationInfo info, Object payload);

   void onOptionSelected(ChannelPageNavigationInfo info, Object payload);

   void onItemSelected(DialogViewModel viewModel, Object payload);

   void onTextChanged(String first, String second, Object payload);

   void onClosed(Object payload);

   void onPageChanged(ProductPageNavigationInfo info, Object payload);

   void onDialogShown(ContextualMenuViewModel viewModel, Object payload);
}
