/*
 * Converts the basic course fragment and its nested cover, teacher, teachers and main-category
 * objects between Apollo's streaming JSON and the BasicCourseWithoutChild model. Each adapter
 * keeps a list of response names. Reading asks the reader for the index of the next name in that
 * list, stores the value in a local variable for that index, and builds the model positionally
 * once the loop ends. Writing emits each name and then its value in a fixed order. Nested objects
 * go to their own adapters wrapped by obj(false), which supplies the object braces that the inner
 * adapters never write themselves. No state is shared between calls beyond the constant name
 * lists.
 */
package app.course2

import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes the basic course fragment (BasicCourseWithoutChild). FIELD_NAMES holds its
 * fields in the order of its properties; selectName's index picks the branch below, so both change
 * together.
 */
object CourseAdapter : Adapter<BasicCourseWithoutChild> {
  /**
   * Positions in this list are the numbers the when in readCourse matches. For example, selectName
   * returning 8 means the reader is on "coverColor", and branch 8 reads it as a nullable string.
   * Inserting a name in the middle shifts every later index, so each later branch and the
   * constructor order in readCourse must move with it.
   */
  val FIELD_NAMES: List<String> = listOf(
    "id", "title", "aasmState", "isBasic", "specialization", "guidedProject", "openUntil",
    "openForPlusV2Until", "coverColor", "directoryHidden", "nonPurchaseable", "courseLessonsCount",
    "availableAudioLanguages", "overallVideoDuration", "publishedAt", "startsAt", "language",
    "cover", "finalPriceInApp", "teacherRole", "teacher", "teachers", "mainCategory",
    "votesUpRate", "votesUpCount", "purchasesCount"
  )

  /**
   * Like writeCourse, readCourse neither begins nor ends an object, so any nested use of this
   * adapter needs a wrapper such as obj(false) that does.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasicCourseWithoutChild =
    readCourse(reader, customScalarAdapters)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BasicCourseWithoutChild) {
    writeCourse(writer, customScalarAdapters, value)
  }

  /** Reads the fragment's fields until a name outside FIELD_NAMES; fields never seen stay null. */
  fun readCourse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasicCourseWithoutChild {
    // Plain locals are enough: if a name appears twice, the later value overwrites the earlier
    // one.
    var id: String? = null
    var title: String? = null
    var aasmState: String? = null
    var isBasic: Boolean? = null
    var specialization: Boolean? = null
    var guidedProject: Boolean? = null
    var openUntil: Int? = null
    var openForPlusV2Until: Int? = null
    var coverColor: String? = null
    var directoryHidden: Boolean? = null
    var nonPurchaseable: Boolean? = null
    var courseLessonsCount: Int? = null
    var availableAudioLanguages: List<String>? = null
    var overallVideoDuration: Int? = null
    var publishedAt: Int? = null
    var startsAt: Int? = null
    var language: String? = null
    var cover: BasicCourseWithoutChild.Cover? = null
    var finalPriceInApp: Double? = null
    var teacherRole: String? = null
    var teacher: BasicCourseWithoutChild.Teacher? = null
    var teachers: List<BasicCourseWithoutChild.Teacher1>? = null
    var mainCategory: BasicCourseWithoutChild.MainCategory? = null
    var votesUpRate: Double? = null
    var votesUpCount: Int? = null
    var purchasesCount: Int? = null
    // selectName gives the index of the next name in FIELD_NAMES. Any result outside 0..25, such
    // as -1, reaches else and leaves the loop with whatever has been read so far.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> aasmState = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> isBasic = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> specialization = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> guidedProject = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> openUntil = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        7 -> openForPlusV2Until = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        8 -> coverColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> directoryHidden = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        10 -> nonPurchaseable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        11 -> courseLessonsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // The list as a whole may be null, but its elements are read with the non-null
        // StringAdapter.
        12 -> availableAudioLanguages = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        13 -> overallVideoDuration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        14 -> publishedAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        15 -> startsAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        16 -> language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) opens the cover object around CoverAdapter's field loop, and nullable() lets
        // the whole cover be null.
        17 -> cover = CoverAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        18 -> finalPriceInApp = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        19 -> teacherRole = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        20 -> teacher = TeacherAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        // Each teacher is read by UserProfileAdapter wrapped in obj(false) and passed to
        // ListAdapters.readList. writeCourse writes the same field with list().nullable().
        21 -> teachers = ListAdapters.readList(UserProfileAdapter.obj(false), reader, customScalarAdapters)
        // MainCategory here is the nested adapter object below, not the model type of the same
        // name.
        22 -> mainCategory = MainCategory.obj(false).nullable().fromJson(reader, customScalarAdapters)
        23 -> votesUpRate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        24 -> votesUpCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        25 -> purchasesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The arguments are positional, so their order has to follow BasicCourseWithoutChild's
    // constructor. Neighbours of the same type, such as publishedAt and startsAt or votesUpRate
    // and finalPriceInApp, would swap without a compile error if reordered.
    return BasicCourseWithoutChild(
      id, title, aasmState, isBasic, specialization, guidedProject, openUntil, openForPlusV2Until,
      coverColor, directoryHidden, nonPurchaseable, courseLessonsCount, availableAudioLanguages,
      overallVideoDuration, publishedAt, startsAt, language, cover, finalPriceInApp, teacherRole,
      teacher, teachers, mainCategory, votesUpRate, votesUpCount, purchasesCount
    )
  }

  /** Writes the fields in FIELD_NAMES order, without opening an object: the caller does that. */
  fun writeCourse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BasicCourseWithoutChild) {
    // Each property writes its name and then its value. The Nullable adapters write a JSON null
    // for a null value, so all 26 names always appear in the output, in FIELD_NAMES order.
    writer.name("id"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("aasmState"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.aasmState)
    writer.name("isBasic"); NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBasic)
    writer.name("specialization"); NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.specialization)
    writer.name("guidedProject"); NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.guidedProject)
    writer.name("openUntil"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.openUntil)
    writer.name("openForPlusV2Until"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.openForPlusV2Until)
    writer.name("coverColor"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverColor)
    writer.name("directoryHidden"); NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.directoryHidden)
    writer.name("nonPurchaseable"); NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.nonPurchaseable)
    writer.name("courseLessonsCount"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.courseLessonsCount)
    writer.name("availableAudioLanguages"); StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.availableAudioLanguages)
    writer.name("overallVideoDuration"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.overallVideoDuration)
    writer.name("publishedAt"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.publishedAt)
    writer.name("startsAt"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.startsAt)
    writer.name("language"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
    // Nested values use the same wrapped adapters as readCourse. obj(false) writes the braces
    // here, and the inner toJson writes only the fields.
    writer.name("cover"); CoverAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.cover)
    writer.name("finalPriceInApp"); NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.finalPriceInApp)
    writer.name("teacherRole"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.teacherRole)
    writer.name("teacher"); TeacherAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.teacher)
    writer.name("teachers"); UserProfileAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.teachers)
    writer.name("mainCategory"); MainCategory.obj(false).nullable().toJson(writer, customScalarAdapters, value.mainCategory)
    writer.name("votesUpRate"); NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.votesUpRate)
    writer.name("votesUpCount"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.votesUpCount)
    writer.name("purchasesCount"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.purchasesCount)
  }

  /** The course's main category, of which only the id is asked for. */
  object MainCategory : Adapter<BasicCourseWithoutChild.MainCategory> {
    /**
     * Only index 0 is matched. Any other selectName result ends the loop and returns a category
     * whose id is null if "id" never came.
     */
    private val FIELD_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasicCourseWithoutChild.MainCategory {
      var id: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BasicCourseWithoutChild.MainCategory(id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BasicCourseWithoutChild.MainCategory) {
      // Writes only the field. The enclosing braces come from the obj(false) wrapper in
      // writeCourse.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

/** The basic course's cover: its imgproxy urls. */
object CoverAdapter : Adapter<BasicCourseWithoutChild.Cover> {
  /**
   * imgproxyUrl is a nullable list of non-null strings, the same shape as the teachers' avatar url
   * lists.
   */
  private val FIELD_NAMES = listOf("imgproxyUrl")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasicCourseWithoutChild.Cover {
    var imgproxyUrl: List<String>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> imgproxyUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BasicCourseWithoutChild.Cover(imgproxyUrl)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BasicCourseWithoutChild.Cover) {
    writer.name("imgproxyUrl")
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.imgproxyUrl)
  }
}

/** The basic course's teacher: about text, name, avatar urls and id. */
object TeacherAdapter : Adapter<BasicCourseWithoutChild.Teacher> {
  /**
   * The order here fixes the indices in fromJson: 0 aboutMe, 1 fullNameOrPermalink, 2
   * avatarImgproxyUrl, 3 id.
   */
  private val FIELD_NAMES = listOf("aboutMe", "fullNameOrPermalink", "avatarImgproxyUrl", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasicCourseWithoutChild.Teacher {
    var aboutMe: String? = null
    var fullNameOrPermalink: String? = null
    var avatarImgproxyUrl: List<String>? = null
    var id: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> aboutMe = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> avatarImgproxyUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        3 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Positional, in the same order as the indices above.
    return BasicCourseWithoutChild.Teacher(aboutMe, fullNameOrPermalink, avatarImgproxyUrl, id)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BasicCourseWithoutChild.Teacher) {
    writer.name("aboutMe"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.aboutMe)
    writer.name("fullNameOrPermalink"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
    writer.name("avatarImgproxyUrl"); StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
    writer.name("id"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}

/** One of the basic course's teachers, with the profile fields the course page shows. */
object UserProfileAdapter : Adapter<BasicCourseWithoutChild.Teacher1> {
  /**
   * Differs from TeacherAdapter's list in order and adds avatarUrl and descriptionMd. Both avatar
   * fields are nullable lists of strings.
   */
  private val FIELD_NAMES = listOf("id", "avatarUrl", "avatarImgproxyUrl", "fullNameOrPermalink", "aboutMe", "descriptionMd")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasicCourseWithoutChild.Teacher1 {
    var id: String? = null
    var avatarUrl: List<String>? = null
    var avatarImgproxyUrl: List<String>? = null
    var fullNameOrPermalink: String? = null
    var aboutMe: String? = null
    var descriptionMd: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> avatarUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        2 -> avatarImgproxyUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        3 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> aboutMe = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> descriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The constructor arguments follow FIELD_NAMES order, so the two list fields avatarUrl and
    // avatarImgproxyUrl must not be swapped.
    return BasicCourseWithoutChild.Teacher1(id, avatarUrl, avatarImgproxyUrl, fullNameOrPermalink, aboutMe, descriptionMd)
  }

  /**
   * Writes the six fields without braces. The obj(false) wrapper around each list element supplies
   * them.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BasicCourseWithoutChild.Teacher1) {
    writer.name("id"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("avatarUrl"); StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.avatarUrl)
    writer.name("avatarImgproxyUrl"); StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
    writer.name("fullNameOrPermalink"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
    writer.name("aboutMe"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.aboutMe)
    writer.name("descriptionMd"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMd)
  }
}
