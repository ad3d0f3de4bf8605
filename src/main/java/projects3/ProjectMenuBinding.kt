/*
 * One class plays several callback roles, and kind selects the behaviour, with the meaning of data
 * and owner depending on that role. As a Function, kind 8 reorders ids by their positions in a
 * reference list, and every other kind turns a subscription status into a user-id/subscription-id
 * pair. As an ActionSheetListener, it handles the share, edit and delete actions of a project
 * bottom sheet and then dismisses that sheet. As r_2, it forwards both of its callbacks to owner.
 * The companion's bind checks a layout's required children before wrapping its root.
 */
package projects3

import androidx.viewbinding.ViewBindings
import Z5.p_2
import Z5.q_2
import Z5.r_2
import projects.ui.DeleteProjectAction
import actionsheet.ActionSheetListener
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.subscription3.SubscriptionDependencies
import callbacks.DialogCallback
import projects2.ShareProjectEvent
import functions.ProjectRequestFunction
import app.util.orZero
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.courses_projects.presentation.view.SelvoLiaProjectsFragment
import org.dalririx.courses_projects.presentation.view.dialogs.CurrentUserProjectBottomSheetDialog
import app.persistence.sync.CourseOrderComparator
import ordering.ItemOrderMapper
import rx.RxSchedulers
import selectors.KeySelector
import sharing.ShareProjectFunction
import app.domain.model.SubscriptionStatus
import io.reactivex.rxjava3.functions.Function
import user.User
import viewmodel.EditCompletedAction
import viewmodel.EditErrorHandler
import viewmodel.ShareCompletedAction
import viewmodel.ShareErrorHandler

// One class serving several roles; [kind] selects which behaviour apply() performs.
public class ProjectMenuBinding(public val kind: Int, public val data: Any?, public val owner: Any?, marker: Boolean)
    : r_2, ActionSheetListener, Function<Any, Any> {

    /**
     * Takes owner first and always passes marker as false. Marker is not stored anywhere.
     */
    public constructor(owner: Any?, kind: Int, data: Any?) : this(kind, data, owner, false)

    /** As a screen header's binding (the owner is the header's layout): the header's root view. */
    public val root: android.view.View? get() = owner as? android.view.View
    
    /**
     * Before forwarding all six arguments unchanged, this sets g to null on data. If data is not a
     * q_2, it throws ClassCastException. If owner is null, nothing is forwarded.
     */
    public override fun c(id: String, firstValue: Long, index: Int, details: p_2, secondValue: Long, thirdValue: Long) {
        (this.data as q_2).g = null
        (this.owner as r_2?)?.c(id, firstValue, index, details, secondValue, thirdValue)
    }

    /**
     * The four values are passed on only when owner is non-null. An owner of another type throws
     * ClassCastException.
     */
    public override fun a(playbackSpeedInMs: Long, maxPlaybackSpeedInMs: Long, bufferingSpeedInMs: Long, name: String) {
        val p = this.owner as r_2?
        p?.a(playbackSpeedInMs, maxPlaybackSpeedInMs, bufferingSpeedInMs, name)
    }

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    public override fun apply(t: Any): Any = when (this.kind) {
        8 -> {
            val itemsIds = t as List<Any?>
            // Casting owner makes a binding built for another role fail with ClassCastException
            // before any sorting.
            this.owner as ItemOrderMapper
            val list = this.data as List<Any?>
            // Maps each element to its position in the reference list
            val orderedPairs = list.withIndex().associate { it.value to it.index }
            // sortedWith returns a new list, so the incoming itemsIds stay in their original
            // order.
            itemsIds.sortedWith(CourseOrderComparator(KeySelector(1), orderedPairs))
        }
        else -> {
            val t = t as SubscriptionStatus
            this.owner as SubscriptionDependencies
            when (t) {
                is SubscriptionStatus.Subscribed -> {
                    val p = this.data as User
                    // A missing user id is replaced with a default, so the pair's first element is
                    // never null.
                    Pair(p.id ?: "", t.subscriptionId)
                }
                is SubscriptionStatus.NotSubscribed ->
                    throw RuntimeException("The user does not have a subscription")
            }
        }
    }

    public override fun onActionSelected(actionId: String) {
        // A non-numeric actionId makes parseInt throw NumberFormatException before any branch
        // runs, and the sheet then stays open.
        val value = Integer.parseInt(actionId)
        val p = this.owner as SelvoLiaProjectsFragment
        val q1 = this.data as CurrentUserProjectBottomSheetDialog
        when (value) {
            // Share emits the event with the built URL at once. It then loads course access info,
            // maps it through ShareProjectFunction on the repository's schedulers, and keeps the
            // subscription in the view model's disposables.
            1 -> {
                val projectId = q1.projectId
                val v = p.viewModel
                val courseId = p.courseId
                val shareUrl = "https://www.courses.example/${v.languageProvider.settings.language}/projects/$projectId"
                v.events.setValue(ShareProjectEvent(shareUrl))
                val repository = v.projectsRepository
                val disposable = RxSchedulers.applySchedulers(
                    repository.courseSource.loadItem(courseId).map(ShareProjectFunction(repository, projectId)),
                    repository.schedulers
                ).subscribe(ShareCompletedAction, ShareErrorHandler)
                v.disposables.add(disposable)
            }
            // Edit opens the fragment's editor first and then sends ProjectRequestFunction with
            // kind 3. Unlike share, it reads courseId from the view model, and orZero maps a null
            // id to 0.
            2 -> {
                val projectId = q1.projectId
                p.editProject(projectId)
                val i = p.viewModel
                val courseId = i.courseId.orZero()
                val repository = i.projectsRepository
                val disposable = RxSchedulers.applySchedulers(
                    repository.courseSource.loadItem(courseId).map(ProjectRequestFunction(repository, 3, projectId)),
                    repository.schedulers
                ).subscribe(EditCompletedAction, EditErrorHandler)
                i.disposables.add(disposable)
            }
            // Delete asks for confirmation first. The two builders differ only in messageRes,
            // chosen by isPublished, and both dialogs are non-cancelable with a gray second
            // option.
            3 -> {
                val projectId = q1.projectId
                val isPublished = q1.isPublished
                val dialog = when (isPublished) {
                    true -> MultipleOptionDialog.Builder().apply {
                        title = null
                        titleRes = 2131887417
                        messageRes = 2131887416
                        addOption(2131886635)
                        addOption(2131886634, MultipleOptionDialog.Builder.ButtonStyle.GRAY)
                        cancelable = false
                    }.build()
                    false -> MultipleOptionDialog.Builder().apply {
                        title = null
                        titleRes = 2131887417
                        messageRes = 2131887415
                        addOption(2131886635)
                        addOption(2131886634, MultipleOptionDialog.Builder.ButtonStyle.GRAY)
                        cancelable = false
                    }.build()
                }
                // The first option runs DeleteProjectAction for this project, and the second gets
                // DialogCallback with 13.
                dialog.setOptionListeners(DeleteProjectAction(dialog, p, projectId), DialogCallback(dialog, 13))
                dialog.show(p.childFragmentManager, "SelvoLiaProjectsFragment")
            }
        }
        
        // This runs after every branch, including action values other than 1, 2 and 3.
        q1.dismiss()
    }

    public companion object {
        // Checks the required child views in order; reports the first missing one.
        public fun bind(rootView: View): ProjectMenuBinding {
            // id always holds the view currently being checked. For example, if the first image is
            // found but the second is missing, id is 2131363308 when the message is built.
            var id = 2131362493
            val image = ViewBindings.findChildViewById<View>(rootView, 2131362493) as ImageView?
            if (image != null) {
                id = 2131363308
                if (ViewBindings.findChildViewById<View>(rootView, 2131363308) as ImageView? != null) {
                    id = 2131363309
                    if (ViewBindings.findChildViewById<View>(rootView, 2131363309) as Guideline? != null) {
                        // Only the first image is kept, as data with kind 5, and the
                        // ConstraintLayout becomes owner, which root returns.
                        return ProjectMenuBinding(rootView as ConstraintLayout, 5, image)
                    }
                }
            }
            // getResourceName turns the numeric id into its resource name for the error message.
            val missingId = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }
    
}
