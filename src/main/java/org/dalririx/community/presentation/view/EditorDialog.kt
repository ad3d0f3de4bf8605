/*
 * Composes a post or reply out of text blocks and image carousels in a bottom-sheet dialog, then
 * sends it. The editor view's and list rows' callbacks write user actions (submitted text,
 * long-pressed or dragged rows, removed images) into CreatePostViewModel's mutable fields and
 * events. The observers registered in onViewCreated turn the view model's content, events and UI
 * states back into view changes, error dialogs or dismissal. The binding exists only between
 * onCreateView and onDestroyView, and onResume attaches the editor view to StatusViewModel state
 * that onStop detaches again.
 */
package org.dalririx.community.presentation.view

import ui.list.ItemAdapter
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import events.PickImageEvent
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.PostEditorBinding
import app.ui.DragAndDropListener
import app.ui.animateLayoutTransition
import app.ui.applyDialogAnimation
import app.ui.setBottomSheetLayout
import app.ui.setGone
import app.ui.setPreventWhenEmpty
import app.ui.setVisible
import app.ui.showAlertDialog
import app.ui.showKeyboard
import app.ui.toggleSoftKeyboard
import app.factory.FactoryWrapper
import app.comments.ui.ImageCarouselListener
import app.feed.RenderableMapper
import mapper.TextAppender
import app.course.models.EditorParams
import app.course.models.ImageEditor
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.buttons.PrimaryButton
import org.dalririx.common_ui.keyboard.KeyboardEventListener
import org.dalririx.community.R
import org.dalririx.community.dialog.ImagePickerDialog
import org.dalririx.community.domain.exceptions.EditorDialogRecreatedException
import org.dalririx.community.presentation.view.customviews.EditorEditText
import org.dalririx.components.dialogs.BasicDialog
import org.dalririx.progress.ProgressView
import org.dalririx.toolbar.ToolbarCustom
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import editor.capture.PhotoCaptureContract
import rx.applySchedulers
import rx.mapErrors
import app.adapters3.CourseItemFactory
import app.observers.DispatchLambda
import app.state.ClearEditorEvent
import app.state.DefaultEditorEvent
import app.state.EditorDragImageEnded
import app.state.EditorDragImageStarted
import app.state.EditorDragTextEnded
import app.state.EditorDragTextStarted
import app.state.KeyboardShownEvent
import app.state.ImageLimitExceededState
import app.state.LoadingState
import app.state.ErrorState2 as ServerErrorState
import app.state.PublishButtonVisibilityEvent as UpdatePublishButtonState
import app.state.ViewState
import usecase.CreatePostUseCase
import app.util.unboxOrZero
import app.topic.CreatePostViewModel
import app.topic.StatusViewModel

class EditorDialog : BasicDialog(), EditorEditText.EditorListener, ImageCarouselListener, KoinComponent {

	private val editorViewModel: CreatePostViewModel by viewModel()
	private val attachmentViewModel: StatusViewModel by viewModel()
	/**
	 * onCreate registers this dialog with the capture before it calls super.onCreate.
	 */
	private val eventBus: PhotoCaptureContract by inject()

	/** The camera capture, under the name the image picker's camera button reads. */
	val photoCapture: PhotoCaptureContract get() = eventBus

	/**
	 * Read from the arguments in onCreate; it stays null when the dialog is created without
	 * newInstance, and then publish sends nothing.
	 */
	private var editorParams: EditorParams? = null
	/**
	 * Set in onCreateView only after every required child is found, and cleared in onDestroyView,
	 * so it is null before the view exists and after it is torn down.
	 */
	var bindingOrNull: PostEditorBinding? = null

	/** The binding, for the observers that update the editor; throws NullBindingException while there is no view. */
	@get:JvmName("requireBinding")
	val binding: PostEditorBinding get() = bindingOrNull ?: throw NullBindingException
	/**
	 * Replaced by a new picker each time openImagePicker runs.
	 */
	var imagePickerDialog: ImagePickerDialog? = null
	/**
	 * Registered as a property initializer because the Activity Result API needs registration
	 * before the fragment is created; each returned uri is wrapped in an ImageEditor and handed to
	 * addImages.
	 */
	val imagePickerLauncher = registerForActivityResult(PickMultipleVisualMedia(5)) { uris ->
		getViewModel().addImages(uris.map { ImageEditor(uri = it) })
	}

	/**
	 * Starts a system drag of the text row and records the drag kind and row position; the card's
	 * drag listener reads both back at drag end to build EditorDragTextEnded.
	 */
	override fun onItemLongClick(view: View, position: Int) {
		view.startDragAndDrop(null, View.DragShadowBuilder(view), null, 0)
		val viewModel = getViewModel()
		viewModel.mutableText.value = DRAG_SHADOW_TEXT
		viewModel.mutableSelectedId.value = position
		val event = EditorDragTextStarted(position)
		viewModel.mutableEvents.value = event
	}

	/**
	 * TextAppender builds the new item list from the current items plus the submitted text; the
	 * event is then reset and the publish state recomputed.
	 */
	override fun onTextSubmitted(text: String) {
		val viewModel = getViewModel()
		viewModel.items = TextAppender(viewModel.items, text)
		viewModel.mutableEvents.value = DefaultEditorEvent
		viewModel.updatePublishState()
	}

	/**
	 * Works like the long press but for one image in a carousel: for image 2 of row 4, progress
	 * becomes 2 and limit becomes 4, which the drag end turns into EditorDragImageEnded(2, 4).
	 */
	override fun onItemChildClick(view: View, index: Int, position: Int) {
		view.startDragAndDrop(null, View.DragShadowBuilder(view), null, 0)
		val viewModel = getViewModel()
		viewModel.mutableText.value = DRAG_SHADOW_IMAGE
		viewModel.mutableProgress.value = index
		viewModel.mutableLimit.value = position
		val event = EditorDragImageStarted(index, position)
		viewModel.mutableEvents.value = event
	}

	override fun onItemRemoved(position: Int) {
		getViewModel().emitLimitState(position)
	}

	private fun getBinding() = binding ?: throw NullBindingException
	private fun getViewModel() = editorViewModel

	/** The editor's view model, as the state observer (DispatchLambda 7) reads it. */
	@get:JvmName("getViewModelValue")
	val viewModel: CreatePostViewModel get() = editorViewModel

	/**
	 * Enabling shows the button only when it is not already visible; disabling always hides it.
	 * The root's layout transition is removed around the change so the button switches without
	 * animation, and then a fresh LayoutTransition is installed for later changes.
	 */
	fun updatePublishButton(enable: Boolean) {
		when {
			enable && getBinding().publishButton.visibility != View.VISIBLE -> {
				getBinding().rootLayout.layoutTransition = null
				getBinding().publishButton.setVisible()
				getBinding().rootLayout.layoutTransition = LayoutTransition()
			}
			enable.not() -> {
				getBinding().rootLayout.layoutTransition = null
				getBinding().publishButton.setGone()
				getBinding().rootLayout.layoutTransition = LayoutTransition()
			}
		}
	}

	/**
	 * Runs whenever the content items change; it applies the post_editor transition to the root
	 * and then recolors the divider.
	 */
	fun applyBackgroundColor() = with(getBinding().rootLayout) {
		animateLayoutTransition(R.layout.post_editor)
	}.also { getBinding().divider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black5)) }

	/**
	 * Shows an alert with no title and a single OK button; nothing is shown once the dialog has
	 * lost its context.
	 */
	fun showErrorDialog(message: String) {
		context?.showAlertDialog(null, message, getString(R.string.dialog_ok), { })
	}

	/**
	 * Hides the soft keyboard first, then shows the picker as a child fragment that holds a
	 * reference back to this dialog.
	 */
	fun openImagePicker() {
		activity?.toggleSoftKeyboard(false)
		imagePickerDialog = ImagePickerDialog::class.java.newInstance()
			.apply { arguments = bundleOf() }
			.apply { editorDialog = this@EditorDialog }
			.also { it.show(childFragmentManager, IMAGE_PICKER_DIALOG) }
	}

	fun publish() {
		val viewModel = getViewModel()
		val params = editorParams
		// With MAX_IMAGES at 10, eleven images stop here with ImageLimitExceededState, while
		// exactly ten go on to be sent.
		if (viewModel.imageCount > MAX_IMAGES) {
			viewModel.mutableUiState.value = ImageLimitExceededState(MAX_IMAGES)
			return
		}
		// The type is "Topic" only when parentId equals topicId; otherwise it is "Post".
		if (params != null) {
			// A post whose parent is the topic itself is the topic's opening post
			val request = CreatePostUseCase.Params(
				params.parentId,
				params.topicId,
				if (params.parentId == params.topicId) "Topic" else "Post",
				RenderableMapper(viewModel.items)
			)
			val useCase = viewModel.createPostUseCase
			// Calls the use case's repository directly, applying its schedulers and error mapper;
			// onPublishStarted runs on subscription and success passes the params to
			// onPostPublished.
			val disposable = useCase.repository
				.createPost(request.parentId, request.topicId, request.type, request.content)
				.applySchedulers()
				.mapErrors(useCase.errorMapper)
				.doOnSubscribe { viewModel.onPublishStarted() }
				.subscribe({ viewModel.onPostPublished(params) }, {
					// On failure the publish state is recomputed so the button can be used again.
					viewModel.updatePublishState()
					context?.let { showErrorDialog(it.getString(R.string.error_server)) }
				})
			// The subscription goes into the view model's disposables rather than being tied to
			// this dialog's view.
			viewModel.disposables.add(disposable)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// A non-null saved state means the system recreated the dialog; this is only recorded with
		// the logger and changes nothing else.
		if (savedInstanceState != null) {
			getViewModel().logger.recordException(EditorDialogRecreatedException())
		}
		eventBus.registerLauncher(this)
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
		editorParams =  arguments?.getParcelable(EDITOR_PARAMS)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Back press and cancel are overridden so that neither closes the dialog directly; each
		// only calls emitEmptyState, and handleState dismisses on ClearEditorEvent.
		val dialog = object : Dialog(requireActivity(), theme) {
			override fun onBackPressed() {
				getViewModel().emitEmptyState()
			}

			override fun cancel() {
				getViewModel().emitEmptyState()
			}
		}
		dialog.setCanceledOnTouchOutside(true)
		// Without a context the radius is null, which unboxOrZero turns into 0.
		val edgeRadius = context?.resources?.getDimension(R.dimen.edge_radius)
		dialog.setBottomSheetLayout(edgeRadius.unboxOrZero())
		dialog.applyDialogAnimation()
		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(2131558506, container, false)
		// Every required child must be found; the first missing one is reported below
		var missingId = 2131361934
		// Before each lookup its id is stored in missingId, so return@run leaves the block with
		// missingId set to the first child that was not found.
		run {
			val divider = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
			missingId = 2131362305
			val editor = ViewBindings.findChildViewById<EditorEditText>(view, missingId) ?: return@run
			missingId = 2131362315
			val contentContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
			missingId = 2131362503
			// This child is only checked for presence and is not kept in the binding.
			ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
			missingId = 2131362555
			val card = ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@run
			missingId = 2131362926
			val progress = ViewBindings.findChildViewById<ProgressView>(view, missingId) ?: return@run
			missingId = 2131362945
			val publishButton = ViewBindings.findChildViewById<PrimaryButton>(view, missingId) ?: return@run
			missingId = 2131363014
			val list = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
			// The root is cast to ConstraintLayout and passed twice to the binding.
			val rootLayout = view as ConstraintLayout
			missingId = 2131363479
			val toolbar = ViewBindings.findChildViewById<ToolbarCustom>(view, missingId) ?: return@run
			bindingOrNull = PostEditorBinding(
				rootLayout, divider, editor, contentContainer, card, progress, publishButton, list,
				rootLayout, toolbar
			)
			// This return leaves onCreateView itself, so the throw below runs only when a lookup
			// failed.
			return getBinding().root
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onDestroyView() {
		// Cleared before super so that anything reading binding afterwards gets
		// NullBindingException rather than a stale view.
		bindingOrNull = null
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, paired with onStop, so the editor's listener and state are
		// attached only while the dialog is resumed.
		getBinding().editor.listener = this
		getBinding().editor.apply {
			val viewModel = attachmentViewModel
			editorState = viewModel
			viewModel.textState?.observe(this@EditorDialog, textStateObserver)
			editorState?.cursorState?.observe(this@EditorDialog, cursorStateObserver)
		}
		// Reports a shown keyboard as KeyboardShownEvent and a hidden one as LoadingState.
		KeyboardEventListener(requireActivity()) {
			val event = when (it) {
				true -> KeyboardShownEvent
				false -> LoadingState
			}
			getViewModel().mutableEvents.value = event
		}
	}

	override fun onStop() {
		getBinding().editor.listener = null
		getBinding().editor.editorState = null
		super.onStop()
	}

	override fun onCancel() {
		// Cancelling reports no removed position.
		getViewModel().emitLimitState(null)
	}

	@SuppressLint("FragmentLiveDataObserve")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		updatePublishButton(false)
		getBinding().container.setVisible()
		getBinding().toolbar.setDrawableLeftOnClickListener { getViewModel().emitSaveState() }
		getBinding().publishButton.setOnClickListener { publish() }
		// Each content change clears the editor's label, reapplies the divider color and shows the
		// publish button only when there is at least one item.
		getViewModel().contentItems.observe(this) { items ->
			getBinding().editor.cleanLabel()
			applyBackgroundColor()
			updatePublishButton(items.isNotEmpty())
		}
		getViewModel().imagePickerRequests.observe(this) { openImagePicker() }
		// The picker's gallery button asks for up to five images from the photo picker.
		getViewModel().events.observe(this) { event ->
			if (event == PickImageEvent) imagePickerLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
		}
		getViewModel().uiState.observe(this, ::handleState)
		with(getBinding().list) {
			layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
			// The adapter starts empty; rows arrive through the editorContent observer below.
			val itemAdapter = ItemAdapter(ArrayList(), FactoryWrapper(CourseItemFactory(this@EditorDialog)))
			itemAdapter.setPreventWhenEmpty()
			adapter = itemAdapter
		}
		// The editor's rows (text blocks and image carousels) are shown as they are added.
		getViewModel().editorContent.observe(this, DispatchLambda(this, 7))
		// The card is the drop target: entering shows it and leaving hides it. At drag end the
		// recorded drag kind selects the ended event and its stored positions; a drag with no
		// recorded kind yields DefaultEditorEvent. The card is then hidden.
		getBinding().card.setOnDragListener(
			DragAndDropListener(
				onDragStarted = { },
				entered = { _, view -> view.setVisible() },
				exited = { _, view -> view.setGone() },
				ended = { _, view ->
					val currentEvent = when (getViewModel().text) {
						DRAG_SHADOW_IMAGE -> EditorDragImageEnded(getViewModel().progress, getViewModel().limit)
						DRAG_SHADOW_TEXT -> EditorDragTextEnded(getViewModel().selectedId)
						else -> DefaultEditorEvent
					}
					getViewModel().mutableEvents.value = currentEvent
					view.setGone()
				},
				drop = { _, _ -> }
			)
		)
		(getBinding().editor.binding?.label as EditText?)?.showKeyboard()
	}

	/**
	 * Server errors and the image limit show an error dialog, the publish-button state toggles the
	 * button, ClearEditorEvent dismisses, and any other state is ignored.
	 */
	private fun handleState(uiState: ViewState) {
		when (uiState) {
			is ServerErrorState -> showErrorDialog(getString(R.string.error_server))
			is ImageLimitExceededState -> showErrorDialog(getString(R.string.error_image_limit, uiState.maxImages))
			is UpdatePublishButtonState -> updatePublishButton(uiState.showButton)
			ClearEditorEvent -> dismiss()
			else -> Unit
		}
	}

    companion object {

        const val DEFAULT_TAG = 0

		/**
		 * Stored in the view model's text field so that drag end can tell a text drag from an
		 * image drag.
		 */
		private const val DRAG_SHADOW_TEXT = "DRAG_SHADOW_TEXT"
		private const val DRAG_SHADOW_IMAGE = "DRAG_SHADOW_IMAGE"
		private const val IMAGE_PICKER_DIALOG = "IMAGE_PICKER_DIALOG"
		private const val EDITOR_PARAMS = "EDITOR_PARAMS"
		/**
		 * Checked in publish and formatted into the image-limit error message.
		 */
		private const val MAX_IMAGES = 10

		/** The editor for the post or reply that [params] describes. */
		fun newInstance(params: EditorParams) = EditorDialog().apply {
			// Keeping the params in the arguments lets onCreate read them back after the dialog is
			// recreated.
			arguments = bundleOf(EDITOR_PARAMS to params)
		}
    }
}
