/*
 * Declares one method that takes an existing PlayerService and supplies its dependencies, rather
 * than constructing one.
 */
package my.bfm.app.player;

public interface PlayerService_GeneratedInjector {
  void injectPlayerService(PlayerService playerService);
}
