/*
 * Shows one project as a vertical list with a toolbar and floating like, comment and share
 * actions, and handles the screen's comment, follow, like, translation, report and course
 * callbacks. onCreate binds the views by hand, sets up the list and then calls initializeContent,
 * which registers observers on the view models and starts loading the project together with the
 * user. Each callback either asks ProjectViewerController to navigate or subscribes to a use case
 * from ProjectCommentsViewModel and adds that subscription to the view model's disposables.
 * Translation state is split: BaseViewModel3 marks a message as translating or original, while a
 * comment's translated text lives in the comment rows of projectViewModel's viewer state.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package org.dalririx.projects.presentation.viewer.views

import ui.list.ItemAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import async.AsyncResult
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn as FallbackResult
import bundles.BundleFactory
import callbacks.UnlikeResultConsumer
import app.course.item.CarouselEventListener
import com.google.android.gms.internal.ads.w3_2
import comments.model.Comment
import app.callbacks.CallbackAdapter
import consumers.CallbackDispatcher
import controllers.ProjectViewerController
import adapters.CourseItemListener
import adapters.ViewHolderFactory
import app.decoration2.SectionSpacingDecoration
import dialogs.DialogsUtils
import dispatch.DispatchLambda
import app.content3.NavigationOrigin
import events.CommentAuthorEvent
import events.CommentIdEvent
import project.comment.events.ProjectCommentEvent
import analytics.AnalyticsEvents
import app.factory.FactoryWrapper
import fallbacks.FallbackValue
import views.FloatingAction
import app.project.fullscreen.ProjectFullScreen
import functions.Consumers
import handlers.LikeResultConsumer
import app.projects.usecases.FollowUserUseCase
import app.projects.usecases.LikeProjectParams
import org.koin.core.parameter.parametersOf
import mappers.OriginMapper
import app.profile.menu.ProfileMenuFactories
import operators.ProjectUserZipper
import operators.ReportResultHandler
import org.dalririx.floating_actions.presentation.view.FloatingActions
import org.dalririx.projects.presentation.baseActivity.BaseHandleCommentActivity
import org.dalririx.projects.presentation.dialogs.ProjectMoreOptionsDialog
import org.dalririx.toolbar.ToolbarCustom
import projectviewer.BackClickListener
import app.observers.DispatchingObserver
import app.observers.EventHandler
import app.observers.ScreenActionLambda
import app.observers.ScreenQueryLambda
import app.observers.UiEventObserver
import app.observers.UiStateObserver
import app.observers.ViewStateObserver
import app.ui.RecyclerViewExtensions
import app.error.ErrorMapper as ReportContentUseCase
import app.projectviewer.CommentRow
import app.projectviewer.ProjectViewerCommentsRow
import schedulers.SchedulerExtensions
import app.projectview.model.ProjectViewLikeState
import app.projectview.model.ProjectViewSuccessState
import tracking.InteractionZone
import app.course4.PageType
import app.course4.TrackedMediaType
import app.viewmodel.BaseViewModel3
import app.course.mapping.CommonUtils
import app.project.viewmodel.AcceptResultConsumer
import app.project.viewmodel.EmptyResultConsumer
import app.project.viewmodel.ErrorIgnoringConsumer
import app.project.viewmodel.ErrorLogConsumer
import app.project.viewmodel.ProjectCommentsViewModel
import org.koin.androidx.viewmodel.resolveViewModel

class ProjectActivity : BaseHandleCommentActivity(), CourseItemListener, CarouselEventListener {

    /**
     * Assigned only in onCreate, and only after all three required views are found; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: w3_2

    /**
     * Read on first use and cast to String, so a non-String value throws ClassCastException;
     * callers that call toInt() on it also need it to be numeric, or they throw
     * NumberFormatException.
     */
    @get:JvmName("getProjectIdValue")
    val projectId: String by lazy { ScreenQueryLambda(this, 0).invoke() as String }

    /**
     * Read lazily and handed to projectViewModel.origin in initializeContent before the project
     * load starts.
     */
    private val courseType: NavigationOrigin by lazy { ScreenActionLambda(this, 0).invoke() as NavigationOrigin }

    @get:JvmName("getDetailsViewModelValue")
    val detailsViewModel: ProjectViewerController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CommonUtils.scopeOf(this).resolve(
            { parametersOf(this) },
            ProjectViewerController::class,
            null
        ) as ProjectViewerController
    }

    @get:JvmName("getProjectViewModelValue")
    val projectViewModel: ProjectCommentsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ProjectCommentsViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            CommonUtils.scopeOf(this),
            null
        ) as ProjectCommentsViewModel
    }

    /**
     * Resolved the same way as projectViewModel and shared with it by the translation callbacks,
     * which mark a message's state here and read translations through projectViewModel's use case.
     */
    private val translationViewModel: BaseViewModel3 by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            BaseViewModel3::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            CommonUtils.scopeOf(this),
            null
        ) as BaseViewModel3
    }

    companion object {
        const val initialIndex: Int = 0
    }

    /**
     * Create Activity
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass must run first so that layoutInflater, resources and the view model store
        // are ready for the steps below.
        super.onCreate(savedInstanceState)

        // Binds the views by hand and fails on the first missing one
        val view = layoutInflater.inflate(2131558674, null, false)
        // missingId always holds the ID currently being looked up, so the exception names the
        // first view not found; for example, if the actions view is found but the list is not, the
        // throw reports 2131362937.
        var missingId = 2131362930
        val actions = CommonUtils.findChildView(view, 2131362930) as FloatingActions?
        if (actions != null) {
            missingId = 2131362937
            val recyclerView = CommonUtils.findChildView(view, 2131362937) as RecyclerView?
            if (recyclerView != null) {
                missingId = 2131362939
                val toolbar = CommonUtils.findChildView(view, 2131362939) as ToolbarCustom?
                if (toolbar != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    val layout = view as ConstraintLayout
                    binding = w3_2(layout, actions, recyclerView, toolbar)
                    setContentView(layout)

                    val list = binding.c as RecyclerView
                    // Orientation 1 is RecyclerView's VERTICAL, and false keeps the normal
                    // top-to-bottom order.
                    list.layoutManager = LinearLayoutManager(list.context, 1, false)
                    val spacing = list.resources.getDimension(2131166092).toInt()
                    list.addItemDecoration(SectionSpacingDecoration(spacing, 2131558703))
                    // The adapter starts with an empty list; rows arrive later through the
                    // observers that initializeContent registers.
                    val itemAdapter = ItemAdapter(ArrayList(), FactoryWrapper(ViewHolderFactory(this)))
                    RecyclerViewExtensions.setPreventWhenEmpty(itemAdapter)
                    list.adapter = itemAdapter
                    // Keeps the animator only when change animations can be switched off
                    list.itemAnimator = (list.itemAnimator as? SimpleItemAnimator)?.apply {
                        supportsChangeAnimations = false
                    }

                    // Must run after binding is assigned, because it reads the toolbar and
                    // floating actions from it.
                    initializeContent()
                    return
                }
            }
        }
        // Reached only when one of the three lookups returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Comments
     */

    override fun onCommentsShown() {
        // Opens comments with the flag set to true and records the page body as the place the user
        // tapped.
        val zone = InteractionZone.PAGE_BODY
        this.detailsViewModel.goToComments(this.getProjectId().toInt(), true)
        this.projectViewModel.trackCommentsOpened(zone)
    }

    override fun onCommentSelected(permalink: String) {
        // The permalink is not used; every selected comment opens the project's comments screen.
        this.detailsViewModel.goToComments(this.getProjectId().toInt(), true)
    }

    override fun setFollowing(userId: String, isFollowing: Boolean) {
        this.projectViewModel.setFollowing(userId, isFollowing)
    }

    override fun onProfileClicked(userId: String) {
        this.detailsViewModel.goToProfile(userId)
    }

    override fun onViewMoreClicked() {
        // Differs from onCommentsShown in passing false and in tracking the view-more zone.
        this.detailsViewModel.goToComments(this.getProjectId().toInt(), false)
        this.projectViewModel.trackCommentsOpened(InteractionZone.VIEW_MORE)
    }

    override fun onCommentLikeClicked(comment: Comment, isLike: Boolean) {
        val viewModel = this.projectViewModel
        val commentId = comment.id.toString()
        // If the comment has no user, toString on null yields the string "null", so the event
        // still carries a value.
        val permalink = comment.user?.permalink.toString()
        // A like sends the comment id together with the author's permalink, while an unlike sends
        // only the id.
        val event: ProjectCommentEvent =
            if (isLike) CommentAuthorEvent(commentId, permalink) else CommentIdEvent(commentId)
        viewModel.commentEvents.setValue(event)
    }

    override fun updateCommentAuthor(messageId: Int, profileId: String) {
        // The message is marked original even when the viewer state is not a success state; in
        // that case nothing else changes.
        this.translationViewModel.markOriginal(messageId)
        val commentsState = this.projectViewModel.viewerState
        // Any other state, including null, leaves the list untouched.
        val state = commentsState.value as? ProjectViewSuccessState
        if (state != null) {
            // Drops the translation of the matching comment inside every comments row
            val renderables = state.renderables.map { renderable ->
                if (renderable is ProjectViewerCommentsRow) {
                    // Example: a comments row holding three CommentRow items, one whose comment id
                    // equals profileId, yields a copy where only that one has translatedContent
                    // cleared; other items in the row and rows of other types are kept as they
                    // are.
                    val rowItems = renderable.childRenderables.map { item ->
                        if (item is CommentRow && item.comment.id == profileId) {
                            item.copy(translatedContent = null)
                        } else {
                            item
                        }
                    }
                    renderable.copy(childRenderables = rowItems)
                } else {
                    renderable
                }
            }
            // A new state object is set rather than changing the old one, so observers of
            // viewerState see the change.
            commentsState.setValue(ProjectViewSuccessState(renderables))
        }
    }

    override fun translateComment(messageId: Int, commentId: String) {
        // Marked before the request starts, so the UI can show progress before any result arrives.
        this.translationViewModel.markTranslating(messageId)
        val viewModel = this.projectViewModel
        val useCase = viewModel.translateUseCase
        // Results go to translationViewModel.handleOnTranslateResult; errors go to the shared
        // missing-error consumer.
        val subscription = SchedulerExtensions.applyDefaults(
            SchedulerExtensions.applyTransformer(useCase.repository.translate(commentId), useCase.transformer)
        ).subscribe(this.translationViewModel::handleOnTranslateResult, Consumers.MISSING_ERROR_CONSUMER)
        // Kept with the view model's other subscriptions rather than with the activity.
        viewModel.disposables.add(subscription)
    }

    override fun onCopyCommentId(commentId: String) {
        // The report request is built only inside the lambda passed to the dialog, so nothing is
        // sent until the dialog invokes it.
        DialogsUtils.showOptionDialog {
            val viewModel = projectViewModel
            // Converted inside the lambda, so a non-numeric id fails only when the dialog invokes
            // it.
            val reportedId = commentId.toInt()
            val subscription = viewModel.reportUseCase
                .execute(ReportContentUseCase.Params(reportedId, "project_comment", "reported"))
                .subscribe(ReportResultHandler(viewModel, 25), Consumers.MISSING_ERROR_CONSUMER)
            viewModel.disposables.add(subscription)
        }.show(supportFragmentManager, "CONFIRM_REPORT_PROFILE_DIALOG_ID")
    }

    /**
     * A reply is written in the project's comments screen, which holds the comment editor.
     */
    override fun onCopyPermalink(permalink: String) {
        // Goes to the same comments screen as onCommentsShown with the same flag.
        this.detailsViewModel.goToComments(this.getProjectId().toInt(), true)
    }

    override fun unfollowUser(userId: String) {
        val viewModel = this.projectViewModel
        // False asks the follow use case to unfollow; the result goes to CallbackAdapter, unlike
        // followUser, which uses CallbackDispatcher.
        val params = FollowUserUseCase.Params(userId, false)
        val subscription = viewModel.followUserUseCase.execute(params)
            .subscribe(CallbackAdapter(viewModel, 22), Consumers.MISSING_ERROR_CONSUMER)
        viewModel.disposables.add(subscription)
    }

    override fun followUser(userId: String) {
        val viewModel = this.projectViewModel
        // True asks the same follow use case to follow the user.
        val params = FollowUserUseCase.Params(userId, true)
        val subscription = viewModel.followUserUseCase.execute(params)
            .subscribe(CallbackDispatcher(viewModel, 20), Consumers.MISSING_ERROR_CONSUMER)
        viewModel.disposables.add(subscription)
    }

    /**
     * On Favorite
     */

    override fun onFavorite() = this.setProjectFavorite(true, InteractionZone.PAGE_BODY)

    /**
     * Favorite and unfavorite both come from the page body; the same method takes other zones when
     * called from elsewhere.
     */
    override fun onUnfavorite() = this.setProjectFavorite(false, InteractionZone.PAGE_BODY)

    /**
     * Records a fullscreen click with content type IMAGE before handing the saved state and
     * fullscreen data to the controller.
     */
    override fun onFullScreenClicked(savedInstanceState: Bundle?, projectFullScreen: ProjectFullScreen) {
        val contentType = TrackedMediaType.IMAGE
        this.projectViewModel.analytics.tracker.track(
            AnalyticsEvents.INSTANCE,
            "fullscreen_clicked",
            arrayOf<Pair<String, Any>>("content_type" to contentType)
        )
        this.detailsViewModel.restoreState(savedInstanceState, projectFullScreen)
    }

    override fun onItemChanged(id: Int, courseItemType: Int, isLive: Boolean) {
        val viewModel = this.projectViewModel
        val source = OriginMapper.toTrackingSource(NavigationOrigin.COURSE_PROJECT_VIEWER)
        // The course id is sent as text; success and errors from this tracking call are both
        // ignored, so a tracking failure never stops navigation.
        val subscription = viewModel.courseTracker.trackStart("$id", source, null)
            .subscribe(EmptyResultConsumer, ErrorIgnoringConsumer)
        viewModel.disposables.add(subscription)
        // Live courses and regular courses open through different controller calls.
        if (isLive) {
            this.detailsViewModel.openLiveCourse(id)
        } else if (!isLive) {
            this.detailsViewModel.openCourse(id)
        }
    }

    /**
     * Menu
     */

    override fun showMoreOptions() {
        // The menu options are built with this activity as input and passed to the dialog under
        // the ACTIONS_PARAM key.
        val actions = ProfileMenuFactories.mainMenuOptions.invoke(this) as List<*>
        // Created by reflection, so the dialog class needs a public no-argument constructor.
        val dialog = ProjectMoreOptionsDialog::class.java.newInstance().apply {
            arguments = BundleFactory.create(*arrayOf("ACTIONS_PARAM" to actions))
        }
        // The back-reference is set before the dialog is shown so that its options can call into
        // this activity.
        dialog.projectActivity = this
        dialog.showMoreOptions(supportFragmentManager)
    }

    /**
     * Initialization
     */

    private fun initializeContent() {
        // Each observer is tied to this activity's lifecycle, so updates arrive only while it is
        // active and stop when it is destroyed.
        this.projectViewModel.viewer.observe(this, ViewStateObserver(this, 0))
        this.projectViewModel.comments.observe(this, UiStateObserver(this, 0))
        this.projectViewModel.translation.observe(this, UiEventObserver(this, 0))
        this.projectViewModel.eventsFlow.observe(this, EventHandler(this, 0))
        this.projectViewModel.navigationFlow.observe(this, Observer(DispatchLambda(this, 1)))
        this.translationViewModel.translateResult.observe(this, DispatchingObserver(this, 0))
        (this.binding.d as ToolbarCustom).setDrawableLeftOnClickListener(BackClickListener(this, 0))
        (this.binding.b as FloatingActions).setupOptions(
            listOf(FloatingAction.LIKE, FloatingAction.COMMENT, FloatingAction.SHARE)
        )

        // Set before the load starts, so the origin is already in place when the project and user
        // results are combined.
        this.projectViewModel.origin = this.courseType
        val viewModel = this.projectViewModel
        val project = viewModel.projectUseCase.execute(this.getProjectId())
        val user = viewModel.userUseCase.execute(true)
        // Project and user are combined by ProjectUserZipper; if the user request fails,
        // FallbackResult supplies a value from FallbackValue, so only a project failure reaches
        // ErrorLogConsumer.
        val subscription = AsyncResult.zip(
            project,
            FallbackResult(user, FallbackValue(22), null),
            ProjectUserZipper(viewModel, 20)
        ).subscribe(AcceptResultConsumer, ErrorLogConsumer)
        // The subscription lives with the view model rather than the activity.
        viewModel.disposables.add(subscription)
    }

    /**
     * Data
     */

    private fun getProjectId(): String =
        this.projectId

    /**
     * Returns the same lazily created controller as the property.
     */
    private fun getDetailsViewModel(): ProjectViewerController =
        this.detailsViewModel

    /**
     * Public, so code outside this class can reach the same view model instance.
     */
    fun getProjectViewModel(): ProjectCommentsViewModel =
        this.projectViewModel

    /**
     * Both branches track the interaction, send the like or unlike request and then set likeState
     * at once, so the UI shows the new state without waiting for the server; they differ only in
     * the flag and the result consumer.
     */
    fun setProjectFavorite(isFavorite: Boolean, zone: InteractionZone) {
        val errorConsumer = Consumers.MISSING_ERROR_CONSUMER
        if (isFavorite) {
            val viewModel = this.getProjectViewModel()
            val projectId = this.getProjectId()
            viewModel.analytics.trackInteraction(PageType.PROJECT_VIEWER, zone)
            val params = LikeProjectParams(projectId, true)
            val useCase = viewModel.likeProjectUseCase
            val subscription = SchedulerExtensions.applyTransformer(
                SchedulerExtensions.applyDefaults(useCase.repository.setLike(params.projectId, params.isLike)),
                useCase.transformer
            ).subscribe(LikeResultConsumer(), errorConsumer)
            viewModel.disposables.add(subscription)
            // Set right after subscribing, before the like request finishes.
            viewModel.likeState.setValue(ProjectViewLikeState(true))
        } else {
            val viewModel = this.getProjectViewModel()
            val projectId = this.getProjectId()
            viewModel.analytics.trackInteraction(PageType.PROJECT_VIEWER, zone)
            val params = LikeProjectParams(projectId, false)
            val useCase = viewModel.likeProjectUseCase
            val subscription = SchedulerExtensions.applyTransformer(
                SchedulerExtensions.applyDefaults(useCase.repository.setLike(params.projectId, params.isLike)),
                useCase.transformer
            ).subscribe(UnlikeResultConsumer(), errorConsumer)
            viewModel.disposables.add(subscription)
            // Mirrors the like branch with false, also without waiting for the request.
            viewModel.likeState.setValue(ProjectViewLikeState(false))
        }
    }
}
