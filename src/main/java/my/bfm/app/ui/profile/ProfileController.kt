/*
 * Turns a Profile into an Epoxy list of label/value rows with fixed gaps between them. Email comes
 * first and is read-only. Username, year of birth, gender and position follow; each is editable
 * and reports taps to the listener with its own ProfileItemIdentifier. Models are added in code
 * order, so on-screen order matches the order of the calls.
 */
package my.bfm.app.ui.profile

import com.airbnb.epoxy.TypedEpoxyController
import my.bfm.app.R
import my.bfm.app.models.Profile
import my.bfm.app.ui.shared.epoxy.MarginEpoxyModelBuilder
import my.bfm.app.ui.shared.epoxy.MarginEpoxyModel_
import my.bfm.app.ui.shared.epoxy.ProfileItemEpoxyModelBuilder
import my.bfm.app.ui.shared.epoxy.ProfileItemEpoxyModel_
import my.bfm.app.utils.dipToPixels

class ProfileController(private val listener: ProfileItemClickListener) :
  TypedEpoxyController<Profile>() {

  /**
   * A null Profile still builds every row and margin; each value simply becomes null.
   */
  override fun buildModels(data: Profile?) {
    // Each string id must stay unique within this controller, because Epoxy matches models across
    // rebuilds by id. The top gap is 24 dp; every later gap is 16 dp.
    MarginEpoxyModel_()
      .id("topMargin")
      .marginInPixels(dipToPixels(24))
      .addTo(this)

    ProfileItemEpoxyModel_()
      .id("emailProfileItem")
      .isEditable(false)
      .labelTextResourceId(R.string.email)
      .valueText(data?.email)
      .addTo(this)

    MarginEpoxyModel_()
      .id("usernameMargin")
      .marginInPixels(dipToPixels(16))
      .addTo(this)

    ProfileItemEpoxyModel_()
      .id("usernameProfileItem")
      .isEditable(true)
      .labelTextResourceId(R.string.username)
      .valueText(data?.username)
      .valueFallbackResourceId(R.string.hint_username)
      .listener { listener.onClickProfileItem(ProfileItemIdentifier.Username) }
      .addTo(this)

    MarginEpoxyModel_()
      .id("yearOfBirthMargin")
      .marginInPixels(dipToPixels(16))
      .addTo(this)

    ProfileItemEpoxyModel_()
      .id("yearOfBirthProfileItem")
      .isEditable(true)
      .labelTextResourceId(R.string.year_of_birth)
      .valueText(data?.yearOfBirth?.toString())
      .valueFallbackResourceId(R.string.hint_year_of_birth)
      .listener { listener.onClickProfileItem(ProfileItemIdentifier.YearOfBirth) }
      .addTo(this)

    MarginEpoxyModel_()
      .id("genderMargin")
      .marginInPixels(dipToPixels(16))
      .addTo(this)

    ProfileItemEpoxyModel_()
      .id("genderProfileItem")
      .isEditable(true)
      .labelTextResourceId(R.string.gender)
      .valueText(data?.gender?.name)
      .valueFallbackResourceId(R.string.hint_gender)
      .listener { listener.onClickProfileItem(ProfileItemIdentifier.Gender) }
      .addTo(this)

    MarginEpoxyModel_()
      .id("positionMargin")
      .marginInPixels(dipToPixels(16))
      .addTo(this)

    ProfileItemEpoxyModel_()
      .id("positionProfileItem")
      .isEditable(true)
      .labelTextResourceId(R.string.position)
      .valueText(data?.position)
      .valueFallbackResourceId(R.string.hint_position)
      .listener { listener.onClickProfileItem(ProfileItemIdentifier.Position) }
      .addTo(this)
  }
}
