package app.navigation;

public interface SectionIds {
   NavigationDefaults getCurrentState();

   void dispatch(NavigationDelegate delegate, Object payload);
}
