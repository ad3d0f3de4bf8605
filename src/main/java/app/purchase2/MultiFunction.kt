/*
 * Serves as both an Rx function and an action-sheet listener. What it does depends on kind, and
 * each branch casts first and second to the types it expects, so a mismatched pairing fails with
 * ClassCastException when the call is made.
 */
package app.purchase2

import android.widget.RelativeLayout
import app.course4.GestureType
import app.course4.ListAction
import app.courses.ui.DownloadStateHolder
import discover.AlertIdsWriter
import discover.AlertIdsWriteAction
import discover.AlertsLocalStorageImpl
import io.reactivex.rxjava3.functions.Function
import org.dalririx.actionsheets.ActionSheetListener
import org.dalririx.courses_core.domain.entities.ResourceFile
import org.dalririx.image_picker.widget.ImagePickerToolbar
import org.dalririx.image_picker.widget.SnackBarView
import org.dalririx.wishlist.presentation.detail.view.WishListDetailActivity
import org.dalririx.wishlist.presentation.detail.view.dialog.CourseBottomSheetDialog

/**
 * Shared [Function] and [ActionSheetListener] whose behaviour is chosen by [kind].
 */
class MultiFunction(
    val first: Any,
    private val kind: Int,
    val second: Any
) : Function<Any, Any>, ActionSheetListener {

    /**
     * Fixes kind to 2, with snackBarView as first and toolbar as second; view is not stored.
     */
    constructor(
        view: RelativeLayout,
        snackBarView: SnackBarView,
        toolbar: ImagePickerToolbar
    ) : this(snackBarView, 2, toolbar)

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = when(kind) {
        // Keeps the ids from t that are absent from second, in their order and with repeats: [a,
        // b, a] checked against [b] gives [a, a].
        0 -> {
            val receivedIds = t as List<String>
            var ids: Collection<String> = emptyList()
            receivedIds.forEach { id ->
                if ((second as ArrayList<*>).none { it == id }) {
                    ids = ids.plusElement(id)
                }
            }
            ids
        }

        // Asks the download repository for a request, passing second as the other argument; a null
        // url is passed as an empty string.
        3 -> (first as DownloadStateHolder).downloadRepository.getResourceRequest(
            (t as ResourceFile).url ?: "",
            second as String
        )

        else -> {
            // Every kind other than 0 and 3, including 2, wraps t's ids with the storage and key
            // in a writer action.
            val alertIds = t as List<String>
            val writer = AlertIdsWriter(
                alertIds,
                first as AlertsLocalStorageImpl,
                second as String
            )

            AlertIdsWriteAction(writer)
        }
    }

    /**
     * The action id is parsed as an integer, so a non-numeric id throws NumberFormatException; ids
     * other than 1 and 2 do nothing.
     */
    override fun onActionSelected(actionId: String) = when(actionId.toInt()) {
        // Tracks the visit, passes the course and access flag to the view model, then closes the
        // sheet.
        1 -> {
            val activity = first as WishListDetailActivity
            val holder = second as CourseBottomSheetDialog
            val courseId = holder.courseId
            val hasUserAccess = holder.hasUserAccess

            activity.trackManageCourseShown(ListAction.VISIT_COURSE)
            activity.viewModel.onVisitCourse(
                courseId = courseId,
                hasUserAccess = hasUserAccess
            )
            holder.dismiss()
        }
        // Tracks the deletion, sends the course and list as a click with no action id, then closes
        // the sheet.
        2 -> {
            val activity = first as WishListDetailActivity
            val holder = second as CourseBottomSheetDialog
            val courseId = holder.courseId
            val listId = holder.listId

            activity.trackManageCourseShown(ListAction.DELETE_COURSE)
            activity.viewModel.onCourseAction(
                courseId = courseId,
                listId = listId,
                actionId = null,
                gestureType = GestureType.CLICk
            )
            holder.dismiss()
        }
        else -> {}
    }
}
