/*
 * Shows a project's comments as one row of the viewer list: the row carries the child comment rows
 * and the total count, and its holder hosts a nested RecyclerView that lists those children. Each
 * holder sets up the nested list once in init, and each bind updates the count label, the
 * see-comments link and the nested list's contents.
 */
package app.projectviewer

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.R
import app.databinding.ProjectViewerCommentsBinding
import app.decoration2.BottomSpacingDecoration
import app.factory.FactoryWrapper
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import app.ui.clearItemDecorations
import app.ui.prepareForRecyclerView
import app.ui.submitRenderables
import ui.list.ItemAdapter
import adapters.SecondaryViewHolderFactory
import adapters.CommentRowListener
import callbacks.CommentCardListener
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectViewerCommentsRow(
    val childRenderables: List<Labeled>,
    val commentsCount: Int,
    val isAuthenticated: Boolean

    ) : Labeled {
    override val id: Int
        get() = R.layout.view_item_comments
    /**
     * Adds the sum of the children's hashes to the data-class hash, so a change in any child
     * changes the result.
     */
    override fun getItemHash(): Int =
        hashCode() + childRenderables.sumOf { it.hashCode() }
    /**
     * Returns the first child's title, or DEFAULT when there are no children.
     */
    override val title: String
        get() = childRenderables.firstOrNull()?.title ?: "DEFAULT"

    class CommentsDelegate(
        @LayoutRes layout: Int,
        private val projectListener: CommentRowListener,
        private val commentListener: CommentCardListener
    ) : ViewHolderFactory<Labeled>(layout) {
        override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
            return CommentsViewHolder(
                inflate(parent),
                projectListener,
                commentListener
            )
        }
    }

    class CommentsViewHolder(
        view: View,
        private val projectListener: CommentRowListener,
        private val commentListener: CommentCardListener
    ) : BaseViewHolder<Identifiable>(view) {
        private val binding = ProjectViewerCommentsBinding.bind(view)

        /**
         * Runs once per holder, so bind only swaps data while the adapter, animator and
         * decorations stay in place.
         */
        init {
            with(binding) {
                rvProjectComments.clearItemDecorations()
                rvProjectComments.layoutManager =
                    LinearLayoutManager(rvProjectComments.context, LinearLayoutManager.VERTICAL, false)
                // The adapter starts empty and gets its rows from submitRenderables in bindItem;
                // its cells are built by SecondaryViewHolderFactory with the project listener.
                val adapter = ItemAdapter(
                    ArrayList(),
                    FactoryWrapper(
                        SecondaryViewHolderFactory(
                            commentRowListener = projectListener
                        )
                    )
                )
                adapter.prepareForRecyclerView()
                rvProjectComments.adapter = adapter
                //required to avoid blinking when calling notifyDataChanged
                rvProjectComments.itemAnimator =
                    (rvProjectComments.itemAnimator as? SimpleItemAnimator)?.apply {
                        // This runs only for a SimpleItemAnimator; with any other animator the
                        // cast yields null, and the list is then left with no animator at all.
                        supportsChangeAnimations = false
                    }
                rvProjectComments.addItemDecoration(
                    BottomSpacingDecoration(rvProjectComments.resources.getDimension(R.dimen.bottom_padding_comments).toInt(), false)
                )

                tvSeeComments.setOnClickListener {
                    projectListener.onSeeCommentsClick()
                }
            }
        }

        override fun bindItem(row: Identifiable) {
            row as ProjectViewerCommentsRow
            with(binding) {
                val commentsCount = row.commentsCount
                // Exactly one comment uses the singular string; every other count, zero included,
                // is formatted into the plural string.
                commentCount.text =
                    if (commentsCount == 1) binding.root.context.getString(R.string.comment) else binding.root.context.getString(
                        R.string.comments,
                        commentsCount.toString()
                    )
                // The link is hidden for counts 0 to 2 and shown otherwise, so a count of 3 shows
                // it and a count of 2 hides it.
                tvSeeComments.isVisible = commentsCount !in 0..2
                rvProjectComments.submitRenderables(row.childRenderables)
            }
        }
    }
}
