/*
 * Bundles thirteen parameterless actions behind one Function0. invoke picks a branch by kind,
 * casts target to the type that branch expects, and runs one UI, navigation or lookup step on it.
 * Branches return different types, from Unit and Boolean to nullable Ints and a certificate list.
 * Any kind outside 0 to 11 falls to the bottom-sheet branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.ui.callbacks

import androidx.compose.foundation.contextmenu.ContextMenuState
import E.j
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.runtime.State
import okhttp3.internal.connection.RealConnection
import android.view.WindowManager
import app.navigation.AppNavigator
import app.ui.setGone
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.security.cert.X509Certificate
import org.dalririx.categories_landing.presentation.view.ElveMexActivity
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity
import org.dalririx.profile.presentation.dialogs.CopyrightImageDialog
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.dalririx.social.presentation.views.FollowButton
import org.dalririx.wishlist.presentation.detail.view.WishListDetailActivity

/**
 * One class covering several 0-arg Functions.
 *
 * [kind] selects the block, [target] is the captured receiver.
 */
class ViewActions(val target: Any?, val kind: Int) : Function0<Any?> {

    /**
     * The pairing of kind and target is the only contract. A target of another type throws
     * ClassCastException when invoked, not when constructed.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val binding = (target as FollowButton).binding
            binding.followButtonIcon.setGone()
            binding.followingButtonIcon.setGone()
        }
        1 -> j((target as State<*>).value as (Any?) -> Unit)
        // Bundle.getInt yields 0 for a missing key, so the exception fires only when the intent
        // carries no extras at all.
        2 -> (target as WishListDetailActivity).intent.extras?.getInt("LIST_ID_EXTRA")
            ?: throw IllegalArgumentException("List id passed is null")
        3 -> {
            (target as ContextMenuState).status = ContextMenuState.Status.Closed
            // An assignment is not an expression in Kotlin, so Unit is written to give the branch
            // a value.
            Unit
        }
        4 -> {
            (target as TextFieldSelectionManager).cut()
            true
        }
        5 -> (target as CopyrightImageDialog).binding.copyrightTitle.setGone()
        // Smallest value of the map, or negative infinity when it is empty
        6 -> (target as AnchoredDraggableState<*>).anchors.minAnchor().takeUnless { it.isNaN() }
            ?: Float.NEGATIVE_INFINITY
        7 -> (target as AppNavigator).openDownloads()
        // getIntExtra falls back to 0, so a missing course id reads the same as id 0.
        8 -> (target as SelvoLiaActivity).intent.getIntExtra("COURSE_ID", 0)
        9 -> (target as RealConnection).handshake()!!.peerCertificates.map { it as X509Certificate }
        10 -> (target as ElveMexActivity).finish()
        11 -> (target as DownloadLessonsActivity).intent.getIntExtra("COURSE_DOWNLOAD_ID", 0)
        else -> {
            (target as BottomSheetDialogFragment).dialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            )
            // Written out so the branch gives Unit even when the dialog or its window is null and
            // the ?. chain stops early.
            Unit
        }
    }
}
