/*
 * Hilt_App casts its generated component to this type to inject App.
 */
package my.bfm.app;

/**
 * Hilt implements this on the singleton component to fill the application's injected fields.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
