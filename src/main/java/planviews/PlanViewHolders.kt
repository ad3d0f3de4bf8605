package planviews

import android.view.ViewGroup
import app.pager.StringItemViewHolderFactory
import org.dalririx.libraries.endless_viewpager.EndLessAdapter

/** A page of the plans carousel: the plan's text, as the endless pager's string pages show it. */
internal fun createPlanViewHolder(parent: ViewGroup, viewType: Int): EndLessAdapter.EndLessViewHolder<Any> =
    StringItemViewHolderFactory(parent, viewType)
