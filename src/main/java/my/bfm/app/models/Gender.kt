/*
 * Closed set of gender choices, with Unspecified as a third value alongside Male and Female.
 */
package my.bfm.app.models

enum class Gender {
    Male,
    Female,
    Unspecified
}
