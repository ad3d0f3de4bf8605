/*
 * Shows one wishlist's courses in a swipeable list and passes toolbar, footer, dialog and
 * course-card callbacks on to WishlistViewModel. onCreate builds the views, seeds the view model,
 * starts the load and subscribes to its LiveData streams. Results from the create, delete, edit
 * and course sheet dialogs come back through the listener interfaces this class implements. The
 * tracking methods store the last click type or status on the view model and use it to drop a
 * repeated NULL or NA event. Title and visibility are read from the intent extras on every access,
 * so onListCreated rewrites those extras to keep later reads in step.
 */
package org.dalririx.wishlist.presentation.detail.view

import ui.list.ItemAdapter
import analytics.AnalyticsEvents
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import org.dalririx.mycourses.presentation.views.FunctionObserver as Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.item.LambdaAction
import app.course.mapping.orFalse
import consumers.Consumer
import app.aldaren.CourseCardListener as CourseItemListener
import app.decoration2.FirstItemTopDecoration
import wishlist.listeners.ClickHandler
import wishlist.listeners.SwipeToRemoveCallback
import dialogs.DialogFactory
import errors.ErrorLogger
import extensions.prepareAdapter
import app.adapters2.AdapterFactory
import functional.StatusCallback
import app.purchase2.MultiFunction
import app.observers.ViewActionHandler
import coursecategory.CategoryCoursesView
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.wishlist.presentation.creation.views.CreateListDialog.CreateListHost
import org.dalririx.wishlist.presentation.detail.view.dialog.CourseBottomSheetDialog
import org.dalririx.wishlist.presentation.mywishlist.dialogs.WishlistActionHandler
import org.dalririx.wishlist.presentation.mywishlist.dialogs.WishlistBottomSheetDialog
import org.dalririx.wishlist.presentation.mywishlist.dialogs.WishlistBottomSheetDialog.WishlistActionListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import providers.ActivityValueProvider
import rx.RxUtils
import app.dispatch2.EventDispatchLambda
import app.dispatch2.ScreenActionHandler
import app.dispatch2.ScreenCallbackLambda
import app.dispatch2.ScreenEventCallback
import sheets.ActionsParamFactory
import snackbar.SnackBarManager
import app.ui.option.DarkOptionStyle
import app.ui.option.LightOptionStyle
import app.ui.option.OptionStyle
import suppliers.ActivityValueSupplier
import tracking.ActionStatus
import tracking.ListClickType
import tracking.ListTrackingEvent
import tracking.ListType
import app.course4.PageType
import app.wishlist2.DeleteWishlistUseCase
import wishlist.presentation.WishlistViewModel
import app.factory.FactoryWrapper

class WishListDetailActivity : BaseActivity(), WishlistActionListener, CourseItemListener, CreateListHost {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Assigned in onCreate. onListCreated and onCreateCancelled read binding.root, so neither may
     * run before onCreate.
     */
    lateinit var binding: WishListDetailBinding

    /**
     * Resolved on first access, then cached for the life of the activity. It is used both to load
     * the list and as LIST_ID for the course sheet.
     */
    val listId: Int by lazy(ActivityValueSupplier(this, 2))
    private val initialSelection: Int by lazy(ActivityValueProvider(this, 1))

    val viewModel: WishlistViewModel by viewModel()
    val snackbarManager: SnackBarManager by inject()
    /**
     * This activity is passed as the injection parameter. onEditList is the only caller shown.
     */
    val editListViewModel: CategoryCoursesView by inject { parametersOf(this) }

    /**
     * Not cached: each read goes back to the intent, so a title written by onListCreated is picked
     * up. Missing extras or a missing title throw IllegalArgumentException.
     */
    val listTitle: String
        get() {
            val extras = intent.extras ?: throw IllegalArgumentException("List title passed is null")
            return extras.getString("LIST_TITLE_EXTRA")
                ?: throw IllegalArgumentException("List title passed is null")
        }

    /**
     * getBoolean returns false when the key is absent, so a missing flag reads as private. Only
     * null extras throw.
     */
    val isListPublic: Boolean
        get() {
            val extras = intent.extras ?: throw IllegalArgumentException("List title passed is null")
            return extras.getBoolean("LIST_IS_PUBLIC_EXTRA")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before the with block below, which configures its views.
        binding = WishListDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            toolbar.setupTitle(listTitle)
            toolbar.setDrawableLeftOnClickListener(ScreenEventCallback(this@WishListDetailActivity, 2)::onClick)
            toolbar.setTextViewRightOnClickListener(ViewActionHandler(this@WishListDetailActivity, 3))
            footer.button.setOnClickListener(ClickHandler(this@WishListDetailActivity, 0))
            // The dimension is truncated to whole pixels and used as the top offset of the first
            // item only.
            val spaceBetweenFirstItem = recyclerView.resources.getDimension(2131166095).toInt()
            recyclerView.addItemDecoration(FirstItemTopDecoration(spaceBetweenFirstItem))
            // The adapter starts with an empty list.
            val coursesList = ArrayList<app.paging.Labeled>()
            val factory = AdapterFactory(this@WishListDetailActivity)
            val factoryWrapper = FactoryWrapper(factory)
            val itemAdapter = ItemAdapter(coursesList, factoryWrapper)
            prepareAdapter(itemAdapter)
            recyclerView.setLayoutManager(LinearLayoutManager(this@WishListDetailActivity))
            recyclerView.adapter = itemAdapter
            recyclerView.setHasFixedSize(true)
            // Both drawables are required; if either is missing, onCreate aborts with
            // IllegalArgumentException.
            val background =
                ContextCompat.getDrawable(
                    this@WishListDetailActivity,
                    2131100341
                )
                    ?: throw IllegalArgumentException("Background not found")
            val icon =
                ContextCompat.getDrawable(
                    this@WishListDetailActivity,
                    2131231448
                )
                    ?: throw IllegalArgumentException("Icon not found")
            kotlin.run {
                // The swipe callback receives the activity, so removal gestures reach it. The
                // background and icon are also passed to the callback.
                val itemTouchHelper = ItemTouchHelper(
                    SwipeToRemoveCallback(
                        this@WishListDetailActivity,
                        background,
                        icon
                    )
                )
                itemTouchHelper.attachToRecyclerView(recyclerView)
            }
        }
        // initialSelection is copied into the view model before the load starts.
        viewModel.placeholderCount = initialSelection
        viewModel.loadWishlist(listId)
        // Each stream is observed with this activity as lifecycle owner, so delivery stops when it
        // is destroyed. Each stream gets its own handler object.
        viewModel.wishlistStateLiveData.observe(this, Observer(ScreenCallbackLambda(this, 2)))
        viewModel.toggleStateLiveData.observe(this, Observer(LambdaAction(this, 2)))
        viewModel.deleteStateLiveData.observe(this, Observer(ScreenActionHandler(this, 3)))
        viewModel.removeCourseStatusLiveData.observe(this, Observer(StatusCallback(this, 1)))
        viewModel.coursesLiveDataView.observe(this, Observer(EventDispatchLambda(this, 1)))

        // Dialogs restored after recreation need their listeners set again
        savedInstanceState?.let {
            (supportFragmentManager.fragments.filterIsInstance<WishlistBottomSheetDialog>().firstOrNull())?.let {
                // Restored sheets have lost their listener fields, so this activity takes them
                // over again.
                it.actionListener = this
                it.actionHandler = WishlistActionHandler(this, it)
            }
            (supportFragmentManager.fragments.filterIsInstance<CourseBottomSheetDialog>().firstOrNull())?.let {
                it.actionListener = MultiFunction(this, 1, it)
            }
        }
    }

    override fun onDestroy() {
        // Runs before super. It sends the view event with NULL only if no earlier click type was
        // recorded in detailTracking.
        trackListViewed(ListClickType.NULL)
        super.onDestroy()
    }

    /**
     * For example, onEditList calls this with EDIT_LIST, which sets detailTracking. The NULL call
     * from onDestroy then returns early. The stored value is the NULL enum entry, not Kotlin null,
     * so a second NULL call is dropped too.
     */
    fun trackListViewed(action: ListClickType) {
        val tracking = ListTrackingEvent(
            listClickType = action,
            listType = if (isListPublic)
                ListType.PUBLIC
            else
                ListType.PRIVATE
        )
        if (tracking.listClickType == ListClickType.NULL &&
            viewModel.detailTracking != null ) return
        viewModel.detailTracking = tracking.listClickType
        val tracker = viewModel.wishListTracking
        tracker.analytics.track(
            AnalyticsEvents,
            "list_details_viewed",
            "list_type" to tracking.listType?.value,
            "click_type" to tracking.listClickType?.value
        )
    }

    /**
     * Visibility is inverted: isPrivate = true stores false under LIST_IS_PUBLIC_EXTRA, so
     * isListPublic stays consistent. The same resource id is used for the snackbar's id and its
     * text, shown for 5000 ms.
     */
    override fun onListCreated(listName: String, isPrivate: Boolean) {
        sendListEvent(ActionStatus.OK, isPrivate)
        binding.toolbar.setupTitle(listName)
        intent.putExtra("LIST_TITLE_EXTRA", listName)
        intent.putExtra("LIST_IS_PUBLIC_EXTRA", !isPrivate)
        snackbarManager.show(2131887521, binding.root, getString(2131887521), 5000, 2131231142)
    }

    /**
     * Tracking runs first. Only the continue button deletes; cancel, dismiss and onCreated just
     * close the dialog. The subscription goes into viewModel.disposables, so it is bound to the
     * view model's lifetime. The result goes to the view model's consumer, and errors go to the
     * default logger.
     */
    override fun onDeleteList(listId: Int) {
        trackListAction(ListClickType.DELETE_LIST)
        DialogFactory.createSecondaryDialog().apply {
            setupListeners(
                onContinueClickListener = {
                    dismiss()
                    val params = DeleteWishlistUseCase.Params(listId)
                    val useCase = viewModel.deleteWishlistUseCase
                    val subscription = RxUtils.observeWith(
                        RxUtils.applySchedulers(useCase.repository.deleteList(params.listId)),
                        useCase.scheduler
                    ).subscribe(Consumer(viewModel, 5), ErrorLogger.DEFAULT_HANDLER)
                    viewModel.disposables.add(subscription)
                },
                onCancelClickListener = {
                    dismiss()
                },
                dismissListener = {
                    dismiss()
                },
                onCreated = {
                    dismiss()
                })
            show(supportFragmentManager, tag)
        }
    }

    /**
     * Records both a view click and an action click before opening the edit flow. The public flag
     * is sent as the inverse of private.
     */
    override fun onEditList(listId: Int, listName: String, private: Boolean) {
        trackListViewed(ListClickType.EDIT_LIST)
        trackListAction(ListClickType.EDIT_LIST)
        editListViewModel.showCourseItem(listId, listName, !private, PageType.LIST_DETAILS)
    }

    /**
     * Deliberately empty on this screen.
     */
    override fun onPlaybackPosition(lessonId: Int, offsetMs: Long) {}

    /**
     * The NA status is dropped by sendListEvent if a status was already recorded, for example OK
     * from onListCreated.
     */
    override fun onDialogDismissed(private: Boolean) {
        sendListEvent(ActionStatus.NA, private)
    }

    override fun onCreateCancelled() {
        snackbarManager.show(2131887520, binding.root, getString(2131887520), 5000)
    }

    /**
     * Builds the course sheet's arguments, with eventId as COURSE_ID. The cast of HAS_USER_ACCESS
     * throws if the key is missing or not a Boolean.
     */
    override fun trackEvent(eventId: Int, extras: Map<String, Any?>) {
        trackListViewed(ListClickType.MANAGE_COURSE)
        // Clearing this lets the next NULL call to trackManageCourseShown through.
        viewModel.deleteTracking = null
        val selectedListId = listId
        val hasUserAccess = extras["HAS_USER_ACCESS"] as Boolean
        val actions = listOf<OptionStyle>(LightOptionStyle, DarkOptionStyle)
        val params = arrayOf<Pair<String, Any?>>(
            "ACTIONS_PARAM" to ActionsParamFactory.invoke(this, actions),
            "LIST_ID" to selectedListId,
            "COURSE_ID" to eventId,
            "HAS_USER_ACCESS" to hasUserAccess
        )
        // newInstance uses the no-argument constructor. Values go into the fragment's arguments so
        // they survive recreation. The listener is not kept, which is why onCreate sets it again.
        val dialog = CourseBottomSheetDialog::class.java.newInstance().apply {
            arguments = bundleOf(*params)
        }
        dialog.actionListener = MultiFunction(this, 1, dialog)
        dialog.show(supportFragmentManager, "EDIT_WISHLIST_DIALOG")
    }

    override fun onPrivacyChanged(private: Boolean) {
        sendListEvent(ActionStatus.KO, private)
    }

    /**
     * A null isChecked goes through orFalse before the toggle. The position identifies the course
     * to toggle.
     */
    override fun onCourseAction(position: Int, isChecked: Boolean?, courseTitle: String?, slug: String?) {
        trackListViewed(ListClickType.VISIT_COURSE)
        viewModel.toggleWishlistCourse(position, isChecked.orFalse())
    }

    /**
     * Dropped by trackListAction if an action such as DELETE_LIST was already recorded.
     */
    override fun onSheetDismissed() {
        trackListAction(ListClickType.NULL)
    }

    /**
     * private = true maps to PRIVATE. A non-NA status is always recorded and sent. NA is sent only
     * while wishlistCourses is still null.
     */
    fun sendListEvent(status: ActionStatus, private: Boolean) {
            val tracking = ListTrackingEvent(
                pageType = PageType.LIST_DETAILS,
                status = status,
                listType = if (private)
                    ListType.PRIVATE
                else
                    ListType.PUBLIC
            )
            when {
                tracking.status == ActionStatus.NA &&
                        viewModel.wishlistCourses != null -> return
            }
            viewModel.wishlistCourses = tracking.status
            viewModel.wishListTracking.trackListStatus(tracking)
    }

    /**
     * Same guard pattern, keyed on deleteTracking. trackEvent resets that to null, so a NULL event
     * can go out once after each course sheet request.
     */
    fun trackManageCourseShown(action: ListClickType) {
        val tracking = ListTrackingEvent(
            pageType = PageType.LIST_DETAILS,
            listClickType = action
        )
        when {
            tracking.listClickType == ListClickType.NULL &&
                    viewModel.deleteTracking != null -> return
        }
        viewModel.deleteTracking = tracking.listClickType
        val tracker = viewModel.wishListTracking
        tracker.analytics.track(
            AnalyticsEvents,
            "manage_course_shown",
            "page_type" to tracking.pageType?.value,
            "click_type" to tracking.listClickType?.value
        )
    }

    /**
     * Sends through trackListClick rather than the raw analytics call. Any non-NULL action
     * overwrites listTracking and is always sent.
     */
    fun trackListAction(action: ListClickType) {
        val tracking = ListTrackingEvent(
            pageType = PageType.LIST_DETAILS,
            listClickType = action
        )
        when {
            tracking.listClickType == ListClickType.NULL &&
                    viewModel.listTracking != null -> return
        }
        viewModel.listTracking = tracking.listClickType
        viewModel.wishListTracking.trackListClick(tracking)
    }
}
