package app.navigation;

public interface TermsPresenterEvents {
   void onLoadStart(SectionIds section, Object payload);

   void onLoadSuccess(SectionIds section, Object payload);

   void onLoadError(SectionIds section, Object payload);

   void onLoadCancel(SectionIds section, Object payload);
}
