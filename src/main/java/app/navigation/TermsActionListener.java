package app.navigation;

public interface TermsActionListener {
   void onAction(EmailNavigationInfo info, Object payload);

   void onCancel(Object payload);
}
