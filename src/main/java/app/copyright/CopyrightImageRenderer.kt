package app.copyright

import android.view.ViewGroup
import app.paging.Labeled
import app.profile.labels.CopyRightViewHolder
import app.viewholder4.ViewHolderFactory
import org.dalririx.R

/**
 * Builds the rows of the image credits list: two credited images a row (list_copyright).
 */
class CopyrightImageRenderer : ViewHolderFactory<Labeled>(R.layout.list_copyright) {
    override fun createViewHolder(viewGroup: ViewGroup) = CopyRightViewHolder(inflate2(viewGroup))
}
