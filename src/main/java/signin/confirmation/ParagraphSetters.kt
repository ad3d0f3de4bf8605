package signin.confirmation

import org.dalririx.R
import org.dalririx.signInUp.presentation.views.ConfirmationMailFragment
import app.ui.setVisible

/** Fills the first paragraph of the password recovery confirmation: where the mail went. */
class FirstParagraphTextSetter(private val fragment: ConfirmationMailFragment) : () -> Unit {
    override fun invoke() {
        fragment.emailText?.text = fragment.context?.getString(R.string.confirmation_reset_password_sent, fragment.email.orEmpty())
    }
}

/** Shows the first paragraph once it has faded in. */
class FirstParagraphFadeIn(private val fragment: ConfirmationMailFragment) : () -> Unit {
    override fun invoke() {
        fragment.emailText?.setVisible()
    }
}

/** Fills the second paragraph of the password recovery confirmation: what to do with the mail. */
class SecondParagraphTextSetter(private val fragment: ConfirmationMailFragment) : () -> Unit {
    override fun invoke() {
        fragment.descriptionText?.text = fragment.context?.getString(R.string.confirmation_reset_password_description)
    }
}

/** Shows the second paragraph once it has faded in. */
class SecondParagraphFadeIn(private val fragment: ConfirmationMailFragment) : () -> Unit {
    override fun invoke() {
        fragment.descriptionText?.setVisible()
    }
}
