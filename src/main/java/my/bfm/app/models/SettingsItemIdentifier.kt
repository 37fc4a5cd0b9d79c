/*
 * Enumerates the settings items, from profile and social links to sign-out and account deletion.
 */
package my.bfm.app.models

enum class SettingsItemIdentifier {
    Profile,
    Instagram,
    Facebook,
    Twitter,
    TermsOfService,
    PrivacyPolicy,
    ContactUs,
    Feedback,
    SignOut,
    DeleteAccount
}
