/*
 * A Material transient bottom bar that hosts a SnackBarCustomView.
 */
package snackbar

import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import org.dalririx.snackbar.view.SnackBarCustomView

/**
 * content fills both the content slot and the content-view-callback slot.
 */
class SnackBar(
    parent: ViewGroup,
    content: SnackBarCustomView,
) : BaseTransientBottomBar<SnackBar>(
    parent.context,
    parent,
    content,
    content
) {
    companion object
}
