/*
 * Builds the course content entities from arguments named the way the full-content mappers name
 * them. Each function passes its values straight to the entity's own constructor under the
 * entity's field names. No value is checked, changed or defaulted, so a null argument stays null
 * in the entity.
 */
package app.course.mapping2

import org.dalririx.courses_core.domain.entities.CourseContent
import org.dalririx.courses_core.domain.entities.CourseUnit
import org.dalririx.courses_core.domain.entities.FinalProject
import org.dalririx.courses_core.domain.entities.Lesson
import org.dalririx.courses_core.domain.entities.Resource
import org.dalririx.courses_core.domain.entities.ResourceFile
import org.dalririx.courses_core.domain.entities.Task
import org.dalririx.courses_core.domain.entities.Teacher
import org.dalririx.courses_core.domain.entities.VideoItem

/*
 * The course content entities under the names the full-content mappers (CourseMappers3) give
 * their fields: description is each entity's body, bodyHtml a resource's body, completedByUser a
 * task's completedByTheUser, videoItemSummary a lesson's video and currentUnitId the content's id.
 */

fun CourseUnit(
    id: Int,
    title: String?,
    description: String?,
    completedByUser: Boolean?,
    lessons: List<Lesson>?,
    tasks: List<Task>?,
    resources: List<Resource>?,
    files: List<ResourceFile>?
): CourseUnit = CourseUnit(
    id = id,
    title = title,
    body = description,
    completedByUser = completedByUser,
    lessons = lessons,
    tasks = tasks,
    resources = resources,
    files = files
)

/**
 * The lesson's video goes into its videoItem field, and isPublic is kept as given, null included.
 */
fun Lesson(id: Int, title: String?, description: String?, isPublic: Boolean?, videoItemSummary: VideoItem?): Lesson =
    Lesson(id = id, title = title, body = description, isPublic = isPublic, videoItem = videoItemSummary)

/**
 * completedByUser is stored as completedByTheUser, practiceNumber stays a String and topicId may
 * be null.
 */
fun Task(
    id: Int,
    title: String?,
    description: String?,
    isExercise: Boolean?,
    practiceNumber: String?,
    completedByUser: Boolean?,
    topicId: Int?
): Task = Task(
    id = id,
    title = title,
    body = description,
    isExercise = isExercise,
    practiceNumber = practiceNumber,
    completedByTheUser = completedByUser,
    topicId = topicId
)

/**
 * bodyHtml fills the same body field that the other factories fill from description.
 */
fun Resource(id: Int, title: String?, bodyHtml: String?): Resource = Resource(id = id, title = title, body = bodyHtml)

/**
 * A file keeps its url alongside the body filled from description.
 */
fun ResourceFile(id: Int, title: String?, description: String?, url: String?): ResourceFile =
    ResourceFile(id = id, title = title, body = description, url = url)

/**
 * The id passed as currentUnitId becomes the content's own id, not a unit's; for example,
 * currentUnitId 7 gives a CourseContent with id 7 whatever units holds.
 */
fun CourseContent(currentUnitId: Int, units: List<CourseUnit>?, finalProject: FinalProject?): CourseContent =
    CourseContent(id = currentUnitId, units = units, finalProject = finalProject)

fun FinalProject(id: Int, title: String?, description: String?, videoItem: VideoItem?): FinalProject =
    FinalProject(id = id, title = title, body = description, videoItem = videoItem)

/** A teacher under the full-content mapper's names: the job they seek is their occupation. */
fun Teacher(id: String?, fullName: String, avatarUrl: String?, seekingThisJob: String?): Teacher =
    Teacher(id = id, fullNameOrPermalink = fullName, avatar = avatarUrl, occupation = seekingThisJob)
