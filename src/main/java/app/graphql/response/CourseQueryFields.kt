package app.graphql.response

import app.graphql.AttachmentType
import app.graphql.BooleanScalarType
import app.graphql.CategoryType
import app.graphql.CourseExerciseType
import app.graphql.CourseFileType
import app.graphql.CourseLessonType
import app.graphql.CourseResourceType
import app.graphql.CourseTaskType
import app.graphql.CourseType
import app.graphql.CourseUnitType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.TeacherType
import app.graphql.UserType
import app.graphql.VideoItemType
import P3.p_2
import P3.q_2
import P3.r_2
import P3.v_2

/**
 * Selection lists for course queries. Initializers run top to bottom, so a list must be declared
 * after every list it nests. For the same reason, nesting can never loop back on itself.
 */
object CourseQueryFields {
    @JvmField
    val categoryFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
    )

    /**
     * Teacher shape for the root course. teacherSummaryFields holds the same four fields for the
     * nested courses list.
     */
    @JvmField
    val teacherFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("fullNameOrPermalink", StringScalarType.type).a(),
        p_2.a_2("seekingThisJob", StringScalarType.type).a(),
        p_2.a_2("avatarImgproxyUrl", r_2.a(r_2.b(StringScalarType.type))).a(),
    )

    /**
     * Per-teacher shape for the teachers list. It adds the profile text and avatarUrl next to
     * avatarImgproxyUrl.
     */
    @JvmField
    val teachersFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("aboutMe", StringScalarType.type).a(),
        p_2.a_2("descriptionMd", StringScalarType.type).a(),
        p_2.a_2("fullNameOrPermalink", StringScalarType.type).a(),
        p_2.a_2("avatarUrl", r_2.a(r_2.b(StringScalarType.type))).a(),
        p_2.a_2("avatarImgproxyUrl", r_2.a(r_2.b(StringScalarType.type))).a(),
    )

    /**
     * This list has the same single field as loggedHomeCoverFields, coverImageFields and
     * loggedHomeImageFields. Each is a separate list, so editing one leaves the other cover
     * selections unchanged.
     */
    @JvmField
    val coverFields: List<v_2> = listOf(
        p_2.a_2("imgproxyUrl", r_2.a(r_2.b(StringScalarType.type))).a(),
    )

    @JvmField
    val loggedHomeCoverFields: List<v_2> = listOf(
        p_2.a_2("imgproxyUrl", r_2.a(r_2.b(StringScalarType.type))).a(),
    )

    /**
     * __typename comes first so every object reports its concrete type. The "VideoItem" branch
     * fields come back only when that type is VideoItem; any other type returns just __typename.
     */
    @JvmField
    val videoItemFields: List<v_2> = listOf(
        p_2.a_2("__typename", r_2.b(StringScalarType.type)).a(),
        q_2.a_2("VideoItem", listOf("VideoItem"))
            .apply { b(VideoItemFragmentFields.videoItemFields) }.a(),
    )

    /**
     * Lesson shape for units of the root course. It has the same fields as publicLessonFields; the
     * two differ only in the list used under videoItem.
     */
    @JvmField
    val lessonFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("title", StringScalarType.type).a(),
        p_2.a_2("body", StringScalarType.type).a(),
        p_2.a_2("isPublic", BooleanScalarType.type).a(),
        p_2.a_2("videoItem", VideoItemType.type)
            .apply { f = videoItemFields }.a(),
    )

    /**
     * Same fields as exerciseListFields. practiceNumber is read as a string, while topicId is read
     * as an integer.
     */
    @JvmField
    val exerciseFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("title", StringScalarType.type).a(),
        p_2.a_2("body", StringScalarType.type).a(),
        p_2.a_2("isExercise", BooleanScalarType.type).a(),
        p_2.a_2("practiceNumber", StringScalarType.type).a(),
        p_2.a_2("topicId", IntScalarType.type).a(),
        p_2.a_2("completedByUser", BooleanScalarType.type).a(),
    )

    @JvmField
    val resourceFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("title", StringScalarType.type).a(),
        p_2.a_2("bodyHtml", StringScalarType.type).a(),
    )

    @JvmField
    val fileFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("title", StringScalarType.type).a(),
        p_2.a_2("body", StringScalarType.type).a(),
        p_2.a_2("url", StringScalarType.type).a(),
    )

    /**
     * Unit shape for courseUnits of the root course. courseUnitsFields has the same field names
     * but uses publicLessonFields for courseLessons. Every child list here must stay declared
     * above.
     */
    @JvmField
    val unitContentFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("title", StringScalarType.type).a(),
        p_2.a_2("body", StringScalarType.type).a(),
        p_2.a_2("completedByUser", BooleanScalarType.type).a(),
        p_2.a_2("courseLessons", r_2.a(r_2.b(CourseLessonType.type)))
            .apply { f = lessonFields }.a(),
        p_2.a_2("courseTasks", r_2.a(r_2.b(CourseTaskType.type)))
            .apply { f = exerciseFields }.a(),
        p_2.a_2("courseResources", r_2.a(r_2.b(CourseResourceType.type)))
            .apply { f = resourceFields }.a(),
        p_2.a_2("courseFiles", r_2.a(r_2.b(CourseFileType.type)))
            .apply { f = fileFields }.a(),
    )

    @JvmField
    val coverImageFields: List<v_2> = listOf(
        p_2.a_2("imgproxyUrl", r_2.a(r_2.b(StringScalarType.type))).a(),
    )

    @JvmField
    val loggedHomeImageFields: List<v_2> = listOf(
        p_2.a_2("imgproxyUrl", r_2.a(r_2.b(StringScalarType.type))).a(),
    )

    /**
     * Same four fields as teacherFields, used for the teacher of each nested course.
     */
    @JvmField
    val teacherSummaryFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("fullNameOrPermalink", StringScalarType.type).a(),
        p_2.a_2("seekingThisJob", StringScalarType.type).a(),
        p_2.a_2("avatarImgproxyUrl", r_2.a(r_2.b(StringScalarType.type))).a(),
    )

    /**
     * Same entries as videoItemableListFields and unitVideoListFields. Each path keeps its own
     * list.
     */
    @JvmField
    val videoItemableFields: List<v_2> = listOf(
        p_2.a_2("__typename", r_2.b(StringScalarType.type)).a(),
        q_2.a_2("VideoItem", listOf("VideoItem"))
            .apply { c = VideoItemFragmentFields.videoItemFields }.a(),
    )

    /**
     * finalProject of the root course. Unlike the lesson lists, it does not select isPublic.
     * finalProjectFields carries the same fields for nested courses.
     */
    @JvmField
    val lessonVideoFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("title", StringScalarType.type).a(),
        p_2.a_2("body", StringScalarType.type).a(),
        p_2.a_2("videoItem", VideoItemType.type)
            .apply { f = videoItemableFields }.a(),
    )

    @JvmField
    val videoItemableListFields: List<v_2> = listOf(
        p_2.a_2("__typename", r_2.b(StringScalarType.type)).a(),
        q_2.a_2("VideoItem", listOf("VideoItem"))
            .apply { c = VideoItemFragmentFields.videoItemFields }.a(),
    )

    @JvmField
    val publicLessonFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("title", StringScalarType.type).a(),
        p_2.a_2("body", StringScalarType.type).a(),
        p_2.a_2("isPublic", BooleanScalarType.type).a(),
        p_2.a_2("videoItem", VideoItemType.type)
            .apply { f = videoItemableListFields }.a(),
    )

    @JvmField
    val exerciseListFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("title", StringScalarType.type).a(),
        p_2.a_2("body", StringScalarType.type).a(),
        p_2.a_2("isExercise", BooleanScalarType.type).a(),
        p_2.a_2("practiceNumber", StringScalarType.type).a(),
        p_2.a_2("topicId", IntScalarType.type).a(),
        p_2.a_2("completedByUser", BooleanScalarType.type).a(),
    )

    @JvmField
    val resourceListFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("title", StringScalarType.type).a(),
        p_2.a_2("bodyHtml", StringScalarType.type).a(),
    )

    @JvmField
    val fileListFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("title", StringScalarType.type).a(),
        p_2.a_2("body", StringScalarType.type).a(),
        p_2.a_2("url", StringScalarType.type).a(),
    )

    /**
     * Units of each nested course, with the same field names as unitContentFields.
     */
    @JvmField
    val courseUnitsFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("title", StringScalarType.type).a(),
        p_2.a_2("body", StringScalarType.type).a(),
        p_2.a_2("completedByUser", BooleanScalarType.type).a(),
        p_2.a_2("courseLessons", r_2.a(r_2.b(CourseLessonType.type)))
            .apply { f = publicLessonFields }.a(),
        p_2.a_2("courseTasks", r_2.a(r_2.b(CourseTaskType.type)))
            .apply { f = exerciseListFields }.a(),
        p_2.a_2("courseResources", r_2.a(r_2.b(CourseResourceType.type)))
            .apply { f = resourceListFields }.a(),
        p_2.a_2("courseFiles", r_2.a(r_2.b(CourseFileType.type)))
            .apply { f = fileListFields }.a(),
    )

    @JvmField
    val unitVideoListFields: List<v_2> = listOf(
        p_2.a_2("__typename", r_2.b(StringScalarType.type)).a(),
        q_2.a_2("VideoItem", listOf("VideoItem"))
            .apply { c = VideoItemFragmentFields.videoItemFields }.a(),
    )

    @JvmField
    val finalProjectFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("title", StringScalarType.type).a(),
        p_2.a_2("body", StringScalarType.type).a(),
        p_2.a_2("videoItem", VideoItemType.type)
            .apply { f = unitVideoListFields }.a(),
    )

    /**
     * Course shape for the courses list inside coursesRootFields. It leaves out mainCategory,
     * teachers, purchasedByUser, startsAt, language and the other root-only flags, so code reading
     * nested courses must not expect them. It does not select courses again, so nesting stops at
     * two levels.
     */
    @JvmField
    val courseFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("title", StringScalarType.type).a(),
        p_2.a_2("isBasic", BooleanScalarType.type).a(),
        p_2.a_2("url", StringScalarType.type).a(),
        p_2.a_2("coverColor", StringScalarType.type).a(),
        p_2.a_2("teacher", UserType.type)
            .apply { f = teacherSummaryFields }.a(),
        p_2.a_2("cover", AttachmentType.type)
            .apply { f = coverImageFields }.a(),
        p_2.a_2("loggedHomeCover", AttachmentType.type)
            .apply { f = loggedHomeImageFields }.a(),
        p_2.a_2("courseUnits", r_2.a(r_2.b(CourseUnitType.type)))
            .apply { f = courseUnitsFields }.a(),
        p_2.a_2("finalProject", CourseExerciseType.type)
            .apply { f = finalProjectFields }.a(),
    )

    /**
     * Root course selection. startsAt and openForPlusV2Until are read as integers. Child lists
     * built from other lists (courses, courseUnits, finalProject) must all be declared above this
     * one.
     */
    @JvmField
    val coursesRootFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("title", StringScalarType.type).a(),
        p_2.a_2("isBasic", BooleanScalarType.type).a(),
        p_2.a_2("specialization", BooleanScalarType.type).a(),
        p_2.a_2("guidedProject", BooleanScalarType.type).a(),
        p_2.a_2("url", StringScalarType.type).a(),
        p_2.a_2("supportsDubbing", BooleanScalarType.type).a(),
        p_2.a_2("coverColor", StringScalarType.type).a(),
        p_2.a_2("purchasedByUser", BooleanScalarType.type).a(),
        p_2.a_2("startsAt", IntScalarType.type).a(),
        p_2.a_2("language", StringScalarType.type).a(),
        p_2.a_2("mainCategory", CategoryType.type)
            .apply { b(categoryFields) }.a(),
        p_2.a_2("teacher", UserType.type)
            .apply { b(teacherFields) }.a(),
        p_2.a_2("teachers", r_2.a(r_2.b(TeacherType.type)))
            .apply { b(teachersFields) }.a(),
        p_2.a_2("openForPlusV2Until", IntScalarType.type).a(),
        p_2.a_2("cover", AttachmentType.type)
            .apply { b(coverFields) }.a(),
        p_2.a_2("loggedHomeCover", AttachmentType.type)
            .apply { b(loggedHomeCoverFields) }.a(),
        p_2.a_2("courseUnits", r_2.a(r_2.b(CourseUnitType.type)))
            .apply { f = unitContentFields }.a(),
        p_2.a_2("finalProject", CourseExerciseType.type)
            .apply { f = lessonVideoFields }.a(),
        p_2.a_2("courses", r_2.a(r_2.b(CourseType.type)))
            .apply { f = courseFields }.a(),
    )
}
