package app.callbacks2

import com.google.android.material.textfield.TextInputEditText
import org.dalririx.buttons.Button
import org.dalririx.wishlist.databinding.CreateListBinding
import org.dalririx.wishlist.presentation.creation.views.CreateListDialog
import org.koin.android.ext.android.inject
import parcelable.ParcelBase
import snackbar.SnackbarHelper

/*
 * The create-list dialog as its observers read it: the binding's views and the dialog's mode, name and course under
 * the names these observers use.
 */

internal val CreateListBinding.createButton: Button get() = submitButton

internal val CreateListBinding.nameEditText: TextInputEditText get() = nameInput

/** What the dialog was opened to do (its CREATE_LIST_TYPE argument); SaveToListMode when a course is to go in the new list. */
internal fun CreateListDialog.mode(): ParcelBase? = getListType()

internal fun CreateListDialog.listName(): String = getNameText()

/** The course to save into the new list, 0 when the dialog was given none. */
internal fun CreateListDialog.courseId(): Int = getViewModel().courseId ?: 0

internal val CreateListDialog.snackbarHelper: Lazy<SnackbarHelper> get() = inject()

/** The screen that opened the dialog to save a course into a new list: the parent fragment first, else the activity. */
internal fun CreateListDialog.saveToListCallback(): SaveToListCallback? =
    parentFragment as? SaveToListCallback ?: activity as? SaveToListCallback

/** Told how creating a list to save a course into ended. */
interface SaveToListCallback {
    fun onListCreated(listName: String, courseId: Int)

    fun onListCreationFailed(courseId: Int)

    fun onCreationAborted()
}

/** A list was created under the name given: the host takes the name as confirmed. */
internal fun CreateListDialog.ListNameCallback.onListCreated(listName: String) = onListNameConfirmed(listName)

/** Creating the list was given up. */
internal fun CreateListDialog.ListNameCallback.onCreationAborted() = onNameCancelled()
