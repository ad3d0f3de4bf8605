/*
 * A DialogFragment base that fills the screen and disposes its DisposableBag when destroyed. The
 * full-screen style is set in onCreate, before onCreateDialog builds the dialog. The window is
 * stretched to match its parent in onStart, once the dialog exists.
 */
package org.dalririx.components.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import disposables.DisposableBag
import app.ui.applyDialogAnimation
import org.dalririx.components.R

open class FullScreenDialog : DialogFragment() {

    /**
     * Subscriptions added here last until onDestroy; nothing clears them on pause.
     */
    protected val dialogHelper = DisposableBag()

    /**
     * Does nothing when no fragment has the tag or it is not a DialogFragment.
     */
    fun dismissDialogByTag(tag: String?) {
        val fragment: DialogFragment? = parentFragmentManager.findFragmentByTag(tag) as? DialogFragment
        fragment?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects dialogs created after it, so it must come before onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            applyDialogAnimation()
        }
    }

    override fun onDestroy() {
        // The check keeps dispose from running on a bag that is already disposed.
        if (!dialogHelper.isDisposed) {
            dialogHelper.dispose()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }
}
