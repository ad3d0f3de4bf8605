package app.comments.ui

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.theme.badges.BadgeStyles
import app.util3.RelativeDateFormatter
import community.fullscreen.CommunityFullScreenViewerParams
import org.dalririx.courses_core.domain.entities.Content
import org.dalririx.community.presentation.view.customviews.FullContentView
import org.dalririx.community.presentation.view.customviews.TranslatedTopicView
import org.dalririx.tags.view.TagView

/** The badge beside an author's name, in the form the comment rows ask for it. */
fun BadgeStyles.pickBadge(isTeacher: Boolean, isPlus: Boolean) = getStyle(isTeacher, isPlus)

/** Opens a post's images full screen, as the rows hand over their images and author. */
fun CommentOptionsListener.showOptions(bundle: Bundle, actionsData: CommunityFullScreenViewerParams) =
    openFullScreenViewer(bundle, actionsData)

/** The holder's position in its adapter, in the call form the comment rows use. */
fun RecyclerView.ViewHolder.adapterPosition(): Int = bindingAdapterPosition

/** The tag's text, read from its text view (R.id.tag_view_text). */
var TagView.text: CharSequence
    get() = findViewById<android.widget.TextView>(org.dalririx.R.id.tag_view_text).text
    set(value) = setText(value)

/**
 * Binds a post's [content] in the language [locale], with [user] receiving the content's taps,
 * [translatedContentView] offering the translation and [spacingSizePx] between the items.
 */
fun FullContentView.bind(
    locale: String?,
    content: List<Content>,
    user: app.ui.bindings2.ProfileActions?,
    translatedContentView: TranslatedTopicView,
    spacingSizePx: Int,
) = bind(locale.orEmpty(), content, user, translatedContentView, spacingSizePx)

/** The holder's position in its adapter when it is read, not when it was bound. */
fun RecyclerView.ViewHolder.currentPosition(): Int = bindingAdapterPosition

/** How long ago [time] was, as the comment rows show it. */
fun RelativeDateFormatter.format(time: Long): String = formatRelativeTime(time)

/** This text followed by [other], in the Java form the rows' lookups use. */
internal fun String.concat(other: String): String = this + other
