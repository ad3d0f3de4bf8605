package commentfield

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * State of a comment field's send button, and the comments it hands on: [enableButton] tells whether the button
 * takes clicks, [commentText] carries each comment to send.
 */
class CommentViewModel {

    private val mutableEnableButton = MutableLiveData<Boolean>()
    val enableButton: LiveData<Boolean> = mutableEnableButton

    private val mutableCommentText = MutableLiveData<String?>()
    val commentText: LiveData<String?> = mutableCommentText

    /** Whether the field shows its send button as active. */
    var sendButtonEnabled: Boolean = false

    /** A send went out: the button takes no clicks until the field enables it again. */
    fun disableSendButton() {
        sendButtonEnabled = false
        mutableEnableButton.value = false
    }

    /** The button takes clicks again as long as the field shows it active. */
    fun observeMessageCount() {
        mutableEnableButton.value = sendButtonEnabled
    }
}
