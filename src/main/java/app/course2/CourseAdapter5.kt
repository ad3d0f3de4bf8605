package app.course2

/**
 * Reads and writes one LessonRowState as a flat JSON object. The 33 listed fields come first, then
 * the teacher fragment's fields at the same level, with no nested object for the fragment.
 */
object CourseAdapter5 : Adapter2<LessonRowState> {

  /**
   * A field's index here is its case number in fromJson. For example, "courses" is 31 and
   * "teachers" is 32. Inserting or moving a name shifts every later index, so the when branches
   * must move with it.
   */
  val RESPONSE_FIELDS: List<String> = ListFactory.listOf(
      "__typename",
      "id",
      "title",
      "titleDe",
      "titleEn",
      "titleEs",
      "titlePt",
      "titleFr",
      "titleIt",
      "purchasedByUser",
      "aasmState",
      "isBasic",
      "specialization",
      "guidedProject",
      "openUntil",
      "directoryHidden",
      "nonPurchaseable",
      "courseLessonsCount",
      "availableAudioLanguages",
      "overallVideoDuration",
      "startsAt",
      "cover",
      "finalPriceInApp",
      "mainCategory",
      "url",
      "votesUpRate",
      "votesUpCount",
      "purchasesCount",
      "coverColor",
      "language",
      "userAccess",
      "courses",
      "teachers",
  )

  @OptIn(ApolloInternal::class)
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): LessonRowState {
    // Each holder starts null. A listed field missing from the input keeps that null in the
    // result.
    var typename: String? = null
    var id: String? = null
    var title: String? = null
    var titleDe: String? = null
    var titleEn: String? = null
    var titleEs: String? = null
    var titlePt: String? = null
    var titleFr: String? = null
    var titleIt: String? = null
    var purchasedByUser: Boolean? = null
    var aasmState: String? = null
    var isBasic: Boolean? = null
    var specialization: Boolean? = null
    var guidedProject: Boolean? = null
    var openUntil: Int? = null
    var directoryHidden: Boolean? = null
    var nonPurchaseable: Boolean? = null
    var courseLessonsCount: Int? = null
    var availableAudioLanguages: List<String?>? = null
    var overallVideoDuration: Int? = null
    var startsAt: Int? = null
    var cover: LessonRowState.CourseCover? = null
    var finalPriceInApp: Double? = null
    var mainCategory: LessonRowState.MainCategory? = null
    var url: String? = null
    var votesUpRate: Double? = null
    var votesUpCount: Int? = null
    var purchasesCount: Int? = null
    var coverColor: String? = null
    var language: String? = null
    var userAccess: Boolean? = null
    var courses: List<LessonRowState.CourseNode?>? = null
    var teachers: List<Teacher9?>? = null
    var _courseTeacherFragment: TeacherFragment? = null
    var _reader: JsonReader2? = reader
    while (true) {
      // selectName gives the index of the next name in RESPONSE_FIELDS. Any other outcome goes to
      // the else branch, which is the only way out of this loop.
      when (_reader!!.selectName(RESPONSE_FIELDS)) {
        0 -> typename = Adapters.stringAdapter.fromJson(_reader, customScalarAdapters)
        1 -> id = Adapters.nullableString.fromJson(_reader, customScalarAdapters)
        2 -> title = Adapters.nullableString.fromJson(_reader, customScalarAdapters)
        3 -> titleDe = Adapters.nullableString.fromJson(_reader, customScalarAdapters)
        4 -> titleEn = Adapters.nullableString.fromJson(_reader, customScalarAdapters)
        5 -> titleEs = Adapters.nullableString.fromJson(_reader, customScalarAdapters)
        6 -> titlePt = Adapters.nullableString.fromJson(_reader, customScalarAdapters)
        7 -> titleFr = Adapters.nullableString.fromJson(_reader, customScalarAdapters)
        8 -> titleIt = Adapters.nullableString.fromJson(_reader, customScalarAdapters)
        9 -> purchasedByUser = Adapters.nullableBoolean.fromJson(_reader, customScalarAdapters)
        10 -> aasmState = Adapters.nullableString.fromJson(_reader, customScalarAdapters)
        11 -> isBasic = Adapters.nullableBoolean.fromJson(_reader, customScalarAdapters)
        12 -> specialization = Adapters.nullableBoolean.fromJson(_reader, customScalarAdapters)
        13 -> guidedProject = Adapters.nullableBoolean.fromJson(_reader, customScalarAdapters)
        14 -> openUntil = Adapters.nullableInt.fromJson(_reader, customScalarAdapters)
        15 -> directoryHidden = Adapters.nullableBoolean.fromJson(_reader, customScalarAdapters)
        16 -> nonPurchaseable = Adapters.nullableBoolean.fromJson(_reader, customScalarAdapters)
        17 -> courseLessonsCount = Adapters.nullableInt.fromJson(_reader, customScalarAdapters)
        18 -> availableAudioLanguages = Adapters.stringAdapter.list().fromJson(_reader, customScalarAdapters)
        19 -> overallVideoDuration = Adapters.nullableInt.fromJson(_reader, customScalarAdapters)
        20 -> startsAt = Adapters.nullableInt.fromJson(_reader, customScalarAdapters)
        21 -> cover = Adapters.nullable(Adapters.withNullability(ImgproxyCoverAdapter, false)).fromJson(_reader, customScalarAdapters)
        22 -> finalPriceInApp = Adapters.nullableDouble.fromJson(_reader, customScalarAdapters)
        23 -> mainCategory = Adapters.nullable(Adapters.withNullability(IdOnlyAdapter3, false)).fromJson(_reader, customScalarAdapters)
        24 -> url = Adapters.nullableString.fromJson(_reader, customScalarAdapters)
        25 -> votesUpRate = Adapters.nullableDouble.fromJson(_reader, customScalarAdapters)
        26 -> votesUpCount = Adapters.nullableInt.fromJson(_reader, customScalarAdapters)
        27 -> purchasesCount = Adapters.nullableInt.fromJson(_reader, customScalarAdapters)
        28 -> coverColor = Adapters.nullableString.fromJson(_reader, customScalarAdapters)
        29 -> language = Adapters.nullableString.fromJson(_reader, customScalarAdapters)
        30 -> userAccess = Adapters.nullableBoolean.fromJson(_reader, customScalarAdapters)
        // courses and teachers build their element adapters with different nullability flags (true
        // and false). toJson uses the same chains, so a change on one side must be made on the
        // other.
        31 -> courses = Adapters.withNullability(TypedFragmentAdapter, true).list().fromJson(_reader, customScalarAdapters)
        32 -> teachers = Adapters.withNullability(TypeAdapterTeachers, false).list().fromJson(_reader, customScalarAdapters)
        else -> {
          // The remaining fields are read by the teacher fragment adapter
          _reader.skipValue()
          // This runs on the first name not in RESPONSE_FIELDS, so all 33 listed fields must come
          // before the fragment's fields. A listed name that appears after this point is not read
          // by this loop and stays null.
          _courseTeacherFragment = TeacherAdapter2.fromReader(_reader, customScalarAdapters)
          break
        }
      }
    }
    // typename!! throws NullPointerException when no __typename came before the fragment fields.
    // Every other listed field may be absent and is passed on as null.
    return LessonRowState(
        typename = typename!!,
        id = id,
        title = title,
        titleDe = titleDe,
        titleEn = titleEn,
        titleEs = titleEs,
        titlePt = titlePt,
        titleFr = titleFr,
        titleIt = titleIt,
        purchasedByUser = purchasedByUser,
        aasmState = aasmState,
        isBasic = isBasic,
        specialization = specialization,
        guidedProject = guidedProject,
        openUntil = openUntil,
        directoryHidden = directoryHidden,
        nonPurchaseable = nonPurchaseable,
        courseLessonsCount = courseLessonsCount,
        availableAudioLanguages = availableAudioLanguages,
        overallVideoDuration = overallVideoDuration,
        startsAt = startsAt,
        cover = cover,
        finalPriceInApp = finalPriceInApp,
        mainCategory = mainCategory,
        url = url,
        votesUpRate = votesUpRate,
        votesUpCount = votesUpCount,
        purchasesCount = purchasesCount,
        coverColor = coverColor,
        language = language,
        userAccess = userAccess,
        courses = courses,
        teachers = teachers,
        courseTeacherFragment = _courseTeacherFragment!!
    )
  }

  /**
   * Writes names and values only, so the caller must open and close the enclosing object. Fields
   * go out in RESPONSE_FIELDS order so that fromJson meets every listed field before the first
   * fragment name.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonRowState) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("id")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.title)
    writer.name("titleDe")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.titleDe)
    writer.name("titleEn")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.titleEn)
    writer.name("titleEs")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.titleEs)
    writer.name("titlePt")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.titlePt)
    writer.name("titleFr")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.titleFr)
    writer.name("titleIt")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.titleIt)
    writer.name("purchasedByUser")
    Adapters.nullableBoolean.toJson(writer, customScalarAdapters, value.purchasedByUser)
    writer.name("aasmState")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.aasmState)
    writer.name("isBasic")
    Adapters.nullableBoolean.toJson(writer, customScalarAdapters, value.isBasic)
    writer.name("specialization")
    Adapters.nullableBoolean.toJson(writer, customScalarAdapters, value.specialization)
    writer.name("guidedProject")
    Adapters.nullableBoolean.toJson(writer, customScalarAdapters, value.guidedProject)
    writer.name("openUntil")
    Adapters.nullableInt.toJson(writer, customScalarAdapters, value.openUntil)
    writer.name("directoryHidden")
    Adapters.nullableBoolean.toJson(writer, customScalarAdapters, value.directoryHidden)
    writer.name("nonPurchaseable")
    Adapters.nullableBoolean.toJson(writer, customScalarAdapters, value.nonPurchaseable)
    writer.name("courseLessonsCount")
    Adapters.nullableInt.toJson(writer, customScalarAdapters, value.courseLessonsCount)
    writer.name("availableAudioLanguages")
    Adapters.stringAdapter.list().wrapFlow().toJson(writer, customScalarAdapters, value.availableAudioLanguages)
    writer.name("overallVideoDuration")
    Adapters.nullableInt.toJson(writer, customScalarAdapters, value.overallVideoDuration)
    writer.name("startsAt")
    Adapters.nullableInt.toJson(writer, customScalarAdapters, value.startsAt)
    writer.name("cover")
    Adapters.nullable(Adapters.withNullability(ImgproxyCoverAdapter, false)).toJson(writer, customScalarAdapters, value.cover)
    writer.name("finalPriceInApp")
    Adapters.nullableDouble.toJson(writer, customScalarAdapters, value.finalPriceInApp)
    writer.name("mainCategory")
    Adapters.nullable(Adapters.withNullability(IdOnlyAdapter3, false)).toJson(writer, customScalarAdapters, value.mainCategory)
    writer.name("url")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.url)
    writer.name("votesUpRate")
    Adapters.nullableDouble.toJson(writer, customScalarAdapters, value.votesUpRate)
    writer.name("votesUpCount")
    Adapters.nullableInt.toJson(writer, customScalarAdapters, value.votesUpCount)
    writer.name("purchasesCount")
    Adapters.nullableInt.toJson(writer, customScalarAdapters, value.purchasesCount)
    writer.name("coverColor")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.coverColor)
    writer.name("language")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.language)
    writer.name("userAccess")
    Adapters.nullableBoolean.toJson(writer, customScalarAdapters, value.userAccess)
    writer.name("courses")
    Adapters.withNullability(TypedFragmentAdapter, true).list().toJson(writer, customScalarAdapters, value.courses)
    writer.name("teachers")
    Adapters.withNullability(TypeAdapterTeachers, false).list().toJson(writer, customScalarAdapters, value.teachers)
    // Teacher fragment fields
    val courseTeacherFragment = value.courseTeacherFragment
    // teacherDescriptionMd is not in RESPONSE_FIELDS, so when this output is read back, it is the
    // name that sends fromJson into its else branch. The fragment fields must stay after all
    // listed fields.
    writer.name("teacherDescriptionMd")
    Adapters.nullableString.toJson(writer, customScalarAdapters, courseTeacherFragment.teacherDescriptionMd)
    writer.name("teacherRole")
    Adapters.nullableString.toJson(writer, customScalarAdapters, courseTeacherFragment.teacherRole)
    writer.name("teacherCover")
    Adapters.nullable(Adapters.withNullability(TeacherCoverAdapter, false)).toJson(writer, customScalarAdapters, courseTeacherFragment.teacherCover)
    writer.name("teacher")
    Adapters.nullable(Adapters.withNullability(TeacherProfileAdapter, false)).toJson(writer, customScalarAdapters, courseTeacherFragment.teacher)
  }
}
