/*
 * Runs one screen callback per instance, chosen by the fixed dispatchId. Ids 0 to 14 each cast
 * target and the incoming value to the types that branch expects, then act on a fragment,
 * activity, view holder, Compose state, Realm query or analytics event. Any other id treats the
 * value as a KoinApplication and starts dependency injection for the application passed as target.
 * The casts run on every call, so a target or value of the wrong type throws ClassCastException
 * rather than being skipped. Only id 10 returns something other than Unit: the analytics event it
 * was given, with fields added.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.dispatch2

import android.content.res.Configuration
import org.koin.dsl.binds
import android.content.Context
import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.set
import app.blog.BlogViewState
import app.chromecast.ChromecastVideoChangedEvent
import app.chromecast.ChromecastVideoEventBase
import app.chromecast.ChromecastVideoPauseEvent
import app.chromecast.ChromecastVideoQueueFinishedEvent
import app.chromecast.ChromecastVideoResumeEvent
import app.comments.ui.TranslatedTopicViewHolder
import app.decoration2.FirstItemLeftDecoration
import app.decoration2.LastItemRightDecoration
import app.decoration2.RightSpacingDecoration
import app.di9.ModuleList
import app.download.lessons.PeldeRoRow
import app.download.lessons.LessonViewHolder
import app.factory.FactoryWrapper
import app.feed.rows.RowViewHolderFactory
import app.headsandbottoms.HeadsAndBottomsListViewHolder
import app.lesson.download.CloseAction
import app.lesson.download.HideLoading
import app.lesson.download.LessonAction
import app.lesson.download.ShowLoading
import ui.list.ItemAdapter
import app.manageteam.ManageTeamUiEvent
import app.push.PushToken
import app.retry.RetryViewHolder
import app.state.CommentsState
import app.subscription.state.EmptyState
import app.subscription.state.InitialState
import app.subscription.state.ViewState
import app.ui.clearItemDecorations
import app.ui.setPreventWhenEmpty
import app.ui.setVisible
import app.ui.showAlertDialog
import app.ui.showAlternateErrorDialog
import app.ui.showGenericErrorDialog
import app.ui.showToastDefault
import app.ui.submitRenderables
import app.util.unboxOrZero
import com.segment.analytics.kotlin.core.BaseEvent
import io.realm.RealmQuery
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.dalririx.DalririxApplication
import org.dalririx.R
import org.dalririx.blog.presentation.views.BlogActivity
import org.dalririx.community.presentation.view.PostDetailActivity
import org.dalririx.mycourses.presentation.views.DownloadsFragment
import org.dalririx.player.main.presentation.views.PlayerActivity
import org.dalririx.plus.subscription.manage.presentation.ui.ManageSubscriptionFragment
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment
import org.dalririx.shared.downloads.presentation.dialog.DeleteDownloadsDialog
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetModalDialogFragment
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.core.logger.PrintLogger
import org.koin.dsl.module

/** Runs the screen callback selected by [dispatchId] on [target]. */
class ScreenEventHandler(
    private val target: Any?,
    private val dispatchId: Int,
) : (Any?) -> Any? {

    @Suppress("CheckResult")
    override fun invoke(value: Any?): Any? = when (dispatchId) {
        // Id 0 shows a toast for a subscription state. The when below has no else branch, so every
        // ViewState is InitialState or EmptyState, and each is mapped to its own error string.
        0 -> {
            val state = value as ViewState
            val screen = target as ManageSubscriptionFragment
            val resource = when (state) {
                is InitialState -> R.string.manage_subscription_initial_state_error_text
                is EmptyState -> R.string.manage_subscription_empty_state_error_text
            }
            val context = screen.requireContext()
            val message = screen.getString(resource)
            message.showToastDefault(context)
            Unit
        }
        1 -> {
            val holder = target as TranslatedTopicViewHolder<*>
            // A null topic, or a null or empty description, counts as empty here. That case shows
            // the translated view and reports the holder's adapter position and topic id to
            // onLikeAdded; any other description only refreshes the translation.
            if (holder.topicItem?.getDescription().isNullOrEmpty()) {
                holder.translatedTopicView?.showWithAnimation()
                holder.actions?.onLikeAdded(
                    holder.bindingAdapterPosition,
                    holder.topicItem?.getId2()
                )
            } else {
                holder.refreshTranslation()
            }
            Unit
        }
        2 -> {
            // Id 2 replaces the post screen's comment list with the state's commentsList, passing
            // null as the second argument.
            val state = value as CommentsState
            (target as PostDetailActivity).requireBinding.recyclerView
                .submitRenderables(state.commentsList, null)
            Unit
        }
        // Id 3 ignores both target and value and returns Unit.
        3 -> Unit
        4 -> {
            val configuration = value as Configuration
            // Copies the configuration so the state holds its own object, unaffected by later
            // changes to the instance passed in.
            val freshConfiguration = Configuration(configuration)
            @Suppress("UNCHECKED_CAST")
            (target as MutableState<Configuration>).value = freshConfiguration
            Unit
        }
        5 -> {
            val viewHolder = target as HeadsAndBottomsListViewHolder
            viewHolder.onClick.invoke()
            Unit
        }
        6 -> {
            (target as SelvoLiaContentFragment).requireContext().showGenericErrorDialog()
            Unit
        }
        7 -> {
            // Id 7 forwards each of four Chromecast event types to a player activity method with
            // the event's videoId. A changed event also seeks the player view to that value, and
            // any other subtype does nothing.
            val event = value as ChromecastVideoEventBase
            val activity = target as PlayerActivity
            when (event) {
                is ChromecastVideoChangedEvent -> {
                    val remainingDuration = event.videoId
                    activity.onPlaybackStateChanged(remainingDuration)
                    activity.playerView?.seekTo(remainingDuration)
                }
                is ChromecastVideoPauseEvent -> {
                    activity.onVideoPositionChanged(event.videoId)
                }
                is ChromecastVideoResumeEvent -> {
                    activity.onVideoVolumeChanged(event.videoId)
                }
                is ChromecastVideoQueueFinishedEvent -> {
                    activity.onVideoSpeedChanged(event.videoId)
                }
                else -> Unit
            }
            Unit
        }
        8 -> {
            val event = value as ManageTeamUiEvent
            // Only the Default event shows the generic something-went-wrong alert with an OK
            // button; every other ManageTeamUiEvent is ignored.
            if (event == ManageTeamUiEvent.Default) {
                val fragment = target as LoginBottomSheetModalDialogFragment
                val context = fragment.requireContext()
                val message = fragment.getString(R.string.common_something_is_wrong_message)
                val title = fragment.getString(R.string.common_something_is_wrong_title)
                val buttonText = fragment.getString(R.string.common_ok)
                context.showAlertDialog(message, title, buttonText)
            }
            Unit
        }
        9 -> {
            val holder = target as LessonViewHolder
            // An item that is not a PeldeRoRow throws here, and a null item passes null
            // through unboxOrZero.
            holder.listener?.onLessonRemove(
                (holder.item as PeldeRoRow?)?.lessonId.unboxOrZero(),
                (holder.item as PeldeRoRow?)?.size.unboxOrZero()
            )
            Unit
        }
        10 -> {
            // Id 10 accepts a null event and then returns null without setting anything. Otherwise
            // the same event object is returned with token and type added.
            val event = value as BaseEvent?
            event?.set(
                "token",
                (target as PushToken.Received).token,
                Json.serializersModule.serializer<String>()
            )
            // The type field is always the literal android, encoded with the same String
            // serializer as the token.
            event?.set(
                "type",
                "android",
                Json.serializersModule.serializer<String>()
            )
            event
        }
        11 -> {
            (target as RetryViewHolder).listener?.onRetry()
            Unit
        }
        12 -> {
            // Id 12 switches on a nullable LessonAction. Null, and any action besides the three
            // named ones, falls to else and does nothing, and each branch casts target to
            // DownloadsFragment only inside itself.
            when (value as LessonAction?) {
                ShowLoading -> {
                    // context is null while the fragment is detached, in which case no dialog is
                    // shown.
                    val res = (target as DownloadsFragment).context
                    if (res != null) {
                        res.showAlternateErrorDialog()
                    }
                }
                CloseAction -> {
                    val fragment = target as DownloadsFragment
                    val snackbarManager = fragment.snackBarManager
                    val view = fragment.view
                    val message = fragment.getString(
                        R.string.downloads_screen_added_deleted_error_message
                    )
                    // Converts the dimension to Int by truncation, for example 24.7 px becomes 24,
                    // and falls back to 0 when the fragment has no context.
                    val iconSize = fragment.context?.resources?.getDimension(
                        R.dimen.spanish_orientation
                    )?.toInt().unboxOrZero()
                    snackbarManager.showSnackbar(
                        0,
                        view,
                        message,
                        3000,
                        R.drawable.ic_view_mark,
                        iconSize
                    )
                }
                HideLoading -> {
                    val fragment = target as DownloadsFragment
                    // The local is typed nullable, so the dialog is shown, under the tag
                    // DeleteDownloadsDialog, only when a manager is present.
                    val fragmentManager: FragmentManager? = fragment.parentFragmentManager
                    val deleteFragment = DeleteDownloadsDialog()
                    deleteFragment.arguments = bundleOf(*arrayOf<Pair<String, Any?>>())
                    if (fragmentManager != null) {
                        deleteFragment.show(fragmentManager, "DeleteDownloadsDialog")
                    }
                    // The fragment becomes the listener of the same dialog instance handed to
                    // show, set after that call.
                    deleteFragment.listener = fragment
                }
                else -> Unit
            }
            Unit
        }
        13 -> {
            // Id 13 rebuilds the blog slider list from scratch on each state. It logs, shows the
            // content layout, configures the recycler and attaches a new adapter.
            val state = value as BlogViewState
            val activity = target as BlogActivity
            activity.logger.info(message = "=> SliderDetailSuccessCategoryViewState")
            activity.binding.contentLayout.setVisible()
            val recycler = activity.binding.recyclerItems
            recycler.setHasFixedSize(true)
            // Clearing first stops decorations from piling up when this branch runs again for a
            // later state. The right spacing and last-item right spacing added next share one
            // dimension, and the first-item left spacing uses another.
            recycler.clearItemDecorations()
            recycler.addItemDecoration(
                RightSpacingDecoration(
                    recycler.resources.getDimension(R.dimen.all_background_no_filters).toInt()
                )
            )
            recycler.addItemDecoration(
                LastItemRightDecoration(
                    recycler.resources.getDimension(R.dimen.all_background_no_filters).toInt()
                )
            )
            recycler.addItemDecoration(
                FirstItemLeftDecoration(
                    recycler.resources.getDimension(R.dimen.abc_locale_repeating_timeout_ms).toInt()
                )
            )
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
            recycler.layoutManager = LinearLayoutManager(recycler.context, 0, false)
            // The adapter gets a new mutable copy of blogItems, so its edits do not touch the
            // state's list.
            val adapter = ItemAdapter(
                state.blogItems.toMutableList(),
                FactoryWrapper(RowViewHolderFactory(activity))
            )
            adapter.setPreventWhenEmpty()
            recycler.adapter = adapter
            recycler.setVisible()
            Unit
        }
        14 -> {
            // Id 14 adds a lessonId equality filter to the given query in place, so the caller
            // keeps using its own query object. The string target is parsed with toInt, which
            // throws NumberFormatException for text such as 12a.
            val query = value as RealmQuery<*>
            val lessonId = target as String
            query.equalTo("lessonId", lessonId.toInt())
            Unit
        }
        else -> {
            // Every id outside 0 to 14, including negative ones, takes this branch and configures
            // Koin for the application passed as target.
            val koinApplication = value as KoinApplication
            // An ERROR-level print logger replaces Koin's logger before any module is loaded.
            val logger: Logger = PrintLogger(Level.ERROR)
            val koin = koinApplication.koin
            koin.setupLogger(logger)
            val application = target as DalririxApplication
            val info = Level.INFO
            // The init message is printed only when both the new logger and Koin's current logger
            // report being at INFO.
            if (logger.isAt(info)) {
                val currentLogger = koin.logger
                if (currentLogger.isAt(info)) {
                    currentLogger.display(info, "[init] declare Android Context")
                }
            }
            // Registers the application as a single definition bound to both Context and
            // Application, loaded before the module list with overriding allowed.
            koin.loadModules(listOf(module { single<Application> { application } binds arrayOf(Context::class, Application::class) }), true)
            val modules = ModuleList.modules
            val isInfo = koin.logger.isAt(info)
            // KoinApplication keeps allowOverride private; nothing here calls allowOverride(false).
            val allowOverride = true
            if (isInfo) {
                val startLoadTime = System.nanoTime()
                koin.loadModules(modules, allowOverride)
                val endLoadTime = System.nanoTime()
                // Elapsed nanoseconds divided by 1e6 give milliseconds as a Double, for example
                // 2,500,000 ns becomes 2.5 ms. The Pair only wraps that value.
                val fullInitTime = Pair(Unit, (endLoadTime - startLoadTime) / 1e6).second
                // The count is the size of the whole instance registry after loading, so it
                // includes definitions registered before this call.
                val countDefinition = koin.instanceRegistry.instances.size
                koin.logger.display(info, "loaded $countDefinition definitions in $fullInitTime ms")
            } else {
                koin.loadModules(modules, allowOverride)
            }
            Unit
        }
    }
}
