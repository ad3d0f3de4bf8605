/*
 * Dispatches a one-argument callback by a fixed index. Each case casts the incoming value and the
 * stored target to the types it expects, then acts on them: layout capture, screen titles,
 * semantics, click handlers, state observers for payment, resource, download and blog screens, and
 * Compose snapshot and effect hooks. Most cases return Unit. Case 8 returns a Boolean, case 10
 * returns the created snapshot, and the fallback case returns a disposable-effect result. A target
 * or value of the wrong type for its index throws ClassCastException when the callback runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.Placeable
import blogstate.BlogViewState
import blogstate.SliderDetailError
import categoryitems.CategoryItem
import categoryitems.CategoryItemView
import com.karumi.dexter.listener.PermissionDeniedResponse
import dialogs.showDialog
import dialogs.showMessage
import downloadstate.DownloadError
import downloadstate.DownloadEvent
import downloadstate.DownloadFinished
import downloadstate.DownloadProgress
import downloadstate.InitializeDownload
import app.lesson.download.LessonDeletedError
import app.lesson.download.LessonDeletedSuccess
import downloadupdates.RemoveLessonUpdate
import downloadupdates.StartDownloadUpdate
import listitems.ListItem
import listitems.ListItemView
import app.util.orZero
import app.util.LibraryInternals
import org.dalririx.blog.presentation.views.BlogActivity
import org.dalririx.buttons.Button
import org.dalririx.community.presentation.view.PostDetailActivity
import org.dalririx.community.presentation.view.TopicDetailActivity
import org.dalririx.plus.subscription.manage.presentation.ui.ManageSubscriptionMainActivity
import org.dalririx.plus.subscription.payment.presentation.ui.AddCardFragment
import org.dalririx.progress.DownloadProgressView
import org.dalririx.selvolia.presentation.view.ResourceContentActivity
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment
import org.dalririx.toolbar.ToolbarCustom
import paymentstate.AddCardState
import app.purchase9.LoadingViewState
import permissions.PermissionCallbacks
import postevents.PostEvent
import resourceactions.DismissAction
import resourceactions.DownloadResourceAction
import resourcestate.ResourceState
import topicevents.TopicItemUpdate
import topicupdates.ReplaceTopicItem
import topicviews.TopicContentView
import kotlin.jvm.internal.Ref
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.openSnapshots

/** Runs one of several callbacks on [target], selected by [index]. */
class ActionHandler(val target: Any?, val index: Int) : (Any?) -> Any? {

  /**
   * Uses index 10, so the block must accept a SnapshotIdSet and return a Snapshot when invoked.
   */
  constructor(block: (Any?) -> Any?) : this(block, 10)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?): Any? {
    // The index is fixed at construction, so one instance always runs the same case.
    return when (index) {
      0 -> {
        // Stores the placeable in the shared ref so code holding that ref can read it once this
        // callback has run.
        val placeable = value as Placeable
        (target as Ref.ObjectRef<Any?>).element = placeable
        Unit
      }
      1 -> {
        // The received string becomes the title of the toolbar in the activity's binding.
        val title = value as String
        ((target as ManageSubscriptionMainActivity).binding.toolbar as ToolbarCustom).setupTitle(title)
        Unit
      }
      // Here the string comes from the target and the receiver from the value, the reverse of case
      // 1.
      2 -> {
        (value as SemanticsPropertyReceiver).contentDescription = target as String
        Unit
      }
      3 -> {
        // The clicked view is only type-checked. The translation toggle uses the topic view's own
        // fields, and a null contentText is passed as an empty string.
        value as View
        val topicView = target as TopicContentView
        topicView.showTranslation(topicView.translatedTopicView, topicView.textViewContent, topicView.contentText ?: "")
        Unit
      }
      4 -> {
        value as PostEvent
        target as PostDetailActivity
        Unit
      }
      5 -> {
        // Replaces the matching entry in the view model's current items with the updated one
        // through ReplaceTopicItem.
        val item = (value as TopicItemUpdate).item
        val viewModel = (target as TopicDetailActivity).viewModel
        viewModel.updateItems(ReplaceTopicItem(viewModel.items, item))
        Unit
      }
      6 -> {
        val state = value as AddCardState
        val fragment = target as AddCardFragment
        // CardError shows a three-string dialog and clears loading. Loading turns loading on.
        // ButtonEnabled clears loading and copies its flag to the add-card button. Any other state
        // changes nothing.
        if (state == AddCardState.CardError) {
          val context = fragment.requireContext()
          context.showDialog(fragment.getString(2131886552), fragment.getString(2131886637), fragment.getString(2131886632))
          fragment.viewModel.showLoading(false)
        } else if (state == AddCardState.Loading) {
          fragment.viewModel.setLoading(true, true)
        } else if (state is AddCardState.ButtonEnabled) {
          fragment.viewModel.showLoading(false)
          (fragment.binding.addCardButton as Button).isEnabled = state.enabled
        }
        Unit
      }
      7 -> {
        val state = value as ResourceState
        val activity = target as ResourceContentActivity
        // ConfirmDownload asks first: the confirm button runs DownloadResourceAction with the
        // state's id, url and file name, and the other button runs DismissAction. OpenResource
        // goes straight to the navigator.
        if (state is ResourceState.ConfirmDownload) {
          activity.showDialog(
            activity.getString(2131886119),
            activity.getString(2131886118),
            activity.getString(2131886131),
            DownloadResourceAction(activity, state.resourceId, state.url, state.fileName),
            activity.getString(2131886634),
            DismissAction
          )
        } else if (state is ResourceState.OpenResource) {
          activity.navigator.openResource(state.resource)
        }
        Unit
      }
      // Returns true when a() on the pair's second element is not equal to the target.
      8 -> ((value as Pair<*, *>).second as Y0.w_2).a() != target as Y0.w_2
      9 -> {
        // A null event is ignored. Each non-null event type first logs, then updates the list
        // adapter or shows feedback.
        val event = value as DownloadEvent?
        if (event != null) {
          val fragment = target as SelvoLiaContentFragment
          if (event is InitializeDownload) {
            val lessonId = event.lessonId
            fragment.logger.debug(message = "=> InitializeDownloadState: $lessonId")
            val adapter = fragment.adapter
            // A new download starts at status INIT with zero progress and is added to the
            // adapter's items through StartDownloadUpdate.
            val state = Pair(DownloadProgressView.Status.INIT, 0.0f)
            adapter.updateItems(StartDownloadUpdate(lessonId, state, adapter.items))
          } else if (event is DownloadProgress) {
            val lessonId = event.lessonId
            val progress = event.progress
            fragment.logger.debug(message = "=> DownloadProgressState: $lessonId - $progress")
            // Progress arrives on a 0 to 100 scale and is turned into a fraction, so 45 becomes
            // 0.45.
            fragment.adapter.updateDownloadState(
              lessonId = lessonId,
              state = Pair(DownloadProgressView.Status.DOWNLOADING, progress / 100.0f)
            )
          } else if (event is DownloadFinished) {
            val lessonId = event.lessonId
            fragment.logger.debug(message = "=> DownloaFinishedState: $lessonId")
            val adapter = fragment.adapter
            // Finishing is shown full at 1.0, and this update locates the row by the event's
            // position as well as the lesson id.
            val state = Pair(DownloadProgressView.Status.FINISHING, 1.0f)
            adapter.updateDownloadState(event.position, lessonId, state)
          } else if (event is LessonDeletedSuccess) {
            val lessonId = event.lessonId
            fragment.logger.debug(message = "=> LessonDeletedSuccess: $lessonId")
            val activity = fragment.activity
            // The confirmation message needs an attached activity. When the fragment has none,
            // only the list updates run.
            if (activity != null) {
              showMessage(fragment.getString(2131886454), activity, 2131166098, 2)
            }
            val adapter = fragment.adapter
            adapter.updateItems(RemoveLessonUpdate(lessonId, adapter.items))
            // The view model's rows, which the list is built from again, lose the download too: a new one ends in its mark.
            fragment.viewModel.updateRows(RemoveLessonUpdate(lessonId, fragment.viewModel.currentRows().orEmpty()))
          } else if (event is LessonDeletedError) {
            fragment.logger.debug(message = "=> LessonDeletedError: ${event.lessonId}")
            // A failed deletion only logs and shows an error; the list stays as it was.
            fragment.showError(2131887198)
          } else if (event is DownloadError) {
            val lessonId = event.lessonId
            fragment.logger.debug(message = "=> ErrorDownloadState: $lessonId")
            fragment.adapter.updateDownloadState(
              lessonId = lessonId,
              state = Pair(DownloadProgressView.Status.ERROR, 100.0f)
            )
            fragment.showError(2131887197)
          }
        }
        Unit
      }
      10 -> {
        val invalid = value as SnapshotIdSet
        // Builds the snapshot by passing the invalid set to the target function, then records its
        // id among the open snapshots.
        val snapshot = (target as (SnapshotIdSet) -> Snapshot)(invalid)
        // The read and write of openSnapshots happen under the lock, so they don't
        // interleave with other code holding that lock.
        synchronized(lock) {
          // SnapshotIdSet.set returns a set that includes the id, so the result is written back to
          // the static field instead of changing the set in place.
          LibraryInternals.setStatic("androidx.compose.runtime.snapshots.SnapshotKt", "openSnapshots", (LibraryInternals.getStatic("androidx.compose.runtime.snapshots.SnapshotKt", "openSnapshots") as SnapshotIdSet).set(snapshot.id))
        }
        // Returns the snapshot whose id was just registered.
        snapshot
      }
      11 -> {
        value as View
        val itemView = target as ListItemView
        val listener = itemView.listener
        if (listener != null) {
          // A missing item or id goes through orZero before reaching the listener. With no
          // listener, the click does nothing.
          val id = (itemView.item as ListItem?)?.id.orZero()
          val secondaryId = (itemView.item as ListItem?)?.secondaryId.orZero()
          listener.onItemClick(id, secondaryId)
        }
        Unit
      }
      12 -> {
        value as View
        val itemView = target as CategoryItemView
        val item = itemView.item as CategoryItem?
        if (item != null) {
          // The extras carry the category id under CATEGORY_ID and the certificate under
          // CERTIFICATE, with a null certificate sent as an empty string. A null item sends
          // nothing.
          val category = Pair("CATEGORY_ID", item.categoryId.orZero())
          val certificate = (itemView.item as CategoryItem?)?.certificate
          val extras = mapOf(category, Pair("CERTIFICATE", certificate ?: ""))
          itemView.listener?.onCategoryClick(item.id, extras)
        }
        Unit
      }
      13 -> {
        val state = value as BlogViewState
        val activity = target as BlogActivity
        // Only SliderDetailError gets a response, a log line and a message; other blog states pass
        // through.
        if (state is SliderDetailError) {
          activity.logger.debug(message = "=> SliderDetailErrorViewState")
          showMessage(activity.getString(2131886553), activity, 2131165282, 2)
        }
        Unit
      }
      14 -> {
        value as PermissionDeniedResponse
        target as PermissionCallbacks
        Unit
      }
      else -> {
        // Returns the onDispose result that ends the transition.
        value as DisposableEffectScope
        // Index values outside 0 to 14 land here. onDisposed runs only when the effect is
        // disposed, not on this call.
        value.onDispose { (target as Transition<*>).onDisposed() }
      }
    }
  }
}
