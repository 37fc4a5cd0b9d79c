/*
 * Three menu identifiers; ordinal() values follow this declaration order, starting at zero.
 */
package my.bfm.app.models

enum class AndroidAutoMenuIdentifier {
  LatestShows,
  ContinueListening,
  MyPlaylist,
}
