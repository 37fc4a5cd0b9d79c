/*
 * Builds the settings screen's Epoxy list: a profile row, a group of three social links, an about
 * group of four rows, two account rows shown only when logged in, and a version row. The two
 * setters store a value and request a rebuild, and buildModels reads both values back. Each
 * clickable row forwards a fixed SettingsItemIdentifier to the listener given at construction,
 * which decides what the click does.
 */
package my.bfm.app.ui.settings

import com.airbnb.epoxy.EpoxyController
import my.bfm.app.R
import my.bfm.app.models.SettingsItemIdentifier
import my.bfm.app.ui.shared.epoxy.headerEpoxyModel
import my.bfm.app.ui.shared.epoxy.marginEpoxyModel
import my.bfm.app.ui.shared.epoxy.settingsItemEpoxyModel
import my.bfm.app.ui.shared.epoxy.versionCodeEpoxyModel
import my.bfm.app.utils.dipToPixels

/**
 * The listener is held for the controller's lifetime and is called from every row's click lambda.
 */
class SettingsController(
    private val listener: SettingsItemClickListener,
) : EpoxyController() {

    /**
     * Starts false, so the list shows the logged-out layout until setIsUserLoggedIn is called.
     */
    private var isUserLoggedIn: Boolean = false

    /**
     * Stays null until setVersionCode runs, and buildModels passes it to the version row as null
     * until then.
     */
    private var versionCode: String? = null

    /**
     * Computed once at construction from 28 and reused for all three margin rows.
     */
    private val spacerMarginInPixels = dipToPixels(28)

    /**
     * Each call schedules a fresh buildModels, and Epoxy diffs the new models against the old ones
     * by id.
     */
    fun setIsUserLoggedIn(isUserLoggedIn: Boolean) {
        this.isUserLoggedIn = isUserLoggedIn
        requestModelBuild()
    }

    /**
     * Like the login setter, this only stores the value and schedules a rebuild.
     */
    fun setVersionCode(versionCode: String) {
        this.versionCode = versionCode
        requestModelBuild()
    }

    /**
     * Every id must be unique within one build, because Epoxy matches rows between builds by id.
     * Logged out, this builds 12 rows; logged in, it adds 4 more, for 16.
     */
    override fun buildModels() {
        // The model builders are DSL scoped (@EpoxyBuildScope, as is the controller through
        // ModelCollector), so inside their blocks the controller's properties are read via locals.
        val listener = this.listener
        // The margin is copied too, so all three margin rows read the same local.
        val spacerMarginInPixels = this.spacerMarginInPixels
        val isUserLoggedIn = this.isUserLoggedIn
        val versionCode = this.versionCode
        marginEpoxyModel {
            id("topMargin")
            marginInPixels(spacerMarginInPixels)
        }

        settingsItemEpoxyModel {
            id("profileSettingItem")
            titleTextResourceId(R.string.profile)
            titleTextTintColorResourceId(R.color.white)
            // The same row reads as edit when logged in and as login or sign up otherwise, and it
            // always sends Profile; the view model's tracking checks login state again.
            trailingTextResourceId(
                if (isUserLoggedIn) R.string.edit else R.string.login_sign_up
            )
            // The divider is set to false only on the last row before a header, margin or version
            // row; the other rows keep the model's default.
            isInsetDivider(false)
            listener {
                listener.onClickSettingsItem(SettingsItemIdentifier.Profile)
            }
        }

        headerEpoxyModel {
            id("communityHeader")
            iconResourceId(R.drawable.ic_globe)
            titleTextResourceId(R.string.join_our_community)
        }

        settingsItemEpoxyModel {
            id("instagramItem")
            iconResourceId(R.drawable.ic_instagram)
            titleTextResourceId(R.string.instagram)
            titleTextTintColorResourceId(R.color.white)
            listener {
                listener.onClickSettingsItem(SettingsItemIdentifier.Instagram)
            }
        }

        settingsItemEpoxyModel {
            id("facebookItem")
            iconResourceId(R.drawable.ic_facebook_grey)
            titleTextResourceId(R.string.facebook)
            titleTextTintColorResourceId(R.color.white)
            listener {
                listener.onClickSettingsItem(SettingsItemIdentifier.Facebook)
            }
        }

        settingsItemEpoxyModel {
            id("twitterItem")
            iconResourceId(R.drawable.ic_twitter)
            titleTextResourceId(R.string.twitter)
            titleTextTintColorResourceId(R.color.white)
            isInsetDivider(false)
            listener {
                listener.onClickSettingsItem(SettingsItemIdentifier.Twitter)
            }
        }

        headerEpoxyModel {
            id("aboutUsHeader")
            iconResourceId(R.drawable.ic_bfm_logo_colored)
            titleTextResourceId(R.string.about_us)
        }

        settingsItemEpoxyModel {
            id("termsOfServiceItem")
            titleTextResourceId(R.string.terms_of_service)
            titleTextTintColorResourceId(R.color.white)
            listener {
                listener.onClickSettingsItem(SettingsItemIdentifier.TermsOfService)
            }
        }

        settingsItemEpoxyModel {
            id("privacyPolicyItem")
            titleTextResourceId(R.string.privacy_policy)
            titleTextTintColorResourceId(R.color.white)
            listener {
                listener.onClickSettingsItem(SettingsItemIdentifier.PrivacyPolicy)
            }
        }

        settingsItemEpoxyModel {
            id("contactUsItem")
            titleTextResourceId(R.string.contact_us)
            titleTextTintColorResourceId(R.color.white)
            listener {
                listener.onClickSettingsItem(SettingsItemIdentifier.ContactUs)
            }
        }

        settingsItemEpoxyModel {
            id("feedbackItem")
            titleTextResourceId(R.string.feedback)
            titleTextTintColorResourceId(R.color.white)
            trailingTextResourceId(R.string.rate_us)
            isInsetDivider(false)
            listener {
                listener.onClickSettingsItem(SettingsItemIdentifier.Feedback)
            }
        }

        // The sign out and delete account rows, each with its own margin above, exist only while
        // logged in, so logging out removes all four.
        if (isUserLoggedIn) {
            marginEpoxyModel {
                id("signOutMargin")
                marginInPixels(spacerMarginInPixels)
            }

            settingsItemEpoxyModel {
                id("signOutItem")
                titleTextResourceId(R.string.sign_out)
                titleTextTintColorResourceId(R.color.primary)
                isInsetDivider(false)
                listener {
                    listener.onClickSettingsItem(SettingsItemIdentifier.SignOut)
                }
            }

            marginEpoxyModel {
                id("deleteAccountMargin")
                marginInPixels(spacerMarginInPixels)
            }

            settingsItemEpoxyModel {
                id("deleteAccountItem")
                titleTextResourceId(R.string.delete_account)
                titleTextTintColorResourceId(R.color.negative)
                trailingIconResourceId(R.drawable.ic_chevron_right)
                trailingIconTintColorResourceId(R.color.neutral500)
                isInsetDivider(false)
                listener {
                    listener.onClickSettingsItem(SettingsItemIdentifier.DeleteAccount)
                }
            }
        }

        // This row is built last, so it always ends the list, whether or not the account rows are
        // present.
        versionCodeEpoxyModel {
            id("versionCode")
            settingsVersionCode(versionCode)
        }
    }
}
