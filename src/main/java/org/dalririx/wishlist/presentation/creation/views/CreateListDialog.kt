/*
 * Shows a bottom-sheet dialog that creates a wishlist, alone or with a course, or edits an
 * existing list's name and privacy, with the mode taken from the Parcelable stored under
 * CREATE_LIST_TYPE. onCreate copies the course, category and page-type arguments into the view
 * model, onCreateView builds the view binding by hand, and onViewCreated connects the view-model
 * observers, the debounced name and privacy streams, and the texts for the mode. Each debounced
 * change recomputes the save state in the view model, and saveList then runs the repository call
 * that matches the mode. Cancel requests, back presses and outside touches all go through
 * handleCloseRequest, which asks for confirmation before discarding changes when saving is
 * enabled.
 */
package org.dalririx.wishlist.presentation.creation.views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.buttons.Button
import org.dalririx.components.dialogs.BasicDialog
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.progress.ProgressView
import org.dalririx.toolbar.ToolbarCustom
import org.dalririx.wishlist.R
import org.dalririx.wishlist.databinding.CreateListBinding
import app.adapters.CreateListViewModel
import app.adapters.CreateListSubscribeCallback
import app.adapters.CreateListCallback
import app.adapters.CreateListWithCourseCallback
import app.adapters.EditListSubscribeCallback
import app.adapters.CallbackDispatcher
import app.course.mapping.orFalse
import app.callbacks.ActionHandler
import app.callbacks.CallbackAdapter
import app.callbacks.SubscribeHandler
import app.callbacks2.ActionRunnable
import app.callbacks2.ConfirmDiscardAction
import app.callbacks2.DispatchRunnable
import app.callbacks2.DismissDialogLambda
import app.callbacks2.MultiCallback
import app.callbacks2.RenderObserver
import app.callbacks2.LoadingEventObserver
import app.callbacks2.ResultEventObserver
import app.clicks.ClickObservable
import app.util.orZero
import rx.applySchedulers
import app.rx.handleErrors
import app.text.util.AppUtils
import app.course4.PageType
import app.ui.actions.ActionLambda
import app.ui.applyDialogAnimation
import app.ui.setBottomSheetLayout
import app.util.orZero
import app.wishlist2.CreateWishlistUseCase
import app.wishlist2.CreateWishlistWithCourseUseCase
import app.wishlist2.UpdateWishlistUseCase
import parcelable.ParcelBase
import parcelable.CreateNewList
import parcelable.CreateListWithCourse
import parcelable.EditList
import parcelable.NameTooLong
import parcelable.SaveDisabled
import parcelable.SaveEnabled
import snackbar.SnackBarManager

class CreateListDialog : BasicDialog() {

    /** Closes this dialog, found by its own tag. */
    fun closeDialog() = closeDialog(tag)

    /**
     * Set only between onCreateView and onDestroyView; outside that window it is null.
     */
    private var binding: CreateListBinding? = null

    /**
     * Both delegates are lazy Koin lookups, so the view model and the snackbar manager are created
     * on first access, not when the dialog is constructed.
     */
    private val viewModel: CreateListViewModel by viewModel()
    private val snackBarManager: SnackBarManager by inject()

    /**
     * Throws NullBindingException when called before onCreateView or after onDestroyView, so every
     * helper that reads views (getNameText, isPrivateSelected, updateSaveButtonState, saveList)
     * must run while the view exists.
     */
    fun getBinding(): CreateListBinding {
        val cachedBinding = this.binding
        return cachedBinding ?: throw NullBindingException
    }

    /** The binding, under the name the dialog's observers (RenderObserver, ResultEventObserver, DispatchRunnable) read it by. */
    fun submitList(): CreateListBinding = getBinding()

    /**
     * Prefers the parent fragment and falls back to the activity; returns null when neither
     * implements CreateListHost, in which case callers skip the callback.
     */
    fun findHost(): CreateListHost? {
        val targetFragment: Fragment? = parentFragment
        val fragmentHost = targetFragment as? CreateListHost
        return fragmentHost ?: (activity as? CreateListHost)
    }

    /**
     * A null Editable becomes an empty string, so the length checks in updateSaveButtonState see 0
     * rather than failing.
     */
    fun getNameText(): String {
        return getBinding().nameInput.text?.toString().orEmpty()
    }

    /**
     * Returns null when there are no arguments or the key is absent; then none of the mode
     * branches in onViewCreated or saveList runs.
     */
    fun getListType(): ParcelBase? {
        val argumentKey: String = "CREATE_LIST_TYPE"
        val argumentBundle: Bundle? = arguments
        val listTypeArgument: ParcelBase? = argumentBundle?.getParcelable(argumentKey)
        return listTypeArgument ?: null
    }

    @JvmName("getViewModelOf")
    fun getViewModel(): CreateListViewModel {
        return viewModel
    }

    fun isPrivateSelected(): Boolean {
        return getBinding().privacySwitch.isChecked
    }

    /**
     * The style is set here because onCreateDialog passes the resulting theme to the Dialog it
     * builds. Missing ints become 0: getInt returns 0 for an absent key, and orZero covers a null
     * bundle. pageType stays null when the value is absent or is not a PageType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBasicDialogThemeBottom)
        val viewModel: CreateListViewModel = getViewModel()
        viewModel.apply {
            val argumentBundle: Bundle? = arguments
            courseId = argumentBundle?.getInt("COURSE_ID").orZero
            categoryId = argumentBundle?.getInt("CATEGORY_ID").orZero
            val trackingKey: String = "TRACKING_PAGE_TYPE"
            pageType = argumentBundle?.getSerializable(trackingKey) as? PageType
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity: FragmentActivity = requireActivity()
        // cancel and onBackPressed are overridden so that neither closes the dialog directly; both
        // route to handleCloseRequest, which may ask about discarding changes first.
        val dialog = object : Dialog(activity, theme) {
            override fun cancel() {
                handleCloseRequest(this@CreateListDialog)
            }

            override fun onBackPressed() {
                handleCloseRequest(this@CreateListDialog)
            }
        }
        // An outside touch calls cancel(), so it goes through the same close path as the back key.
        dialog.setCanceledOnTouchOutside(true)
        // The corner radius falls back to 0 when the context is already gone.
        dialog.setBottomSheetLayout(
            this.context?.resources?.getDimension(R.dimen.bottom_sheet_rounded_radius).orZero
        )
        dialog.applyDialogAnimation()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_create_list, container, false)
        // Every child view is required; the id of the first missing one is reported.
        var missingViewId = R.id.button_create
        val submitButton = ViewBindings.findChildViewById<Button>(view, missingViewId)
        if (submitButton != null) {
            missingViewId = R.id.list_name_edit_text
            val nameInput = ViewBindings.findChildViewById<TextInputEditText>(view, missingViewId)
            if (nameInput != null) {
                missingViewId = R.id.list_name_input_layout
                val nameInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingViewId)
                if (nameInputLayout != null) {
                    missingViewId = R.id.list_name_subtitle
                    val descriptionView = ViewBindings.findChildViewById<TextView>(view, missingViewId)
                    if (descriptionView != null) {
                        missingViewId = R.id.private_switch
                        val privacySwitch = ViewBindings.findChildViewById<SwitchMaterial>(view, missingViewId)
                        if (privacySwitch != null) {
                            missingViewId = R.id.progress_view
                            val progressView = ViewBindings.findChildViewById<ProgressView>(view, missingViewId)
                            if (progressView != null) {
                                missingViewId = R.id.switch_label
                                // switch_label and wrapper are only checked for presence and are
                                // not stored in the binding.
                                if (ViewBindings.findChildViewById<TextView>(view, missingViewId) != null) {
                                    missingViewId = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<ToolbarCustom>(view, missingViewId)
                                    if (toolbar != null) {
                                        missingViewId = R.id.wrapper
                                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingViewId) != null) {
                                            // The inflated root is cast to ScrollView, so the
                                            // layout's root element must be a ScrollView or this
                                            // cast throws ClassCastException.
                                            binding = CreateListBinding(
                                                view as ScrollView,
                                                submitButton,
                                                nameInput,
                                                nameInputLayout,
                                                descriptionView,
                                                privacySwitch,
                                                progressView,
                                                toolbar
                                            )
                                            return getBinding().root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingViewId still holds the id of the lookup that failed; for example, if
        // private_switch is absent, the exception names that resource.
        val resourceName: String = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, getBinding throws until the view is created again, so the dialog keeps no
        // views past the view's destruction.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only edit mode reports to the host, passing the switch's current state; the create modes
        // send nothing here.
        if (getListType() is EditList) {
            findHost()?.onDialogDismissed(isPrivateSelected())
        }
    }

    override fun onStart() {
        super.onStart()
        // Posting to the name field's queue delays the work until the view is attached and its
        // pending layout has run.
        getBinding().nameInput.post(DispatchRunnable(this, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().toolbar.setDrawableLeftOnClickListener(ActionLambda(this, 2))
        val viewModel = getViewModel()
        val stateObserver = RenderObserver(this)
        val resultObserver = ResultEventObserver(this)
        val eventObserver = LoadingEventObserver(this)
        viewModel.apply {
            // Observers are bound to viewLifecycleOwner, so they stop receiving updates at
            // onDestroyView, the same point at which the binding is cleared.
            stateLiveData.observe(viewLifecycleOwner, stateObserver)
            results.observe(viewLifecycleOwner, resultObserver)
            events.observe(viewLifecycleOwner, eventObserver)
        }
        val nameInput: TextInputEditText = getBinding().nameInput
        val textChangeStream = AppUtils.textChangeEvents(nameInput)
        // Debounce emits only after 200 ms without a new change; typing "abc" quickly produces one
        // emission 200 ms after the "c". Debounce delivers on RxJava's computation scheduler, so
        // observeOn switches back to the main thread before any view is touched.
        val nameComputation = textChangeStream.debounce(200L, TimeUnit.MILLISECONDS)
        val nameOnMain = nameComputation.observeOn(AndroidSchedulers.mainThread())
        val nameCallback = MultiCallback(this, 0)
        val nameSubscription = nameOnMain.subscribe(nameCallback)
        // Both subscriptions go into the dialog's compositeDisposable instead of the view model's
        // disposables.
        compositeDisposable.add(nameSubscription)
        val privacySwitch: SwitchMaterial = getBinding().privacySwitch
        val privacyDisposable = ClickObservable(privacySwitch)
            .debounce(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(this, 1))
        compositeDisposable.add(privacyDisposable)
        val userAction: ParcelBase? = getListType()
        // The two create modes configure identical texts and an empty, public form; they differ
        // only in which repository call saveList makes.
        val isCategoryCreation: Boolean = userAction == CreateNewList
        if (isCategoryCreation) {
            getBinding().apply {
                val titleString: String = getString(R.string.categories_create_title)
                toolbar.setupTitle(titleString)
                val description: String = getString(R.string.browse_category_create_subtitle)
                descriptionView.setText(description)
                privacySwitch.isChecked = false
                nameInput.setText(null as String?)
                val buttonTitle: String = getString(R.string.browse_category_create_button)
                submitButton.setLabel(buttonTitle)
            }
        } else if (userAction == CreateListWithCourse) {
            getBinding().apply {
                val titleString: String = getString(R.string.categories_create_title)
                toolbar.setupTitle(titleString)
                val description: String = getString(R.string.browse_category_create_subtitle)
                descriptionView.setText(description)
                privacySwitch.isChecked = false
                nameInput.setText(null as String?)
                val buttonTitle: String = getString(R.string.browse_category_create_button)
                submitButton.setLabel(buttonTitle)
            }
        } else if (userAction == EditList) {
            // Edit mode pre-fills the current name and privacy from the arguments, and
            // select-all-on-focus lets typing replace the old name.
            getBinding().apply {
                val titleString: String = getString(R.string.common_edit_categories_title)
                toolbar.setupTitle(titleString)
                val description: String = getString(R.string.browse_category_edit_subtitle)
                descriptionView.setText(description)
                val argumentBundle: Bundle? = arguments
                // orFalse turns a null argument bundle into public; a missing key also gives false
                // through getBoolean.
                val isPrivateFlag: Boolean = argumentBundle?.getBoolean("LIST_IS_PRIVATE").orFalse
                privacySwitch.isChecked = isPrivateFlag
                val argumentBundle2: Bundle? = arguments
                val listNameExisting: String = argumentBundle2?.getString("LIST_NAME").orEmpty()
                nameInput.setText(listNameExisting)
                nameInput.setSelectAllOnFocus(true)
                val buttonTitle: String = getString(R.string.browse_category_edit_button)
                submitButton.setLabel(buttonTitle)
            }
        }
    }

    /** The name or the privacy changed (both debounced): the save button follows. */
    fun onListCreated() = updateSaveButtonState()

    // Saving is only enabled for a name of 1..65 characters that changes the stored name or privacy.
    fun updateSaveButtonState() {
        val viewModel = getViewModel()
        val nameText: String = getNameText()
        val originalName: String = arguments?.getString("LIST_NAME").orEmpty()
        val currentPrivacy: Boolean = isPrivateSelected()
        val initialPrivacy: Boolean = arguments?.getBoolean("LIST_IS_PRIVATE").orFalse
        // Worked cases: "" gives SaveDisabled, and 66 characters give NameTooLong. In the create
        // modes LIST_NAME is absent, so originalName is "" and initialPrivacy is false, and any
        // name of 1 to 65 characters enables saving. When editing "Gifts", leaving both the name
        // and the switch unchanged gives SaveDisabled, while flipping only the switch gives
        // SaveEnabled.
        val nextState = when {
            nameText.length < 1 -> SaveDisabled
            nameText.length > 65 -> NameTooLong
            nameText == originalName && currentPrivacy == initialPrivacy -> SaveDisabled
            else -> SaveEnabled
        }
        // The result goes into the view model's state; handleCloseRequest reads stateLiveData to
        // decide whether to ask before closing.
        viewModel.state.value = nextState
    }

    /** The toolbar's close icon: closes this dialog as [handleCloseRequest] does. */
    fun handleCloseRequest() = handleCloseRequest(this)

    fun handleCloseRequest(dialog: CreateListDialog) {
        val dialogBinding: CreateListBinding = dialog.getBinding()
        // Posted work runs later on the main thread, after this method has returned.
        dialogBinding.nameInput.post(ActionRunnable(dialog, 0))
        val dialogViewModel: CreateListViewModel = dialog.getViewModel()
        val viewModelState: Any? = dialogViewModel.stateLiveData.value
        // Only SaveEnabled counts as unsaved work. NameTooLong and SaveDisabled both let the
        // dialog close without a prompt.
        val isEligibleModal: Boolean = viewModelState is SaveEnabled
        if (isEligibleModal) {
            // The prompt is not cancelable, so it cannot be dismissed by back or an outside touch;
            // the user must pick discard or continue editing.
            val optionBuilder: MultipleOptionDialog.Builder = MultipleOptionDialog.Builder().apply {
                titleText = null
                title = R.string.browse_category_discard_title
                message = R.string.browse_category_discard_message
                addPrimaryOption(R.string.common_discard_changes)
                val continueButtonText = R.string.common_continue_editing
                addSecondaryOption(continueButtonText, MultipleOptionDialog.Builder.ButtonStyle.GRAY)
                cancelable = false
            }
            val modalDialog: MultipleOptionDialog = optionBuilder.build()
            val proceedLambda = ConfirmDiscardAction(modalDialog, 0, dialog)
            val cancelLambda = DismissDialogLambda(modalDialog, 0)
            modalDialog.setCallbacks(proceedLambda, cancelLambda)
            // Showing the prompt through the child fragment manager attaches it to this dialog
            // rather than to the activity.
            val fragmentManager: FragmentManager = dialog.childFragmentManager
            modalDialog.show(fragmentManager, CreateListDialog::class.java.simpleName)
        } else {
            // A direct dismiss still triggers onDismiss, so in edit mode the host hears about the
            // current privacy.
            dialog.dismiss()
        }
    }

    fun saveList() {
        // Each branch builds its request from the current name and switch and stores the
        // subscription in the view model's disposables.
        when (getListType()) {
            CreateNewList -> {
                val targetViewModel = getViewModel()
                val providedName = getNameText()
                val privacySelection: Boolean = isPrivateSelected()
                val categoryParams = CreateWishlistUseCase.Params(providedName, privacySelection)
                val createUseCase = targetViewModel.createWishlistUseCase
                // The repository takes a public flag, so the private switch is inverted: switch on
                // gives public = false.
                val createListDisposable = createUseCase.repository
                    .createList(categoryParams.listName, !categoryParams.isPrivate)
                    .handleErrors()
                    .applySchedulers(createUseCase.schedulers)
                    .doOnSubscribe(CreateListSubscribeCallback(targetViewModel, 0))
                    .doOnSuccess(CreateListCallback(targetViewModel, privacySelection))
                    .subscribe(ActionHandler(targetViewModel, 1))
                targetViewModel.disposables.add(createListDisposable)
            }
            CreateListWithCourse -> {
                val targetViewModel = getViewModel()
                val providedName = getNameText()
                val privacySelection: Boolean = isPrivateSelected()
                // The course id was copied into the view model in onCreate; a missing COURSE_ID
                // gives 0.
                val listParams = CreateWishlistWithCourseUseCase.Params(
                    providedName,
                    !privacySelection,
                    targetViewModel.courseId.orZero
                )
                val courseUseCase = targetViewModel.createWishlistWithCourseUseCase
                val createListDisposable = courseUseCase.repository
                    .createListWithCourse(listParams.courseId, listParams.listName, listParams.isPublic)
                    .handleErrors()
                    .applySchedulers(courseUseCase.schedulers)
                    .doOnSubscribe(SubscribeHandler(targetViewModel, 1))
                    .doOnSuccess(CreateListWithCourseCallback(targetViewModel, privacySelection))
                    .subscribe(ActionHandler(targetViewModel, 1))
                targetViewModel.disposables.add(createListDisposable)
            }
            EditList -> {
                val targetViewModel = getViewModel()
                val providedName = getNameText()
                val privacySelection: Boolean = isPrivateSelected()
                // A missing LIST_ID or a null bundle gives 0 as the list id.
                val listIdentifier: Int = arguments?.getInt("LIST_ID").orZero
                val editParams = UpdateWishlistUseCase.Params(
                    providedName,
                    !privacySelection,
                    listIdentifier
                )
                val updateUseCase = targetViewModel.updateWishlistUseCase
                // Unlike the create branches, this chain has no doOnSuccess step; the result goes
                // straight to the subscriber.
                val updateListDisposable = updateUseCase.repository
                    .updateList(editParams.listId, editParams.listName, editParams.isPublic)
                    .handleErrors()
                    .applySchedulers(updateUseCase.schedulers)
                    .doOnSubscribe(EditListSubscribeCallback(targetViewModel, 0))
                    .subscribe(CallbackDispatcher(targetViewModel, 0))
                targetViewModel.disposables.add(updateListDisposable)
            }
        }
    }

    companion object

    interface ListNameCallback {
        fun onListNameConfirmed(newListName: String)

        fun onNameCancelled()
    }

    /**
     * Implemented by the parent fragment or the activity and located through findHost;
     * onDialogDismissed receives the switch state when an edit dialog closes.
     */
    interface CreateListHost {
        fun onListCreated(listName: String, isPrivate: Boolean)

        fun onPrivacyChanged(isPrivate: Boolean)

        fun onCreateCancelled()

        fun onDialogDismissed(isPrivate: Boolean)
    }
}
