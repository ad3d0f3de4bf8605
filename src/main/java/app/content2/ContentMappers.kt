package app.content2

import android.content.Context
import app.certificates.ItemWrapper
import app.course4.UserParams
import app.options.ActionItem
import app.paging.Labeled
import app.profile.labels.ProjectRow
import app.social.SocialUser
import comments.model.Project
import user.User2

/**
 * The list builders and mappers of this package, under the holder names their callers use.
 */
object ContentListBuilder {
    /**
     * Appends loadedList to currentList as people rows; the follow buttons show only to a
     * signed-in user.
     */
    fun mergeContent(userName: String, isUserLoggedIn: Boolean, currentList: List<Labeled>, loadedList: List<SocialUser>) =
        contentMerger(userName, isUserLoggedIn, currentList, loadedList)

    fun withoutPlaceholders(rows: List<Labeled>) = rows.withoutPlaceholders()
}

object UserMappers {
    fun mapToUser(project: Project): ProjectRow = mapper(project)
}

object UserSummaryMappers {
    fun userSummaryMapper(user: User2): UserParams = summaryMapper(user)
}

object RenderableMerger {
    fun mergeCertificates(rows: List<Labeled>, certificates: List<ItemWrapper>, completedTag: String): List<Labeled> =
        renderableMerger(rows, certificates, completedTag)
}

object MoreOptionsMapper {
    fun moreOptionsFactory(context: Context): List<ActionItem> = moreOptionsFactory.invoke(context)
}
