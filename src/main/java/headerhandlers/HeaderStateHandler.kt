package headerhandlers

import landingstates.HeaderColors
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity

/** Gives the landing header the background of its state. [kind] is the landing's branch id (2). */
class HeaderStateHandler(private val activity: MiveRoActivity, private val kind: Int) : (HeaderColors) -> Unit {
    override fun invoke(value: HeaderColors) = activity.setHeaderBackground(value)
}
