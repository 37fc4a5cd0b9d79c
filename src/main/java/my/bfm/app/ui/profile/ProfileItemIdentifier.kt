/*
 * Names the five profile fields a row can stand for in clicks.
 */
package my.bfm.app.ui.profile

enum class ProfileItemIdentifier {
    Email,
    Username,
    YearOfBirth,
    Gender,
    Position
}
