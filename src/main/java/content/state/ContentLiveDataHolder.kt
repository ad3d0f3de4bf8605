/*
 * A ViewModel that holds the screen's ContentState. Writers post to mutableContent, and observers
 * read content, which is the same object exposed as read-only LiveData.
 */
package content.state

import app.course.state.ContentState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kd.BaseViewModel

class ContentLiveDataHolder : BaseViewModel() {

    val mutableContent = MutableLiveData<ContentState>()
    val content: LiveData<ContentState> = mutableContent

}
