package auth3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import authstate.TextType
import base.BaseViewModel
import session.auth.SessionManager

class SessionViewModel constructor(
    private val session: SessionManager
) : BaseViewModel() {

    /**
     * State has no initial value, so observers get nothing until one is set.
     */
    private val mutableState = MutableLiveData<TextType>()
    val state: LiveData<TextType> = mutableState

}
