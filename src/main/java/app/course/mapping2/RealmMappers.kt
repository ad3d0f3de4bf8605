package app.course.mapping2

import app.dispatch.toRealmList
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.NewCourse
import org.dalririx.courses_core.domain.entities.Software
import org.dalririx.persistence.persistence.entities.CategoryRealm
import org.dalririx.persistence.persistence.entities.CourseRealm
import org.dalririx.persistence.persistence.entities.CoverRealm
import org.dalririx.persistence.persistence.entities.TeacherRealm
import org.dalririx.persistence.persistence.entities.TitleRealm

/**
 * Receives a list of [NewCourse] and maps it to a list of [CourseRealm]
 *
 * Since [NewCourse.title], [NewCourse.categories] and [NewCourse.teacher] are
 * List/Maps and [NewCourse.coverUrl] needs resizing, we are separating them on their subsequent
 * [titleRealmMapper], [categoryRealmMapper], [coverRealmMapper] and [teacherRealmMapper] to set
 * them on [CourseRealm.title], [CourseRealm.categories], [CourseRealm.cover] and
 * [CourseRealm.teacher] respectively.
 *
 * @property courseRealmMapper Mapping a [List] of [NewCourse] to a [List] of [CourseRealm]
 * @property titleRealmMapper Mapping to [TitleRealm]
 * @property categoryRealmMapper Mapping to [CategoryRealm]
 * @property coverRealmMapper Mapping to [CoverRealm]
 * @property teacherRealmMapper Mapping to [TeacherRealm]
 * @property softwareNamesMapper Mapping to a [List] of [Software.name]
 */
object RealmMappers {
    val courseRealmMapper = CourseRealmMapper
    val titleRealmMapper = TitleRealmMapper
    val categoryRealmMapper = CategoryRealmMapper
    val coverRealmMapper = CoverRealmMapper
    val teacherRealmMapper = TeacherRealmMapper
    val softwareNamesMapper = SoftwareNamesMapper

    /**
     * Mapping from [NewCourse] to [CourseRealm]
     *
     * @constructor override operation invoke with param on Function1
     */
    object CourseRealmMapper : (List<NewCourse>) -> List<CourseRealm> {

        /**
         * Each course id is passed to the title and cover mappers, so those rows carry the id of
         * the course they belong to. Output order and size match the input.
         */
        override fun invoke(newCourses: List<NewCourse>): List<CourseRealm> {
            return newCourses.map { newCourse ->
                CourseRealm(
                    id = newCourse.id,
                    title = titleRealmMapper(newCourse.id, newCourse.title),
                    aasmState = newCourse.aasmState,
                    availableAudioLanguages = newCourse.availableAudioLanguages.toRealmList(),
                    software = softwareNamesMapper(newCourse.softwares).toRealmList(),
                    mainCategory = newCourse.mainCategoryId.unboxOrZero(),
                    categories = categoryRealmMapper(newCourse.categories).toRealmList(),
                    directoryHidden = newCourse.directoryHidden,
                    cover = coverRealmMapper(newCourse.id, newCourse.coverUrl),
                    teacher = teacherRealmMapper(newCourse.teacher),
                    colorPlaceHolder = newCourse.colorPlaceHolder,
                    nonPurchaseable = newCourse.nonPurchaseable,
                    specialization = newCourse.specialization
                )
            }
        }
    }

    /**
     * Mapping from a Map [String] to [TitleRealm]
     *
     * @constructor override operation invoke with param on Function2
     */
    object TitleRealmMapper : (Int, Map<String, Any>?) -> TitleRealm {
        /**
         * Only these eight language keys are read, and any other key is ignored. A null map, a
         * missing key or a non-String value gives null for that language.
         */
        override fun invoke(id: Int, titleMap: Map<String, Any>?): TitleRealm =
            TitleRealm(
                id = id,
                es = titleMap?.get("es") as? String,
                en = titleMap?.get("en") as? String,
                pt = titleMap?.get("pt") as? String,
                de = titleMap?.get("de") as? String,
                fr = titleMap?.get("fr") as? String,
                it = titleMap?.get("it") as? String,
                pl = titleMap?.get("pl") as? String,
                nl = titleMap?.get("nl") as? String
            )
    }

    /**
     * Mapping from a List Map [String] to [CategoryRealm]
     *
     * @constructor override operation invoke with param on Function1
     */
    object CategoryRealmMapper : (List<Map<String, Any>>?) -> List<CategoryRealm>? {
        override fun invoke(categoriesMap: List<Map<String, Any>>?): List<CategoryRealm>? {
            // A null list gives null, not an empty list. Only title is a safe cast. A missing or
            // mistyped id, imageUrl, authorFullName or authorPermalink makes the cast throw and
            // aborts the whole list.
            return categoriesMap?.map { map ->
                CategoryRealm(
                    id = (map["id"] as Number).toInt(),
                    title = map["title"] as? String,
                    imageUrl = map["imageUrl"] as String,
                    authorFullName = map["authorFullName"] as String,
                    authorPermalink = map["authorPermalink"] as String
                )
            }
        }
    }

    /**
     * Mapping from a Map [String] to [CoverRealm]
     *
     * Replaces the size in the image url with one suitable for a course cover.
     *
     * @constructor override operation invoke with param on Function2
     */
    object CoverRealmMapper : (Int, String?) -> CoverRealm {
        /**
         * A null cover stays null. Both replacements are plain substring swaps on every match, so
         * "w_100,h_100" becomes "w_200,h_200", and "h_1000" also becomes "h_2000".
         */
        override fun invoke(id: Int, cover: String?): CoverRealm {
            return CoverRealm(
                id = id,
                coverUrl = cover?.replace("h_100", "h_200")
                    ?.replace("w_100", "w_200"),
            )
        }
    }

    /**
     * Mapping from [Software] to a List of [Software.name]
     *
     * @constructor override operation invoke with param on Function1
     */
    object SoftwareNamesMapper : (List<Software>?) -> List<String>? {
        /**
         * A null name becomes "", so the result has one entry per software, in input order. A null
         * list gives null.
         */
        override fun invoke(softwares: List<Software>?): List<String>? {
            return softwares?.map {
                it.name ?: ""
            }
        }
    }

    /**
     * Mapping from a Map [String] to [TeacherRealm]
     *
     * Replaces the size in the avatar image url with a larger one.
     *
     * @constructor override operation invoke with param on Function1
     */
    object TeacherRealmMapper : (Map<String, Any>?) -> TeacherRealm {
        override fun invoke(teacherMap: Map<String, Any>?): TeacherRealm {
            // A course without a teacher map gets a teacher with no id, name or avatar.
            teacherMap ?: return TeacherRealm()
            // A missing s3Avatar gives an empty avatar. The avatar is taken first, before id and name
            // are read. The size swap works like the one in CoverRealmMapper.
            val avatar = (teacherMap?.get("s3Avatar") as? String).orEmpty()
                .replace("h_100", "h_200")
                .replace("w_100", "w_200")
            // The arguments are positional: id, then full name, then avatar. Both casts throw if
            // their key is missing.
            return TeacherRealm(
                teacherMap?.get("id") as String,
                teacherMap?.get("fullNameOrPermalink") as String,
                avatar
            )
        }
    }
}
