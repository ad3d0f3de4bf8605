package alsalor.adapter

import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory
import telvonia.CourseProjectItemDelegate
import telvonia.ProjectClickListener

class DelegateFactory(
    val provider: ProjectClickListener,
) : PageProvider<Labeled> {

    // Only one layout id gets a real delegate, any other falls back to an empty row
    override fun pageAt(index: Int): ViewHolderFactory<Labeled> = when (index) {
        // The matched index is also the delegate's id, and every project row shares the same click
        // provider.
        2131558716 -> CourseProjectItemDelegate(index, provider)
        else -> EmptyRowAdapter(index)
    }
}
