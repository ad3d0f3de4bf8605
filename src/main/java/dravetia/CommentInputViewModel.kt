package dravetia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import livedata.SingleLiveEvent
import app.util.supplier.UserPlusRepository
import viewmodel.BaseViewModel
import app.viewstate2.EditorCommentViewState
import app.viewstate2.ViewState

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
}
