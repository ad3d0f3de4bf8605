package alsalor.bundle

import alsalor.rows.CourseRowDelegate
import alsalor.rows.TitleRowDelegate
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory

/** The rows of a course pack's list: its title, then one row per course of the pack. */
class BundleDelegateFactory : PageProvider<Labeled> {

    // Each layout id is also its delegate's id; any other id falls back to an empty row.
    override fun pageAt(index: Int): ViewHolderFactory<Labeled> = when (index) {
        2131558832 -> TitleRowDelegate(index)
        2131558830 -> CourseRowDelegate(index)
        else -> EmptyRowAdapter(index)
    }
}
