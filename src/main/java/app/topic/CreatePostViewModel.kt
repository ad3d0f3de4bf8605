package app.topic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import analytics.AnalyticsEvents
import analytics2.CommunityTracker
import app.content.TopicContentUseCase
import app.course.mapping.CommonUtils
import app.course.models.ImageEditor
import app.feed.ContentListOps
import app.feed.DispatchedAction
import app.feed.FeedDeps
import app.livedata.SingleLiveEvent
import app.logging2.Logger2
import app.paging.Labeled
import app.state.AddImageToExistingRow
import app.state.BaseParcelableEvent
import app.state.ClearEditorEvent
import app.state.EditorContentState
import app.state.ImageRetryState
import app.state.LessonRowListener
import app.state.PostsLoadingState
import app.state.PublishButtonVisibilityEvent
import app.state.RetryEvent
import app.state.SingletonParcelable
import app.state.ViewState
import app.viewmodel.BaseViewModel
import app.course.models.EditorParams
import app.util.unboxOrZero
import usecase.CreatePostUseCase

class CreatePostViewModel(val createPost: TopicContentUseCase, val tracker: CommunityTracker, val logger: Logger2, val imageEditorWithBase64RenderableMapper: FeedDeps, val createPostUseCase: CreatePostUseCase) : BaseViewModel() {
    val mutableState: MutableLiveData<LessonRowListener> = MutableLiveData()
    val state: LiveData<LessonRowListener>
        get() = mutableState

    val mutableEditor: MutableLiveData<BaseParcelableEvent> = MutableLiveData()
    val editorContent: LiveData<BaseParcelableEvent>
        get() = mutableEditor

    val mutableAction: SingleLiveEvent<ViewState> = SingleLiveEvent()
    val editorAction: SingleLiveEvent<ViewState>
        get() = mutableAction

    val mutableCanPublish: MutableLiveData<Int?> = MutableLiveData(null)
    val canPublish: LiveData<Int?>
        get() = mutableCanPublish

    val mutableSelectedImage: MutableLiveData<Int?> = MutableLiveData(null)
    val selectedImage: LiveData<Int?>
        get() = mutableSelectedImage

    val mutableFocusedPosition: MutableLiveData<Int?> = MutableLiveData(null)

    val mutableCursorPosition: MutableLiveData<Int?> = MutableLiveData(null)

    val mutableText: MutableLiveData<String> = MutableLiveData("")
    /**
     * Only grows in this class, and nothing shown resets it.
     */
    var imageCount: Int = DEFAULT_COUNT

    fun updatePublishState() {
        // The publish button is visible only while the editor holds at least one item.
        mutableAction.setValue(PublishButtonVisibilityEvent(!items.isEmpty()))
    }

    fun notifyIfEmpty() {
        CommonUtils.invokeIf({
            // This replaces any editor content, after which items reads as empty.
            mutableEditor.setValue(SingletonParcelable)
        }, items.isEmpty())
    }

    /**
     * Any editor value other than EditorContentState, including null or SingletonParcelable,
     * yields an empty list.
     */
    var items: List<Labeled>
        set(value) = setItems(value)
        get() {
            val value: BaseParcelableEvent? = mutableEditor.value
            val state: EditorContentState? = (if (value is EditorContentState) value else null)
            val content: List<Labeled>? = state?.content
            return content ?: emptyList()
        }

    fun emitLimitState(position: Int?) {
        // At 10 or more images the limit state wins, whatever the position.
        if (imageCount >= 10) {
            mutableState.setValue(ImageRetryState)
        } else {
            // A position adds to that existing row, and a null position emits PostsLoadingState.
            position?.let {
                mutableState.setValue(AddImageToExistingRow(it))
            } ?: mutableState.setValue(PostsLoadingState)
        }
    }

    fun emitEmptyState() {
        val empty: Boolean = items.isEmpty()
        if (empty) {
            mutableAction.setValue(ClearEditorEvent)
        } else if (!empty) {
            mutableAction.setValue(RetryEvent)
        }
    }

    fun addImages(images: List<ImageEditor>) {
        if (images.isEmpty()) {
            return
        }
        // A batch over 10 emits ImageRetryState but is still counted and added.
        if (images.size > 10) {
            mutableState.setValue(ImageRetryState)
        }
        // Example: a count of 3 plus 4 new images gives 7.
        imageCount += images.size
        // The insert position is read from canPublish, and null means append at the end.
        val position: Int? = canPublish.value
        images.map { CommonUtils.invokeIf(DispatchedAction(imageEditorWithBase64RenderableMapper, 0, it), it.base64.isEmpty()) }
        if (position != null) {
            // Inserting into an existing position skips the publish and empty-state updates.
            setItems(ContentListOps.insertImagesAt(items, images, position))
            return
        }
        setItems(ContentListOps.appendImage(items, images))
        updatePublishState()
        notifyIfEmpty()
    }

    @JvmName("setItemsOf")
    fun setItems(items: List<Labeled>) {
        // Always wraps the list in EditorContentState, the only state items reads back.
        mutableEditor.setValue(EditorContentState(items))
    }

    /** The editor's events and states (drags, keyboard, publish button, errors): one channel with [editorAction]. */
    val mutableEvents: SingleLiveEvent<ViewState> get() = mutableAction
    /** The editor's state (limits and errors of the content), the channel of [state]. */
    val mutableUiState: MutableLiveData<LessonRowListener> get() = mutableState
    val uiState: LiveData<ViewState> get() = editorAction

    /** The rows of the editor as they change. */
    val contentItems: LiveData<List<Labeled>> = editorContent.map { items }

    /** The row whose text is being dragged. */
    val mutableSelectedId: MutableLiveData<Int?> get() = mutableSelectedImage
    val selectedId: Int get() = mutableSelectedId.value.unboxOrZero()

    /** The dragged image's index and its row's position, read back when the drag ends. */
    val mutableProgress: MutableLiveData<Int?> = MutableLiveData(null)
    val progress: Int get() = mutableProgress.value.unboxOrZero()
    val mutableLimit: MutableLiveData<Int?> = MutableLiveData(null)
    val limit: Int get() = mutableLimit.value.unboxOrZero()

    /** The drag marker the dialog set when the drag started. */
    val text: String? get() = mutableText.value

    /** The toolbar's back arrow: an empty editor closes, one with content asks first (as a back press does). */
    fun emitSaveState() = emitEmptyState()

    /** The publish request has started: the publish button hides, so the post is sent once. */
    fun onPublishStarted() {
        mutableAction.setValue(PublishButtonVisibilityEvent(false))
    }

    /** The post is published: the editor is cleared and closes, and the publication is tracked. */
    fun onPostPublished(params: EditorParams) {
        tracker.tracker.trackEvent(
            AnalyticsEvents.DEFAULT,
            "forum_comment_published",
            "course_id" to params.courseId,
            "category_id" to params.categoryId,
            "topic_id" to params.topicId,
            "course_type" to (if (params.isBasic) "course_basics" else "course_originals"),
            "is_exercise" to params.isExercise,
            "page_type" to params.pageType.value,
            "page_subtype" to params.pageSubtype.value,
            "image_count" to imageCount
        )
        imageCount = DEFAULT_COUNT
        setItems(emptyList())
        mutableAction.setValue(ClearEditorEvent)
    }

    /**
     * The requests to open the image picker: [PostsLoadingState] adds a new image row, and
     * [AddImageToExistingRow] adds to the row at its position. The insert position that
     * [addImages] reads is set here, before the picker opens.
     */
    val imagePickerRequests: LiveData<LessonRowListener> = MediatorLiveData<LessonRowListener>().apply {
        addSource(state) { request ->
            if (request == PostsLoadingState) {
                mutableCanPublish.value = null
                value = request
            } else if (request is AddImageToExistingRow) {
                mutableCanPublish.value = request.adapterPosition
                value = request
            }
        }
    }

    /** Requests the image picker dialog hands back to the editor, such as [events.PickImageEvent]. */
    val events: SingleLiveEvent<Any> = SingleLiveEvent()

    companion object {
        const val DEFAULT_COUNT: Int = 0
    }
}
