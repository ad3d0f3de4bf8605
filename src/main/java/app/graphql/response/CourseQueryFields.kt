/*
 * Holds the fixed field selections that describe a course query's response, as nested lists of
 * CompiledSelection that Apollo's runtime walks when it reads results. Leaf lists pick scalar
 * fields. Composite fields attach a child list through selections(). As a result,
 * coursesRootFields at the bottom is the root of a tree that runs down through courses, units,
 * lessons, tasks, resources, files and video items. An object initialises its properties top to
 * bottom, so each list is declared after every list it references. Several lists carry the same
 * fields under different names, and each one is wired to a single path of the tree.
 */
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
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection

/**
 * All members are read-only lists built once, when the object is first accessed, and shared by
 * every caller afterwards.
 */
object CourseQueryFields {
    @JvmField
    val categoryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
    )

    /**
     * Selection for the root-level teacher. avatarImgproxyUrl is a nullable list whose items are
     * non-null strings, because notNull() wraps the element type before list() wraps the result.
     * teacherSummaryFields repeats these four fields for the teacher nested under courses.
     */
    @JvmField
    val teacherFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build(),
        CompiledField.Builder("seekingThisJob", StringScalarType.type).build(),
        CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build(),
    )

    /**
     * Applied to each entry of the root teachers list. Compared with teacherFields, it adds
     * aboutMe, descriptionMd and avatarUrl and drops seekingThisJob, so a change to one teacher
     * selection does not carry over to the other.
     */
    @JvmField
    val teachersFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("aboutMe", StringScalarType.type).build(),
        CompiledField.Builder("descriptionMd", StringScalarType.type).build(),
        CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build(),
        CompiledField.Builder("avatarUrl", StringScalarType.type.notNull().list()).build(),
        CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build(),
    )

    /**
     * Used only by the root cover field. loggedHomeCoverFields, coverImageFields and
     * loggedHomeImageFields pick the same single imgproxyUrl list, each for a different parent, so
     * editing one leaves the others unchanged.
     */
    @JvmField
    val coverFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("imgproxyUrl", StringScalarType.type.notNull().list()).build(),
    )

    /**
     * Picks imgproxyUrl for the root loggedHomeCover attachment only.
     */
    @JvmField
    val loggedHomeCoverFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("imgproxyUrl", StringScalarType.type.notNull().list()).build(),
    )

    /**
     * Sub-selection for a unit lesson's videoItem. __typename is requested alongside the VideoItem
     * fragment so the parser can match the object's type against the fragment's possible types,
     * and apply the fragment's fields only on a match.
     */
    @JvmField
    val videoItemFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("VideoItem", listOf("VideoItem"))
            .apply { selections(VideoItemFragmentFields.videoItemFields) }.build(),
    )

    /**
     * Read for each course lesson under a root-level unit. Its videoItem subtree comes from
     * videoItemFields, which is why that list has to be declared above this one.
     */
    @JvmField
    val lessonFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("body", StringScalarType.type).build(),
        CompiledField.Builder("isPublic", BooleanScalarType.type).build(),
        CompiledField.Builder("videoItem", VideoItemType.type)
            .apply { selections(videoItemFields) }.build(),
    )

    /**
     * Read for each course task under a root-level unit. topicId is the only integer field;
     * practiceNumber is read as a string. exerciseListFields repeats this list for the nested
     * courses path.
     */
    @JvmField
    val exerciseFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("body", StringScalarType.type).build(),
        CompiledField.Builder("isExercise", BooleanScalarType.type).build(),
        CompiledField.Builder("practiceNumber", StringScalarType.type).build(),
        CompiledField.Builder("topicId", IntScalarType.type).build(),
        CompiledField.Builder("completedByUser", BooleanScalarType.type).build(),
    )

    /**
     * Resources return bodyHtml, whereas lessons, tasks and files read a plain body field.
     */
    @JvmField
    val resourceFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("bodyHtml", StringScalarType.type).build(),
    )

    /**
     * Each course file carries a url alongside its text fields; fileListFields holds the same
     * selection for the nested courses path.
     */
    @JvmField
    val fileFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("body", StringScalarType.type).build(),
        CompiledField.Builder("url", StringScalarType.type).build(),
    )

    /**
     * Unit selection used by the root courseUnits field. Each of its four child lists may be null
     * as a whole, but its entries are typed non-null. Each entry is read with the list wired here:
     * lessonFields, exerciseFields, resourceFields or fileFields.
     */
    @JvmField
    val unitContentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("body", StringScalarType.type).build(),
        CompiledField.Builder("completedByUser", BooleanScalarType.type).build(),
        CompiledField.Builder("courseLessons", CourseLessonType.type.notNull().list())
            .apply { selections(lessonFields) }.build(),
        CompiledField.Builder("courseTasks", CourseTaskType.type.notNull().list())
            .apply { selections(exerciseFields) }.build(),
        CompiledField.Builder("courseResources", CourseResourceType.type.notNull().list())
            .apply { selections(resourceFields) }.build(),
        CompiledField.Builder("courseFiles", CourseFileType.type.notNull().list())
            .apply { selections(fileFields) }.build(),
    )

    /**
     * imgproxyUrl for the cover of each course in the nested courses list.
     */
    @JvmField
    val coverImageFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("imgproxyUrl", StringScalarType.type.notNull().list()).build(),
    )

    /**
     * imgproxyUrl for the loggedHomeCover of each course in the nested courses list.
     */
    @JvmField
    val loggedHomeImageFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("imgproxyUrl", StringScalarType.type.notNull().list()).build(),
    )

    /**
     * Teacher of each nested course; it has the same four fields as teacherFields.
     */
    @JvmField
    val teacherSummaryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build(),
        CompiledField.Builder("seekingThisJob", StringScalarType.type).build(),
        CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build(),
    )

    /**
     * Pairs __typename with the VideoItem fragment, as videoItemFields does, for the video of the
     * root finalProject reached through lessonVideoFields.
     */
    @JvmField
    val videoItemableFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("VideoItem", listOf("VideoItem"))
            .apply { selections = VideoItemFragmentFields.videoItemFields }.build(),
    )

    /**
     * Selection for the root finalProject field, typed CourseExerciseType. It reads only id,
     * title, body and the videoItem subtree, and none of the task fields such as isExercise or
     * completedByUser.
     */
    @JvmField
    val lessonVideoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("body", StringScalarType.type).build(),
        CompiledField.Builder("videoItem", VideoItemType.type)
            .apply { selections(videoItemableFields) }.build(),
    )

    /**
     * Video selection for lessons on the nested path, reached as courses, then courseUnits, then
     * courseLessons, then videoItem.
     */
    @JvmField
    val videoItemableListFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("VideoItem", listOf("VideoItem"))
            .apply { selections = VideoItemFragmentFields.videoItemFields }.build(),
    )

    /**
     * Lesson fields for units of nested courses. It matches lessonFields, except that its
     * videoItem uses videoItemableListFields.
     */
    @JvmField
    val publicLessonFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("body", StringScalarType.type).build(),
        CompiledField.Builder("isPublic", BooleanScalarType.type).build(),
        CompiledField.Builder("videoItem", VideoItemType.type)
            .apply { selections(videoItemableListFields) }.build(),
    )

    /**
     * Task selection under courseUnitsFields, identical in content to exerciseFields.
     */
    @JvmField
    val exerciseListFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("body", StringScalarType.type).build(),
        CompiledField.Builder("isExercise", BooleanScalarType.type).build(),
        CompiledField.Builder("practiceNumber", StringScalarType.type).build(),
        CompiledField.Builder("topicId", IntScalarType.type).build(),
        CompiledField.Builder("completedByUser", BooleanScalarType.type).build(),
    )

    /**
     * Resource selection under courseUnitsFields, with the same fields as resourceFields.
     */
    @JvmField
    val resourceListFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("bodyHtml", StringScalarType.type).build(),
    )

    /**
     * File selection under courseUnitsFields, with the same fields as fileFields.
     */
    @JvmField
    val fileListFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("body", StringScalarType.type).build(),
        CompiledField.Builder("url", StringScalarType.type).build(),
    )

    /**
     * Unit selection for each nested course. It has the same scalar fields as unitContentFields,
     * but wires its four child lists to publicLessonFields, exerciseListFields, resourceListFields
     * and fileListFields, so the two unit paths can be changed independently.
     */
    @JvmField
    val courseUnitsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("body", StringScalarType.type).build(),
        CompiledField.Builder("completedByUser", BooleanScalarType.type).build(),
        CompiledField.Builder("courseLessons", CourseLessonType.type.notNull().list())
            .apply { selections(publicLessonFields) }.build(),
        CompiledField.Builder("courseTasks", CourseTaskType.type.notNull().list())
            .apply { selections(exerciseListFields) }.build(),
        CompiledField.Builder("courseResources", CourseResourceType.type.notNull().list())
            .apply { selections(resourceListFields) }.build(),
        CompiledField.Builder("courseFiles", CourseFileType.type.notNull().list())
            .apply { selections(fileListFields) }.build(),
    )

    /**
     * Video selection for the finalProject of each nested course, attached through
     * finalProjectFields.
     */
    @JvmField
    val unitVideoListFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("VideoItem", listOf("VideoItem"))
            .apply { selections = VideoItemFragmentFields.videoItemFields }.build(),
    )

    /**
     * finalProject of each nested course, with the same four fields as lessonVideoFields.
     */
    @JvmField
    val finalProjectFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("body", StringScalarType.type).build(),
        CompiledField.Builder("videoItem", VideoItemType.type)
            .apply { selections(unitVideoListFields) }.build(),
    )

    /**
     * Applied to each item of the root courses list. It is a smaller course shape than
     * coursesRootFields: it has no mainCategory, teachers, purchase, dubbing, language or date
     * fields. It keeps identity, colour, one teacher, two covers, the units and the final project.
     */
    @JvmField
    val courseFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("isBasic", BooleanScalarType.type).build(),
        CompiledField.Builder("url", StringScalarType.type).build(),
        CompiledField.Builder("coverColor", StringScalarType.type).build(),
        CompiledField.Builder("teacher", UserType.type)
            .apply { selections(teacherSummaryFields) }.build(),
        CompiledField.Builder("cover", AttachmentType.type)
            .apply { selections(coverImageFields) }.build(),
        CompiledField.Builder("loggedHomeCover", AttachmentType.type)
            .apply { selections(loggedHomeImageFields) }.build(),
        CompiledField.Builder("courseUnits", CourseUnitType.type.notNull().list())
            .apply { selections(courseUnitsFields) }.build(),
        CompiledField.Builder("finalProject", CourseExerciseType.type)
            .apply { selections(finalProjectFields) }.build(),
    )

    /**
     * Top-level selection, declared last because it references lists from both halves of the
     * object. The root object carries its own units and finalProject plus a nested courses list
     * built with courseFields, so units and final projects appear at two depths with separate
     * selection lists. startsAt and openForPlusV2Until are read as integers.
     */
    @JvmField
    val coursesRootFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("isBasic", BooleanScalarType.type).build(),
        CompiledField.Builder("specialization", BooleanScalarType.type).build(),
        CompiledField.Builder("guidedProject", BooleanScalarType.type).build(),
        CompiledField.Builder("url", StringScalarType.type).build(),
        CompiledField.Builder("supportsDubbing", BooleanScalarType.type).build(),
        CompiledField.Builder("coverColor", StringScalarType.type).build(),
        CompiledField.Builder("purchasedByUser", BooleanScalarType.type).build(),
        CompiledField.Builder("startsAt", IntScalarType.type).build(),
        CompiledField.Builder("language", StringScalarType.type).build(),
        CompiledField.Builder("mainCategory", CategoryType.type)
            .apply { selections(categoryFields) }.build(),
        CompiledField.Builder("teacher", UserType.type)
            .apply { selections(teacherFields) }.build(),
        CompiledField.Builder("teachers", TeacherType.type.notNull().list())
            .apply { selections(teachersFields) }.build(),
        CompiledField.Builder("openForPlusV2Until", IntScalarType.type).build(),
        CompiledField.Builder("cover", AttachmentType.type)
            .apply { selections(coverFields) }.build(),
        CompiledField.Builder("loggedHomeCover", AttachmentType.type)
            .apply { selections(loggedHomeCoverFields) }.build(),
        CompiledField.Builder("courseUnits", CourseUnitType.type.notNull().list())
            .apply { selections(unitContentFields) }.build(),
        CompiledField.Builder("finalProject", CourseExerciseType.type)
            .apply { selections(lessonVideoFields) }.build(),
        CompiledField.Builder("courses", CourseType.type.notNull().list())
            .apply { selections(courseFields) }.build(),
    )
}
