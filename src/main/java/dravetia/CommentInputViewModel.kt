package dravetia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import livedata.SingleLiveEvent
import app.util.supplier.UserPlusRepository
import viewmodel.BaseViewModel
import app.viewstate2.EditorCommentViewState
import app.viewstate2.ViewState
import app.viewstate2.ReplyToViewState

class CommentInputViewModel(private val getUser: UserPlusRepository) : BaseViewModel() {

    private val mutableState = MutableLiveData(EditorCommentViewState())
    val state = mutableState as LiveData<EditorCommentViewState>

    private val mutableEvents = SingleLiveEvent<ViewState>()
    val events = mutableEvents as SingleLiveEvent<ViewState>

    private var text: String? = null

    fun setText(text: String?) {
        this.text = text
        // The text is also mirrored into the view state as replyToUserName. If the state value
        // were null, copy is skipped and the state stays null.
        mutableState.value = mutableState.value?.copy(replyToUserName = text)
    }

    /** The state, as the editor's text watcher writes it. */
    val _state: MutableLiveData<EditorCommentViewState> get() = mutableState

    /** The signed-in user, as the editor loads its avatar through. */
    val userUseCase: UserUseCase = UserUseCase(getUser)

    /** The message typed in the editor. */
    private var message: String = ""

    fun onMessageChanged(message: String?) {
        this.message = message.orEmpty()
    }

    fun onAvatarLoaded(avatar: String?) {
        mutableState.value = mutableState.value?.copy(avatarUrl = avatar)
    }

    /**
     * Hands the typed message, with the user it answers, to the editor's listener, which posts it;
     * a blank message is not posted.
     */
    fun onPostComment() {
        if (message.isBlank()) return
        mutableEvents.value = ReplyToViewState(message, text.orEmpty())
    }

    class UserUseCase(val repository: UserPlusRepository)
}
