package org.dalririx.components.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import disposables.DisposableBag
import app.ui.applyDialogAnimation
import org.dalririx.components.R

open class BasicDialog : DialogFragment() {

    /**
     * Cleared on every pause and disposed once on destroy.
     */
    protected val dialogHelper = DisposableBag()

    /** The same subscriptions, under the name the create-list dialog adds them by. */
    protected val compositeDisposable: DisposableBag get() = dialogHelper

    /** The shared handling of a cancelled dialog: the dialog under [tag] is dismissed. */
    fun handleCancel(tag: String?) = dismissDialogByTag(tag)

    /** Closes the dialog shown under [tag], as dismissDialogByTag does. */
    fun closeDialog(tag: String?) = dismissDialogByTag(tag)

    fun dismissDialogByTag(tag: String?) {
        val fragment: DialogFragment? = parentFragmentManager.findFragmentByTag(tag) as? DialogFragment
        fragment?.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            applyDialogAnimation()
        }
    }

    override fun onDestroy() {
        // The guard keeps a disposed bag from being disposed twice.
        if (!dialogHelper.isDisposed) {
            dialogHelper.dispose()
        }
        super.onDestroy()
    }

    override fun onPause() {
        dialogHelper.clear()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Replaces the window's background with a transparent one each time the dialog starts.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT),
        )
    }

    override fun onStop() {
        super.onStop()
        // Sets the window animation style on stop, for transitions after this point.
        dialog
            ?.window
            ?.attributes
            ?.windowAnimations = R.style.AppTheme_Dialog_WindowAnimationTransition
    }
}
