package app.splash

/**
 * The splash screen's model, as the view model factory gives it (createSplashPage).
 */
interface SplashContract

/**
 * The splash screen needs nothing from the app's object graph.
 */
class SplashViewModel : SplashContract
