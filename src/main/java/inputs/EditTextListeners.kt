package inputs

import android.view.View
import org.dalririx.signInUp.presentation.customViews.CustomEditTextPassword

/** Listeners for the app's text inputs. */
object EditTextListeners {

    /**
     * The keyboard's action key [imeAction] on [input] runs [onAction], then clicks [submitButton]
     * when there is one. Other action keys keep their default handling.
     */
    @JvmStatic
    fun attach(input: CustomEditTextPassword, submitButton: View?, onAction: () -> Unit, imeAction: Int) {
        val editText = input.password ?: return
        editText.imeOptions = imeAction
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != imeAction) return@setOnEditorActionListener false
            onAction()
            submitButton?.performClick()
            true
        }
    }
}
