/*
 * Holds the profile screen's state by exposing the stored profile from the user store and
 * collecting pending edits in a private params object. Editor screens call updateParams as fields
 * change, and the is...Edited checks compare params against the loaded profile. updateProfile
 * sends the edits in one store call and reports Loading, then the result, on updateProfileFlow. If
 * no profile is loaded at construction, a fetch starts, and onRetry repeats it.
 */
package my.bfm.app.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import my.bfm.app.models.Gender
import my.bfm.app.models.Profile
import my.bfm.app.models.ProfileEditorParams
import my.bfm.app.models.Result
import my.bfm.app.models.State
import my.bfm.app.services.UserStore
import my.bfm.app.utils.Constants
import my.bfm.app.utils.isNull

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val userStore: UserStore
) : ViewModel() {

    val userProfileFlow: StateFlow<State<Profile>> = userStore.userProfileFlow

    /**
     * This is null unless the stored state is Loaded, so while loading or after a failure every
     * is...Edited check compares against null.
     */
    val userProfile: Profile?
        get() = (userProfileFlow.value as? State.Loaded<Profile>)?.data

    /**
     * Replays the latest state, so a collector that subscribes after an emission still sees that
     * Loading or result.
     */
    private val _updateProfileFlow: MutableSharedFlow<State<Profile>> = MutableSharedFlow(replay = 1)
    val updateProfileFlow: SharedFlow<State<Profile>> = _updateProfileFlow.asSharedFlow()

    /**
     * Only updateParams writes this, and only with non-null values, so a field that has been set
     * cannot be cleared again through it.
     */
    private var params: ProfileEditorParams = ProfileEditorParams()

    init {
        if (userProfile.isNull()) {
            userStore.fetchUserProfile()
        }
    }

    fun isUserNameEdited(): Boolean {
        // A blank username counts as not edited; position is treated the same way.
        if (params.username.isNullOrBlank()) return false
        return params.username != userProfile?.username
    }

    fun isYearOfBirthEdited(): Boolean {
        if (params.yearOfBirth == null) return false
        return params.yearOfBirth != userProfile?.yearOfBirth
    }

    fun isGenderEdited(): Boolean {
        if (params.gender == null) return false
        return params.gender != userProfile?.gender
    }

    fun isPositionEdited(): Boolean {
        if (params.position.isNullOrBlank()) return false
        return params.position != userProfile?.position
    }

    /**
     * Lists years newest first, for example current year Y with a count of 3 gives Y, Y-1, Y-2.
     */
    val birthYears: Array<Long> get() {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR).toLong()
        val recordsToLoad = Constants.Profile.YEARS_TO_SHOW_COUNT

        val result = ArrayList<Long>()

        for(y in currentYear downTo  currentYear - (recordsToLoad - 1)) {
            result.add(y)
        }

        return result.toTypedArray()
    }

    /**
     * Passes all four params fields as they stand, including unchanged or null ones; Loading is
     * emitted before the store call so collectors can show progress.
     */
    fun updateProfile(): Job = viewModelScope.launch {
        _updateProfileFlow.emit(State.Loading)
        val result = userStore.updateUserProfile(
            username = params.username,
            yearOfBirth = params.yearOfBirth,
            gender = params.gender,
            position = params.position
        )
        when(result) {
            is Result.Failure -> {
                _updateProfileFlow.emit(State.LoadingFailed(result.error))
            }
            is Result.Success -> {
                _updateProfileFlow.emit(State.Loaded(result.value))
            }
        }
    }

    fun updateParams(
        username: String? = null,
        yearOfBirth: Long? = null,
        gender: Gender? = null,
        position: String? = null,
    ) {
        // A null argument means leave the field as is, so a caller can update a single field per
        // call.
        if(username != null) {
            params.username = username
        }

        if(yearOfBirth != null) {
            params.yearOfBirth = yearOfBirth
        }

        if(gender != null) {
            params.gender = gender
        }
        
        if(position != null) {
            params.position = position
        }
    }

    fun onRetry() {
        userStore.fetchUserProfile()
    }
}
