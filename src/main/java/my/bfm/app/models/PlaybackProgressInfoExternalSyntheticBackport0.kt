/*
 * Declares an empty class with no members, fields or methods.
 */
package my.bfm.app.models

class PlaybackProgressInfoExternalSyntheticBackport0
