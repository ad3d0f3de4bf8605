package commentactions

import androidx.lifecycle.MutableLiveData

/**
 * The comment an editor is writing: [text] is the comment being edited (null for a new one), and
 * [mutableState] receives what the send button asks for, a new comment or an edit.
 */
class CommentContent {
    var text: String? = null
    val mutableState = MutableLiveData<CommentAction>()
}
