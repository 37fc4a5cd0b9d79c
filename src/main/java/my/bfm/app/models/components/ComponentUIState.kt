/*
 * Empty open base type for the per-component UI state passed to setState.
 */
package my.bfm.app.models.components

open class ComponentUIState
