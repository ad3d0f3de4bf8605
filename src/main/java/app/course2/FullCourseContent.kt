/*
 * Holds one course's content tree as nullable values, typed as Apollo fragment data through the
 * CourseInfoData alias. The root carries course metadata, its own units and final project, and a
 * list of nested courses. Each nested course repeats that shape through a parallel set of numbered
 * types such as Course2, CourseUnit1, FinalProject1 and Teacher2. Units hold lessons, tasks,
 * resources and files, and lessons and final projects reach a VideoItemFragment through one of
 * four VideoItem wrappers. Every property is a val and there is no shared state or call order, and
 * each hand-written toString calls its children's toString to print the whole tree.
 */
package app.course2

import com.apollographql.apollo3.api.Fragment.Data as CourseInfoData

/**
 * Every property is nullable, so callers must null-check at each level, and a null list is not the
 * same as an empty one. The data class supplies equals, hashCode, copy and componentN over all
 * twenty constructor properties, including the nested trees.
 */
data class FullCourseContent(
    val id: String?,
    val title: String?,
    val isBasic: Boolean?,
    val specialization: Boolean?,
    val guidedProject: Boolean?,
    val url: String?,
    val supportsDubbing: Boolean?,
    val coverColor: String?,
    val purchasedByUser: Boolean?,
    val startsAt: Int?,
    val language: String?,
    val mainCategory: MainCategory?,
    val teacher: Teacher3?,
    val teachers: List<Teacher1>?,
    val openForPlusV2Until: Int?,
    val cover: Cover?,
    val loggedHomeCover: LoggedHomeCover?,
    val courseUnits: List<CourseUnit2>?,
    val finalProject: FinalProject2?,
    val courses: List<Course2>?
) : CourseInfoData
{
    // Properties are listed in declaration order. Templates render null as the text null and lists
    // through their own toString, so two units print as courseUnits=[CourseUnit(...),
    // CourseUnit(...)], and the entire tree, bodies included, ends up in one string.
    override fun toString(): String {
        return "FullCourseContent(id=$id, title=$title, isBasic=$isBasic, specialization=$specialization, guidedProject=$guidedProject, url=$url, supportsDubbing=$supportsDubbing, coverColor=$coverColor, purchasedByUser=$purchasedByUser, startsAt=$startsAt, language=$language, mainCategory=$mainCategory, teacher=$teacher, teachers=$teachers, openForPlusV2Until=$openForPlusV2Until, cover=$cover, loggedHomeCover=$loggedHomeCover, courseUnits=$courseUnits, finalProject=$finalProject, courses=$courses)"
    }


    // Nested course inside courses, with the root's course fields but the numbered child types.
    // Its units are CourseUnit1, and because data class equals also checks the class, they never
    // equal a root CourseUnit2 holding identical values.
    data class Course2(
        val id: String?,
        val title: String?,
        val isBasic: Boolean?,
        val url: String?,
        val coverColor: String?,
        val teacher: Teacher2?,
        val cover: Cover1?,
        val loggedHomeCover: LoggedHomeCover1?,
        val courseUnits: List<CourseUnit1>?,
        val finalProject: FinalProject1?
    ){

        /**
         * Printed under the label Course rather than Course2, so nested courses appear in output
         * as Course(.
         */
        override fun toString(): String {
            return "Course(id=$id, title=$title, isBasic=$isBasic, url=$url, coverColor=$coverColor, teacher=$teacher, cover=$cover, loggedHomeCover=$loggedHomeCover, courseUnits=$courseUnits, finalProject=$finalProject)"
        }

    }

    // File attached to a root-level CourseUnit2.
    data class CourseFile(
        val id: String?,
        val title: String?,
        val body: String?,
        val url: String?
    ){

        override fun toString(): String {
            return "CourseFile(id=$id, title=$title, body=$body, url=$url)"
        }

    }

    // Same fields as CourseFile, kept as its own type so CourseUnit1 lists stay typed apart from
    // CourseUnit2 lists.
    data class CourseFile1(
        val id: String?,
        val title: String?,
        val body: String?,
        val url: String?
    ){

        override fun toString(): String {
            return "CourseFile1(id=$id, title=$title, body=$body, url=$url)"
        }

    }

    // Lesson in a root unit. videoItem may be null, but a present wrapper always has a non-null
    // typename and fragment.
    data class CourseLesson(
        val id: String?,
        val title: String?,
        val body: String?,
        val isPublic: Boolean?,
        val videoItem: VideoItem4?
    ){

        override fun toString(): String {
            return "CourseLesson(id=$id, title=$title, body=$body, isPublic=$isPublic, videoItem=$videoItem)"
        }

    }

    // Nested-course counterpart of CourseLesson that differs only in wrapping its video as
    // VideoItem2.
    data class CourseLesson1(
        val id: String?,
        val title: String?,
        val body: String?,
        val isPublic: Boolean?,
        val videoItem: VideoItem2?
    ){

        override fun toString(): String {
            return "CourseLesson1(id=$id, title=$title, body=$body, isPublic=$isPublic, videoItem=$videoItem)"
        }

    }

    // bodyHtml is held as plain text. Nothing here parses or escapes it, and toString prints it
    // verbatim.
    data class CourseResource(
        val id: String?,
        val title: String?,
        val bodyHtml: String?
    ){

        override fun toString(): String {
            return "CourseResource(id=$id, title=$title, bodyHtml=$bodyHtml)"
        }

    }

    data class CourseResource1(
        val id: String?,
        val title: String?,
        val bodyHtml: String?
    ){

        override fun toString(): String {
            return "CourseResource1(id=$id, title=$title, bodyHtml=$bodyHtml)"
        }

    }

    // practiceNumber is a String while topicId is an Int. Sorting tasks by practice number is
    // therefore textual, so "10" comes before "9".
    data class CourseTask(
        val id: String?,
        val title: String?,
        val body: String?,
        val isExercise: Boolean?,
        val practiceNumber: String?,
        val topicId: Int?,
        val completedByUser: Boolean?
    ){

        override fun toString(): String {
            return "CourseTask(id=$id, title=$title, body=$body, isExercise=$isExercise, practiceNumber=$practiceNumber, topicId=$topicId, completedByUser=$completedByUser)"
        }

    }

    // Same field set as CourseTask, used by units of nested courses.
    data class CourseTask1(
        val id: String?,
        val title: String?,
        val body: String?,
        val isExercise: Boolean?,
        val practiceNumber: String?,
        val topicId: Int?,
        val completedByUser: Boolean?
    ){

        override fun toString(): String {
            return "CourseTask1(id=$id, title=$title, body=$body, isExercise=$isExercise, practiceNumber=$practiceNumber, topicId=$topicId, completedByUser=$completedByUser)"
        }

    }

    // Root unit with four child lists, each of which can be null or empty on its own. Nothing here
    // sorts, so each list keeps the order it was built with.
    data class CourseUnit2(
        val id: String?,
        val title: String?,
        val body: String?,
        val completedByUser: Boolean?,
        val courseLessons: List<CourseLesson>?,
        val courseTasks: List<CourseTask>?,
        val courseResources: List<CourseResource>?,
        val courseFiles: List<CourseFile>?
    ){

        /**
         * Labelled CourseUnit, without the 2, in the printed text.
         */
        override fun toString(): String {
            return "CourseUnit(id=$id, title=$title, body=$body, completedByUser=$completedByUser, courseLessons=$courseLessons, courseTasks=$courseTasks, courseResources=$courseResources, courseFiles=$courseFiles)"
        }

    }

    data class CourseUnit1(
        val id: String?,
        val title: String?,
        val body: String?,
        val completedByUser: Boolean?,
        val courseLessons: List<CourseLesson1>?,
        val courseTasks: List<CourseTask1>?,
        val courseResources: List<CourseResource1>?,
        val courseFiles: List<CourseFile1>?
    ){

        override fun toString(): String {
            return "CourseUnit1(id=$id, title=$title, body=$body, completedByUser=$completedByUser, courseLessons=$courseLessons, courseTasks=$courseTasks, courseResources=$courseResources, courseFiles=$courseFiles)"
        }

    }

    // Image URLs in a list whose elements cannot be null. Cover(listOf("a", "b")) prints as
    // Cover(imgproxyUrl=[a, b]), and a null list prints as Cover(imgproxyUrl=null).
    data class Cover(
        val imgproxyUrl: List<String>?
    ){

        override fun toString(): String {
            return "Cover(imgproxyUrl=$imgproxyUrl)"
        }

    }

    data class Cover1(
        val imgproxyUrl: List<String>?
    ){

        override fun toString(): String {
            return "Cover1(imgproxyUrl=$imgproxyUrl)"
        }

    }

    // Final project of the root course, with its video wrapped as VideoItem1. Nested courses use
    // FinalProject1 with VideoItem3 instead.
    data class FinalProject2(
        val id: String?,
        val title: String?,
        val body: String?,
        val videoItem: VideoItem1?
    ){

        /**
         * Printed as FinalProject, without the 2.
         */
        override fun toString(): String {
            return "FinalProject(id=$id, title=$title, body=$body, videoItem=$videoItem)"
        }

    }

    data class FinalProject1(
        val id: String?,
        val title: String?,
        val body: String?,
        val videoItem: VideoItem3?
    ){

        override fun toString(): String {
            return "FinalProject1(id=$id, title=$title, body=$body, videoItem=$videoItem)"
        }

    }

    // Same single-list shape as Cover but a distinct type, so a Cover and a LoggedHomeCover
    // holding the same URLs are not equal.
    data class LoggedHomeCover(
        val imgproxyUrl: List<String>?
    ){

        override fun toString(): String {
            return "LoggedHomeCover(imgproxyUrl=$imgproxyUrl)"
        }

    }

    data class LoggedHomeCover1(
        val imgproxyUrl: List<String>?
    ){

        override fun toString(): String {
            return "LoggedHomeCover1(imgproxyUrl=$imgproxyUrl)"
        }

    }

    // Only the category id is held here.
    data class MainCategory(
        val id: String?
    ){

        override fun toString(): String {
            return "MainCategory(id=$id)"
        }

    }

    // Single teacher of the root course. Its avatar list forbids null elements, unlike the lists
    // in Teacher1 and Teacher2.
    data class Teacher3(
        val id: String?,
        val fullNameOrPermalink: String?,
        val seekingThisJob: String?,
        val avatarImgproxyUrl: List<String>?
    ){

        /**
         * Printed under the label Teacher.
         */
        override fun toString(): String {
            return "Teacher(id=$id, fullNameOrPermalink=$fullNameOrPermalink, seekingThisJob=$seekingThisJob, avatarImgproxyUrl=$avatarImgproxyUrl)"
        }

    }

    // Entry in the root teachers list. Both avatar lists may contain null elements, so each URL
    // needs a null check before use.
    data class Teacher1(
        val id: String?,
        val aboutMe: String?,
        val descriptionMd: String?,
        val fullNameOrPermalink: String?,
        val avatarUrl: List<String?>?,
        val avatarImgproxyUrl: List<String?>?
    ) {

        override fun toString(): String {
            return "Teacher1(id=$id, aboutMe=$aboutMe, descriptionMd=$descriptionMd, fullNameOrPermalink=$fullNameOrPermalink, avatarUrl=$avatarUrl, avatarImgproxyUrl=$avatarImgproxyUrl)"
        }

    }

    // Teacher of a nested course, with the same fields as Teacher3 except that avatar entries may
    // be null.
    data class Teacher2(
        val id: String?,
        val fullNameOrPermalink: String?,
        val seekingThisJob: String?,
        val avatarImgproxyUrl: List<String?>?
    )
    {

        override fun toString(): String {
            return "Teacher2(id=$id, fullNameOrPermalink=$fullNameOrPermalink, seekingThisJob=$seekingThisJob, avatarImgproxyUrl=$avatarImgproxyUrl)"
        }

    }

    // Wraps the shared VideoItemFragment together with its typename, and both are required. A
    // lesson without video therefore takes videoItem = null, never a half-filled wrapper.
    data class VideoItem4(
        val typename: String,
        val videoItemFragment: VideoItemFragment
    ){

        /**
         * Prints the property typename under the key __typename and the class as VideoItem,
         * without the 4.
         */
        override fun toString(): String {
            return "VideoItem(__typename=$typename, videoItemFragment=$videoItemFragment)"
        }

    }

    // Video wrapper used only by the root FinalProject2.
    data class VideoItem1(
        val typename: String,
        val videoItemFragment: VideoItemFragment
    ){

        override fun toString(): String {
            return "VideoItem1(__typename=$typename, videoItemFragment=$videoItemFragment)"
        }

    }

    // Video wrapper used only by CourseLesson1 in nested-course units.
    data class VideoItem2(
        val typename: String,
        val videoItemFragment: VideoItemFragment
    ){

        override fun toString(): String {
            return "VideoItem2(__typename=$typename, videoItemFragment=$videoItemFragment)"
        }

    }

    // Video wrapper used only by FinalProject1 of nested courses.
    data class VideoItem3(
        val typename: String,
        val videoItemFragment: VideoItemFragment
    ){

        override fun toString(): String {
            return "VideoItem3(__typename=$typename, videoItemFragment=$videoItemFragment)"
        }

    }
}
