/*
 * Signs in with a Facebook token through SessionManager and reports Loading, Success or Error in
 * one LiveData. prefetchUserSession can also mark Success when a session already exists.
 */
package auth3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import authstate.TextType
import base.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.dalririx.signInUp.presentation.customViews.SessionUiState
import session.auth.SessionManager

class SessionViewModel constructor(
    private val session: SessionManager
) : BaseViewModel() {

    /**
     * There is no initial value, so state stays null until a call sets it.
     */
    private val mutableState = MutableLiveData<TextType>()
    val state: LiveData<TextType> = mutableState

    /** Signs in with a Facebook access token; the state tells how it went. */
    fun authenticate(accessToken: String) {
        mutableState.value = SessionUiState.Loading
        // The sign-in runs on the io scheduler and its result lands on the main thread, where
        // LiveData's value may be set.
        disposables.add(
            session.loginWithFacebookToken(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { mutableState.value = SessionUiState.Success },
                    { mutableState.value = SessionUiState.Error(it) }
                )
        )
    }

    /** Reads the current session: a user who is already signed in needs no sign-in. */
    fun prefetchUserSession() {
        // Only the first emitted session state counts. A false state, or an error, leaves state
        // unchanged.
        disposables.add(
            session.observeSessionState()
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isSignedIn -> if (isSignedIn) mutableState.value = SessionUiState.Success }, { })
        )
    }
}
