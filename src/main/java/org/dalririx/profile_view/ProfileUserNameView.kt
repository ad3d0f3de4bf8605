/*
 * Lays out a user name as a wrapping flex row, with one text view per word followed by at most one
 * badge tag. The name, the teacher flag and the plus flag come from XML attributes at construction
 * and can be changed through the setters. Each setter calls refreshViews, which removes every
 * child and rebuilds the row from the current fields. The text appearance is read once and never
 * changes.
 */
package org.dalririx.profile_view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.theme.badges.BadgeStyles
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.AlignSelf
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import org.dalririx.tags.view.TagView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.tag.Tag

class ProfileUserNameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FlexboxLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Resolved from Koin on first use; refreshViews reads it during init when a badge is needed,
     * so Koin must already be running when the view is built.
     */
    private val tagGenerator: BadgeStyles by inject()

    private var userName: String? = null

    private var isTeacher: Boolean = false

    private var isPlus: Boolean = false

    private val textStyle: Int

    init {
        val attributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ProfileUserNameView, 0, 0)
        try {
            userName = attributes.getString(R.styleable.ProfileUserNameView_userNameText)
            isTeacher = attributes.getBoolean(R.styleable.ProfileUserNameView_isTeacher, false)
            isPlus = attributes.getBoolean(R.styleable.ProfileUserNameView_isPlus, false)
            // Falls back to Headline3 when btStyle is absent; it has to be set before refreshViews
            // below, which builds the text views with it.
            textStyle = attributes.getResourceId(
                R.styleable.ProfileUserNameView_btStyle,
                R.style.TextAppearance_Headline3
            )
            refreshViews()
        } finally {
            attributes.recycle()
        }
        flexWrap = FlexWrap.WRAP
        alignItems = AlignItems.CENTER
        alignContent = AlignContent.FLEX_START
    }

    fun setIsPlus(isPlus: Boolean) {
        this.isPlus = isPlus
        refreshViews()
    }

    fun setIsTeacher(isTeacher: Boolean) {
        this.isTeacher = isTeacher
        refreshViews()
    }

    fun setUserName(userName: String?) {
        this.userName = userName
        refreshViews()
    }

    /**
     * Appends after whatever is already shown; refreshViews removes every child first, so a tag
     * added from outside is lost on the next setter call.
     */
    fun addTag(tag: Tag) {
        val tagView = TagView(context)
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.marginEnd = resources.getDimension(R.dimen.small).toInt()
        tagView.setTagStyle(tag)
        addView(tagView, lp)
    }

    fun refreshViews() {
        removeAllViews()

        // One text view per word so the name can wrap between words
        this.userName?.let { name ->
            val nameList =
                if (name.trim().contains(" ")) name.split(" ") else listOf(name)
            // Splitting "Ann  Lee" gives Ann, an empty piece and Lee, and the empty piece is
            // skipped. A name like " Ann" has no inner space after trimming, so it stays one
            // untrimmed piece.
            nameList.forEach {
                if (it.isEmpty()) return@forEach
                val textView = TextView(context, null, 0, textStyle)
                val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                textView.setPadding(0, 0, 0, resources.getDimension(R.dimen.tiny).toInt())
                lp.marginEnd = resources.getDimension(R.dimen.small).toInt()
                lp.alignSelf = AlignSelf.CENTER
                textView.text = it
                textView.includeFontPadding = false
                addView(textView, lp)
            }
        }


        when {
            // The first true branch wins, so a teacher shows only the blue badge even when isPlus
            // is set; with neither flag set, no badge is added.
            this.isTeacher -> {
                addTag(tagGenerator.blueBadge)
            }
            this.isPlus -> {
                addTag(tagGenerator.gradientPlusBadge)
            }
        }
    }
}
