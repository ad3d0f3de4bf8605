package app.dispatch3

import android.widget.ProgressBar
import databinding.PrimaryButtonBinding
import org.dalririx.buttons.PrimaryButton

// The primary button's parts under the names this package's purchase branches use.

/** The button's loading spinner. */
internal val PrimaryButtonBinding.loader: ProgressBar get() = primaryButtonProgress

/** Gives the button one of its styles. */
internal fun PrimaryButton.setButtonStyle(buttonStyle: Int) = applyStyle(buttonStyle)
