/*
 * Routes many unrelated UI callbacks through one function class: each instance pairs a target with
 * an integer kind, and invoke casts the target, and the argument where one is used, to the types
 * that kind expects, then runs that branch's action. Branches update views, post new states or
 * events to view models, or call listeners; every branch returns Unit except kind 14, which
 * returns a Boolean, and kind 17, which returns the event it received. Some branches create
 * instances of sibling callback classes with their own kinds, such as ConsumerLambda kind 21, the
 * event handler kind 17 and RunnableLambda kind 4. Apart from the targets, the only state the
 * branches touch is GlobalSnapshotManager's pending flag, used in kind 9.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import androidx.compose.ui.platform.GlobalSnapshotManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.LandingDataState
import app.action.LoadData
import redux.EventForwarder
import app.observers.EventHandler as CallbackLambda
import app.consumers.ConsumerLambda
import java.util.function.Consumer
import app.course.content.CourseContentViewState
import app.course.mapper.CourseUtils
import app.mivero.viewmodel.MiveRoViewModel
import app.decoration2.RightSpacingDecoration
import app.extensions.applyDefaultConfig
import app.ui.clearItemDecorations
import app.ui.setGone
import app.ui.setTextOrHideFormatted
import app.ui.setVisible
import app.ui.submitRenderables
import app.factory.FactoryWrapper
import app.feed.ContentItemMapper
import app.following.state.ProjectsErrorState
import app.following.state.ProjectsStateBase
import app.imageviewer.renderables.FullscreenImageRenderableFactory
import ui.state.ThumbnailsViewState
import app.loading.LoadingViewState
import app.media.MediaItem
import app.media.content.MediaContent
import app.media.events.MediaEvent
import app.media.handlers.MediaEventHandler
import app.content3.NavigationOrigin
import app.player.settings.AudioTrackHelper
import app.player.state.PlayerCrashed
import app.player.viewmodel.PlayerViewModel
import app.profile.items.UsedPaymentMethodRow
import app.purchase9.PurchaseCompletion
import app.purchase9.Ready
import app.reactive.ErrorHandlers
import app.runnables.RunnableLambda
import app.track.AudioTrack
import ui.list.ItemAdapter
import ui.scroll.CenterSmoothScroller
import app.url.ImageUrlResolver
import app.viewstate.DownloadErrorAction
import app.viewstate.DownloadErrorEvent
import app.viewstate.MyCoursesViewState
import app.wallet.rows.PlusWalletHeaderRowViewHolder
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.segment.analytics.kotlin.core.BaseEvent
import kotlin.jvm.internal.Lambda
import org.dalririx.R
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.community.presentation.view.PostDetailActivity
import org.dalririx.community.presentation.view.TopicDetailActivity
import org.dalririx.community.presentation.view.customviews.FullContentView
import org.dalririx.courses_landing.course_content.presentation.view.CourseContentFragment
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity
import org.dalririx.fullscreen_image_viewer.ui.FullscreenImageViewerActivity
import org.dalririx.mycourses.presentation.views.DownloadsFragment
import org.dalririx.mycourses.presentation.views.MyCoursesFragment
import org.dalririx.payments.credits.ui.dialogs.PlusPurchaseDialog
import org.dalririx.plus.subscription.payment.presentation.ui.YourPurchaseFragment
import org.dalririx.profile.presentation.views.ProjectsFragment
import org.dalririx.projects.presentation.dravetia.view.DraveTiaActivity
import org.dalririx.search.presentation.views.StandAloneSearchActivity
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetModalDialogFragment
import org.dalririx.wishlist.presentation.addition.views.WishListAdditionDialog
import org.dalririx.wishlist.presentation.creation.views.CreateListDialog
import com.apollographql.apollo3.api.list

/**
 * Shared one-argument callback; [kind] selects which action runs against [target].
 */
class ActionLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The branch is picked by kind alone; a target or argument of the wrong type for that kind
     * throws at the cast, and any kind not listed, including negative ones, falls through to the
     * media item branch at the end.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Kind 0 acts only on LoadData; any other landing state leaves the view model
            // unchanged.
            0 -> {
                val landingDataState = p1 as LandingDataState
                val tab = target as CourseContentFragment
                if (landingDataState is LoadData) {
                    val vm = tab.viewModel
                    val courseByIdResult = landingDataState.course
                    // The course is set before the post, so it is already on the view model when
                    // the posted state is delivered.
                    vm.course = courseByIdResult
                    vm.mutableState.postValue(
                        CourseContentViewState(CourseUtils.buildCourseItems(courseByIdResult, 0)),
                    )
                }
                Unit
            }
            // Kind 1 renders the header text and avatar, then the thumbnail strip, then moves the
            // pager, all from one thumbnails state.
            1 -> {
                val tab = p1 as ThumbnailsViewState
                val imageViewerActivity = target as FullscreenImageViewerActivity
                with(imageViewerActivity.binding) {
                    header.title.setTextOrHideFormatted(tab.title)
                    header.userName.text = tab.userName
                    val avatarImageView = header.userAvatar
                    // A null avatar URL is replaced by an empty string before resolving, so a
                    // request is still enqueued and a failed load falls back to the no-user
                    // drawable.
                    val mainImageRequest = (imageViewerActivity.koinService.value as ImageUrlResolver).resolve(tab.userAvatarUrl ?: "", ImageUrlResolver.ImageSize.LOWEST)
                    // Coil loads asynchronously into the avatar view, with a crossfade and a
                    // circle crop; the same drawable serves as placeholder and error image.
                    avatarImageView.context.imageLoader.enqueue(
                        ImageRequest.Builder(avatarImageView.context).apply {
                            data(mainImageRequest)
                            target(avatarImageView)
                            crossfade(true)
                            placeholder(R.drawable.ic_no_user)
                            error(R.drawable.ic_no_user)
                            transformations(CircleCropTransformation())
                        }.build(),
                    )
                    // A non-null adapter means the strip was already built, so only its data and
                    // scroll position change; a null adapter means the first render, which builds
                    // the whole strip.
                    val adapter = thumbnails.recyclerView.adapter
                    val newList = tab.thumbnails.toMutableList()
                    val newPosition = tab.activePosition
                    if (adapter != null) {
                        thumbnails.recyclerView.submitRenderables(newList, null)
                        // The scroller comes from the activity's lazy value and is retargeted
                        // before each scroll; when the layout manager is null, no scroll happens.
                        thumbnails.recyclerView.layoutManager?.startSmoothScroll(
                            (imageViewerActivity.extraLazy.value as CenterSmoothScroller).apply {
                                targetPosition = newPosition
                            },
                        )
                    } else {
                        thumbnails.recyclerView.also { rv ->
                            rv.itemAnimator = null
                            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
                            // The adapter gets its own copy of the thumbnails list, separate from
                            // the copy in newList.
                            val itemAdapter =
                                ItemAdapter(
                                    dataSource = tab.thumbnails.toMutableList(),
                                    factory =
                                        FactoryWrapper(FullscreenImageRenderableFactory(imageViewerActivity)),
                                )
                            itemAdapter.applyDefaultConfig()
                            rv.adapter = itemAdapter
                            // Decorations are cleared first so the right spacing is not stacked if
                            // this setup runs again on the same view.
                            rv.clearItemDecorations()
                            rv.addItemDecoration(RightSpacingDecoration(rv.resources.getDimension(R.dimen.item_spacing).toInt()))
                            // The jump below places the active thumbnail half a screen width from
                            // the start, for example 1080 / 2 = 540 px, without animation.
                            rv.setHasFixedSize(true)
                            (thumbnails.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                                newPosition,
                                imageViewerActivity.resources.displayMetrics.widthPixels / DIVIDER,
                            )
                        }
                    }
                    // Both paths end here, so the pager always follows the active position,
                    // animated only when the state asks for it.
                    pager.setCurrentItem(newPosition, tab.smoothScroll)
                }
                Unit
            }
            2 -> {
                val dialog = target as CreateListDialog
                dialog.handleCloseRequest()
                Unit
            }
            3 -> {
                with(target as MiveRoActivity) {
                    playerViewModel.launch(this, NavigationOrigin.COURSE_LANDING)
                    getLandingViewModel().setProgress(1f)
                }
                Unit
            }
            4 -> {
                (target as PostDetailActivity).onBackPressed()
                Unit
            }
            5 -> {
                val topicToolbarTitleState = p1 as app.state.TopicToolbarTitleState
                val title = topicToolbarTitleState.title
                (target as TopicDetailActivity).requireBinding().toolbar.setupTitle(title)
                Unit
            }
            // Kind 6 sets the translation button from whether the view has text content, submits
            // the mapped content (an empty list when it is null) and reports loading to the
            // listener, skipping that call when no listener is set.
            6 -> {
                val fullContentView = target as FullContentView
                fullContentView.applyTranslationButton(fullContentView.hasTextContent())
                fullContentView.submitRenderables(ContentItemMapper.invoke(fullContentView.content ?: emptyList()), null)
                fullContentView.contentListener?.setLoading(isLoading = true)
                Unit
            }
            7 -> {
                val projectsStateBase = p1 as ProjectsStateBase
                val tab = target as ProjectsFragment
                // Only error states are logged; other project states pass without effect.
                if (projectsStateBase is ProjectsErrorState) {
                    tab.sessionService.value.logError(message = "ProjectsErrorState")
                }
                Unit
            }
            // Kind 8 completes a purchase only when the payment state is Ready and at least one
            // UsedPaymentMethodRow among its renderables is checked; the first checked row
            // supplies token, nonce and medium type, and otherwise nothing is posted.
            8 -> {
                val tab = target as YourPurchaseFragment
                with(tab.getPaymentViewModel()) {
                    ((state.value as? Ready)?.renderables as Iterable<*>?)
                        ?.filterIsInstance<UsedPaymentMethodRow>()
                        ?.firstOrNull { it.isChecked }
                        ?.let { usedPaymentMethod ->
                            events.postValue(
                                PurchaseCompletion.CompletePurchase(
                                    paymentMethodToken = usedPaymentMethod.token,
                                    paymentMethodNonce = usedPaymentMethod.nonce,
                                    mediumType = usedPaymentMethod.mediumType,
                                ),
                            )
                        }
                }
                Unit
            }
            // compareAndSet changes the flag from false to true in one atomic step and reports
            // whether it did, so while the flag stays true, later calls do not reach the consumer.
            9 -> {
                // Only signals when no notification is already pending.
                if (globalSnapshotSent().compareAndSet(false, true)) {
                    (target as Consumer<Unit>).accept(Unit)
                }
                Unit
            }
            10 -> {
                (target as StandAloneSearchActivity).onBackPressed()
                Unit
            }
            11 -> {
                (target as PlayerViewModel).playerEvents.postValue(PlayerCrashed(p1 as MediaItem))
                Unit
            }
            // Kind 12 subscribes to a fresh source from the view model's factory, sends each item
            // to ConsumerLambda kind 21 on the same view model and errors to the default handler.
            12 -> {
                val viewModel = (target as BaseActivity).secondaryViewModel
                val subscription =
                    viewModel.sourceFactory
                        .invoke()
                        .subscribe(
                            ConsumerLambda(viewModel, 21),
                            ErrorHandlers.DEFAULT,
                        )
                // The subscription is kept in the view model's disposables so it is disposed
                // together with that container.
                viewModel.disposables.add(subscription)
                Unit
            }
            13 -> {
                with(target as LoginBottomSheetModalDialogFragment) {
                    loginViewModel.loginState.postValue(LoadingViewState.DEFAULT)
                }
                Unit
            }
            // Kind 14 is a predicate: true when the pair's second element, an AudioTrack, has a
            // locale equal to the string stored under AUDIO; if nothing is stored, the null result
            // matches only a null locale.
            14 ->
                ((p1 as Pair<*, *>).second as AudioTrack).locale == (target as AudioTrackHelper).audioPreference.localStorage.getString2(
                    "AUDIO",
                )

            15 -> {
                (target as PlusWalletHeaderRowViewHolder).listener.onEvent()
                Unit
            }
            16 -> {
                with(target as PlusPurchaseDialog) {
                    val creditViewModel = viewModel
                    // Kind 17 on the credit view model serves as the event handler, and
                    // redeemCredit is called right after this call returns, for the same course.
                    creditViewModel.fetchRedemptionParams(courseId, "trackOnRedemptionRetryClicked()", CallbackLambda(creditViewModel, 17))
                    viewModel.redeemCredit(courseId)
                }
                Unit
            }
            // Kind 17 forwards a non-null event and returns it unchanged; a null argument is
            // returned as null and nothing is forwarded.
            17 -> {
                val event = p1 as BaseEvent?
                if (event != null) {
                    (target as EventForwarder).invoke(event)
                }
                event
            }

            18 -> {
                (target as DownloadLessonsActivity).getViewModel().onActionClicked()
                Unit
            }
            19 -> {
                val activity = target as DraveTiaActivity
                // post queues RunnableLambda kind 4 to run later on the list view's thread, not
                // inside this call.
                activity.binding.list.post(RunnableLambda(activity, 4))
                Unit
            }
            // Kind 20 ignores a null event; otherwise it logs, shows a snackbar keyed by the error
            // id with that string and the event icon, and refreshes the downloads.
            20 -> {
                val c = p1 as DownloadErrorEvent?
                c
                    ?.let { event ->
                        val tab = target as DownloadsFragment
                        tab.sessionService.value.logError(message = "DownloadErrorViewState")
                        tab.snackbarManager
                            .value
                            .show(
                                event.errorId,
                                tab.view,
                                tab.getString(event.errorId),
                                5000,
                                event.iconId,
                            )
                        tab.getDownloadsViewModel().refresh()
                        tab.getDownloadsViewModel().run {
                            // The error action is posted only while the fragment is not hidden;
                            // the log, snackbar and refresh run either way.
                            if (!tab.isHidden) {
                                actionEvents.postValue(DownloadErrorAction)
                            }
                        }
                    }
                Unit
            }
            // Kind 21 shows the list and hides the header on every call, even with a null state;
            // items are submitted only for a non-null state, and a null binding skips all view
            // work.
            21 -> {
                val myCoursesViewState = p1 as MyCoursesViewState?
                with(target as MyCoursesFragment) {
                    binding?.list?.setVisible()
                    binding?.header?.root?.setGone()
                    if (myCoursesViewState != null) {
                        val list = myCoursesViewState.items
                        binding?.list?.submitRenderables(list, null)
                    }
                }
                Unit
            }
            22 -> {
                (target as WishListAdditionDialog).dismiss()
                Unit
            }
            else -> {
                // The event is built with medium first, then title and url, in the order
                // ItemSelected takes them.
                val item = p1 as MediaContent.Item
                val title = item.title
                val url = item.url
                val medium = item.medium
                (target as MediaEventHandler).onEvent(
                    MediaEvent.ItemSelected(medium, title, url),
                )
                Unit
            }
        }

    companion object {
        /**
         * Divides the screen width to get the first-render thumbnail offset in kind 1.
         */
        private const val DIVIDER = 2
    }
}

/**
 * GlobalSnapshotManager's flag that a snapshot notification is pending: private there, so it is
 * read through the accessor the library itself compiled for it.
 */
private fun globalSnapshotSent(): java.util.concurrent.atomic.AtomicBoolean =
    GlobalSnapshotManager::class.java.getDeclaredMethod("access\$getSent\$p").invoke(null) as java.util.concurrent.atomic.AtomicBoolean
