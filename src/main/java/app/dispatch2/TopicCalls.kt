package app.dispatch2

import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.ListScreenBinding
import org.dalririx.base.presentation.exception.NullBindingException

/** The screen's root, read while the screen's binding is set (between onCreate and onDestroy). */
internal val ListScreenBinding?.root: ConstraintLayout
    get() = (this ?: throw NullBindingException).root
