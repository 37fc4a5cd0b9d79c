/*
 * Declares one method that supplies dependencies to an existing BFMFirebaseMessagingService
 * instance.
 */
package my.bfm.app.services;

public interface BFMFirebaseMessagingService_GeneratedInjector {
  void injectBFMFirebaseMessagingService(BFMFirebaseMessagingService bFMFirebaseMessagingService);
}
