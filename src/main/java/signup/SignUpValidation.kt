package signup

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/** How checking the sign-up form ended. */
sealed class ValidationState

object ValidationPassed : ValidationState()

/** The form was refused; [errorCode] tells which field and why. */
data class ValidationFailed(val errorCode: Int) : ValidationState()

/** The sign-up form's view model: [validation] tells how checking the form ended. */
class SignUpValidationViewModel : BaseViewModel() {
    val validation = MutableLiveData<ValidationState>()
}
