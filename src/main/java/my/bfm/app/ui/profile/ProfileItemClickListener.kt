/*
 * Callback for a tapped profile row, saying which field it is.
 */
package my.bfm.app.ui.profile

interface ProfileItemClickListener {
    fun onClickProfileItem(identifier: ProfileItemIdentifier)
}
