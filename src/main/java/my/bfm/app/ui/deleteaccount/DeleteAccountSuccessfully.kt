package my.bfm.app.ui.deleteaccount

/**
 * Deleting the account returns no data: a Loaded state only tells that it succeeded.
 */
typealias DeleteAccountSuccessfully = Unit
