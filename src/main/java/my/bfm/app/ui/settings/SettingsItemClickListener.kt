/*
 * One callback, carrying which settings row was clicked.
 */
package my.bfm.app.ui.settings

import my.bfm.app.models.SettingsItemIdentifier

interface SettingsItemClickListener {
    fun onClickSettingsItem(identifier: SettingsItemIdentifier)
}
