package confirmation

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import confirmationstates.Confirmed

/** The view model of a confirmation: [events] gets Confirmed once the confirmation is accepted. */
class ConfirmationViewModel : BaseViewModel() {
    val events = MutableLiveData<Confirmed>()
}
