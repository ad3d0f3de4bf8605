package callbacks

import androidx.lifecycle.Observer
import extensions.hide
import extensions.show
import org.dalririx.billing.presentation.dialogs.ProPlusPurchaseDialog

/**
 * The Pro+ purchase sheet's reactions to its view model, by kind: 0 gets the credit balance and
 * shows the credit part while a credit is left, else the error state; 1 gets the loading flag and
 * shows the progress while it is set.
 */
class ViewModelObserver(val dialog: ProPlusPurchaseDialog, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val binding = dialog.binding ?: return
        if (kind == 0) {
            if ((value as Int) > ProPlusPurchaseDialog.ZERO) binding.proPlusCreditWrapper.show() else dialog.showErrorState()
            return
        }
        if (value as Boolean) binding.proPlusLoadingProgress.show() else binding.proPlusLoadingProgress.hide()
    }
}
