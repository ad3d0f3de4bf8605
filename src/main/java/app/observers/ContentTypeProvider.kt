package app.observers

import androidx.fragment.app.Fragment

/** The category of the course a dialog is about ([kind] 13): its CATEGORY_ID argument, 0 when absent. */
class ContentTypeProvider(private val fragment: Fragment, private val kind: Int) : () -> Int {
    override fun invoke(): Int = fragment.arguments?.getInt("CATEGORY_ID") ?: 0
}
