/*
 * Signs in from the Settings path as a guest, opens the profile, then edits username, year of
 * birth, gender and position in turn. Each editor is reached by tapping its row, and a save counts
 * once navigation returns to the profile destination. Save's enabled state is checked against
 * blank input and unchanged values. Position is first saved offline, where the error must show and
 * the editor must stay open. At the end every edited value must be shown, both at once and after
 * the activity is recreated.
 */
package my.bfm.app.profile

import android.view.View
import android.widget.EditText
import com.shawnlin.numberpicker.NumberPicker
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.R
import my.bfm.app.settings.SettingsPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.util.Calendar

/** A signed-in user sees the profile and edits each field; every editor saves through `PATCH me`. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ProfileTest {

    @Test
    fun eachEditorSavesAndTheProfileShowsItAgainAfterAReload() {
        val controller = SettingsPath.openAsGuest()
        val main = controller.get()
        val root = main.window.decorView
        AppHarness.click(root, "Profile")
        // The Profile tap above starts the sign-in activity, which this call follows and
        // completes.
        SettingsPath.signInThroughPrompt(main, "editor@example.com")
        // Not asserted; the Sign out row appearing marks the signed-in Settings list.
        AppHarness.settle { "Sign out" in AppHarness.visibleText(root) }
        AppHarness.click(root, "Profile")
        assertTrue(AppHarness.settle { "editor@example.com" in AppHarness.visibleText(root) })
        val nav = SettingsPath.navController(main)
        // Taps a row, waits half a second without checking, and returns the Save button; every
        // editor screen must have a saveButton or the result is null.
        fun editor(row: String): View {
            AppHarness.click(root, row)
            AppHarness.settle(500)
            return main.findViewById(R.id.saveButton)
        }
        // A save counts once the nav controller is back at the profile destination; the !!
        // requires a current destination.
        fun saved() = AppHarness.settle { nav.currentDestination!!.id == R.id.profileFragment }

        // Username: a blank name leaves Save disabled.
        var save = editor("Username")
        val name = main.findViewById<EditText>(R.id.editText)
        // Whitespace alone counts as blank, so Save looks at the trimmed text.
        name.setText("  ")
        assertFalse(save.isEnabled)
        name.setText("radiofan")
        assertTrue(save.isEnabled)
        save.performClick()
        assertTrue(saved())

        // Year of birth: none saved yet, so the preselected year can be saved as it is.
        save = editor("Year of birth")
        // With no year saved yet, Save starts enabled.
        assertTrue(save.isEnabled)
        save.performClick()
        assertTrue(saved())
        // Worked out from the device calendar at run time, so the expected year moves with the
        // date the test runs.
        val preselected = Calendar.getInstance().get(Calendar.YEAR) - 18
        assertTrue(AppHarness.settle(2_000) { "$preselected" in AppHarness.visibleText(root) })
        // then the user scrolls the picker to another year
        save = editor("Year of birth")
        // Save is disabled again because the picker now shows the saved year, so nothing has
        // changed.
        assertFalse(save.isEnabled)
        val picker = main.findViewById<NumberPicker>(R.id.numberPicker)
        var steps = 0
        // Scrolls 5 px at a time until the value leaves 19, giving up after 500 steps; the
        // assertion after it fails if the picker never moved.
        while (picker.value == 19 && steps++ < 500) picker.scrollBy(0, 5)
        assertTrue(save.isEnabled)
        // The picker's value is 1-based here, so the label shown is displayedValues[value - 1].
        val picked = picker.displayedValues[picker.value - 1]
        save.performClick()
        assertTrue(saved())

        save = editor("Gender")
        // Choosing a gender enables Save at once.
        main.findViewById<View>(R.id.femaleRadioButton).performClick()
        assertTrue(save.isEnabled)
        save.performClick()
        assertTrue(saved())

        // Position: a save without network shows the error and stays; with network it saves.
        save = editor("Position")
        val position = main.findViewById<EditText>(R.id.editText)
        position.setText(" ")
        assertFalse(save.isEnabled)
        position.setText("Producer")
        // With the network off, the Save click below must show the error and leave the editor as
        // the current destination.
        AppHarness.setOnline(false)
        save.performClick()
        assertTrue(AppHarness.settle { "Could not save your profile" in AppHarness.visibleText(root).joinToString() })
        assertEquals(R.id.positionEditorFragment, nav.currentDestination!!.id)
        AppHarness.setOnline(true)
        save.performClick()
        assertTrue(saved())

        // picked is the label read from the picker, so the expected list does not depend on which
        // year the scroll reached.
        val expected = listOf("editor@example.com", "radiofan", picked, "Female", "Producer")
        assertTrue(AppHarness.settle { AppHarness.visibleText(root).containsAll(expected) })
        // recreate() rebuilds the activity, so the values must come back from the saved profile
        // and not from the old views.
        controller.recreate()
        val again = controller.get().window.decorView
        assertTrue(AppHarness.settle { AppHarness.visibleText(again).containsAll(expected) })
    }
}
