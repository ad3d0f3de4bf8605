package alsalor.bundle

import alsalor.rows.CourseRowDelegate
import alsalor.rows.TitleRowDelegate
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory
import org.dalririx.R

/** The rows of a course pack's list: its title, then one row per course of the pack. */
class BundleDelegateFactory : PageProvider<Labeled> {

    // Each layout id is also its delegate's id; any other id falls back to an empty row.
    override fun pageAt(viewType: Int): ViewHolderFactory<Labeled> = when (viewType) {
        R.layout.row_alsalor_bundle_title -> TitleRowDelegate(viewType)
        R.layout.row_alsalor_bundle_course -> CourseRowDelegate(viewType)
        else -> EmptyRowAdapter(viewType)
    }
}
