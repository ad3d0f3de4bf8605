/*
 * A RecyclerView that lays tags out left to right and wraps them onto new lines with a
 * FlexboxLayoutManager, adding spacing after each item. setTags wraps each Tag in a TagViewRow and
 * submits the list to the adapter it created in init.
 */
package org.dalririx.tags.view

import ui.list.ItemAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.decoration2.RightSpacingDecoration
import app.ui.setPreventWhenEmpty
import app.ui.submitRenderables
import app.factory.FactoryWrapper
import org.dalririx.R
import app.tag.Tag
import app.tags.TagViewRow
import list.factory.ViewFactory

class TagsViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(
    context,
    attrs,
    defStyleAttr
) {
    init {
        this.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }

        // The md_8dp dimension is truncated to whole pixels for the decoration.
        addItemDecoration(RightSpacingDecoration(resources.getDimension(R.dimen.md_8dp).toInt()))

        // The adapter starts with an empty list and is filled only through setTags.
        adapter = ItemAdapter(mutableListOf(), FactoryWrapper(ViewFactory()))
            .apply {
                setPreventWhenEmpty()
            }
    }


    fun setTags(tags: List<Tag>) {
        // The list keeps the order of the tags given.
        submitRenderables(tags.map { TagViewRow(it) }, null)
    }
}
