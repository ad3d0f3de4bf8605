/*
 * Builds a bottom sheet offering two download actions and closes it once a download event other
 * than Idle arrives.
 */
package org.dalririx.download_certificates.presentation.dialog

import android.content.Context
import androidx.core.os.bundleOf
import mapper.ActionItemsMapper
import app.ui.menu.FirstLabeledIconItem
import app.ui.menu.LabeledIconItem
import app.ui.menu.SecondLabeledIconItem
import org.dalririx.actionsheets.first.level.view.ActionsFirstLevelBottomSheetDialog

class DownloadCertificateDialog : ActionsFirstLevelBottomSheetDialog() {
    /** A step of the certificate download has been reached: the sheet has done its work and closes. */
    fun onCertificateReady(event: app.download.events.DownloadEvent) {
        // Idle leaves the sheet open, isAdded skips dismissal while detached, and the state-loss
        // variant still closes after state is saved.
        if (event !is app.download.events.Idle && isAdded) dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(context: Context): DownloadCertificateDialog {
            // The list order is the order the mapper receives the items.
            val actionList = listOf<LabeledIconItem>(SecondLabeledIconItem.DEFAULT, FirstLabeledIconItem.DEFAULT)
            val pair = Pair("ACTIONS_PARAM", ActionItemsMapper.invoke(context, actionList))
            return DownloadCertificateDialog().apply {
                arguments = bundleOf(
                    pair
                )
            }
        }
    }
}
