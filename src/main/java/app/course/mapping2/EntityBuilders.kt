package app.course.mapping2

import org.dalririx.courses_core.domain.entities.FinalProject
import org.dalririx.courses_core.domain.entities.Lesson
import org.dalririx.courses_core.domain.entities.Review
import org.dalririx.courses_core.domain.entities.Software
import org.dalririx.courses_core.domain.entities.User
import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.persistence.persistence.entities.TitleRealm

// The course entities under the field names this package's response mappers build them with.

/** A software with its 100x100 icon. */
internal fun Software(name: String?, image100x100: String?) = Software(name = name, icon = image100x100)

/** A final project with its video [item]. */
internal fun FinalProject(title: String?, body: String?, item: VideoItem?) =
    FinalProject(title = title, body = body, videoItem = item)

/** A lesson with its video [item]. */
internal fun Lesson(id: Int, title: String?, body: String?, item: VideoItem?) =
    Lesson(id = id, title = title, body = body, videoItem = item)

/** A review: its [comment] text, when it was written, its author and whether the author voted the course up. */
internal fun Review(comment: String?, commentDate: Int?, user: User?, upVotesCount: Boolean?) =
    Review(body = comment, createdAt = commentDate, user = user, voteUp = upVotesCount)

/** A review's author: avatar, [name] and id. */
internal fun User(avatarUrl: String?, name: String?, id: String?) =
    User(avatarUrl = avatarUrl, fullNameOrPermalink = name, id = id)

/** A course title stored in each language, by the language tags of the translated title. */
internal fun TitleRealm(
    id: Int,
    titleES: String?,
    titleEN: String?,
    titlePT: String?,
    titleDE: String?,
    titleFR: String?,
    titleIT: String?,
    titlePL: String?,
    titleNL: String?,
) = TitleRealm(id = id, es = titleES, en = titleEN, pt = titlePT, de = titleDE, fr = titleFR, it = titleIT, pl = titlePL, nl = titleNL)
