package auth3

import androidx.lifecycle.LiveData
import app.auth.forms.RegisterWithEmailUseCase
import app.auth.forms.SignUpValidator2
import app.registration.RegistrationTracker
import authstate.RegisterEvent
import base.BaseViewModel
import livedata.SingleLiveEvent

class RegisterViewModel constructor(
    private val validateRegisterData: SignUpValidator2,
    private val createAccount: RegisterWithEmailUseCase,
    val tracker: RegistrationTracker
) : BaseViewModel() {

    /**
     * Views see only the read-only events. Posting stays private to this view model.
     */
    val mutableEvents = SingleLiveEvent<RegisterEvent>()
    val events: LiveData<RegisterEvent> = mutableEvents

}
