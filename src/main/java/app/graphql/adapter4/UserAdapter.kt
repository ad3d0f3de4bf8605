package app.graphql.adapter4

import P3.a_2
import P3.c_2
import P3.y_2

import T3.d_2
import T3.e_2

import app.userprofile.GetProfileQuery

/**
 * Maps every profile field by name. The position of a name in RESPONSE_NAMES is the branch number
 * in the read loop: "cover" sits at position 7 and is handled by branch 7.
 */
object UserAdapter : a_2<GetProfileQuery.UserProfile> {
  /**
   * Adding, removing or reordering a name means updating the matching when branch and the write
   * step too. A shift by one stores values in the wrong fields without any error.
   */
  val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "email",
      "fullNameOrPermalink",
      "permalink",
      "isFollowing",
      "proPlus",
      "avatarImgproxyUrl",
      "cover",
      "originType",
      "aboutMe",
      "seekingThisJob",
      "birthday",
      "gender",
      "city",
      "countryName",
      "locale",
      "isTeacher",
      "isStaff",
      "isAdmin",
      "purchasedCoursesCount",
      "teachingCoursesCount",
      "publicProjectsCount",
      "publishedTopicsCount",
      "publishedPostsCount",
      "topicsCount",
      "postsCount",
      "followingCount",
      "followersCount",
      "coursesListsCount",
      "proPlusPendingCreditsCount"
  )

  override fun a(reader: d_2, customScalarAdapters: y_2):
      GetProfileQuery.UserProfile {
    // Every field starts null and stays null when its name never appears. UserProfile must
    // therefore accept null for all thirty fields.
    var _id: String? = null
    var _email: String? = null
    var _fullNameOrPermalink: String? = null
    var _permalink: String? = null
    var _isFollowing: Boolean? = null
    var _proPlus: Boolean? = null
    var _avatarImgproxyUrl: List<Any?>? = null
    var _cover: GetProfileQuery.Cover? = null
    var _originType: String? = null
    var _aboutMe: String? = null
    var _seekingThisJob: String? = null
    var _birthday: Int? = null
    var _gender: String? = null
    var _city: String? = null
    var _countryName: String? = null
    var _locale: String? = null
    var _isTeacher: Boolean? = null
    var _isStaff: Boolean? = null
    var _isAdmin: Boolean? = null
    var _purchasedCoursesCount: Int? = null
    var _teachingCoursesCount: Int? = null
    var _publicProjectsCount: Int? = null
    var _publishedTopicsCount: Int? = null
    var _publishedPostsCount: Int? = null
    var _topicsCount: Int? = null
    var _postsCount: Int? = null
    var _followingCount: Int? = null
    var _followersCount: Int? = null
    var _coursesListsCount: Int? = null
    var _proPlusPendingCreditsCount: Int? = null
    while (true) {
      // Reading stops at the first result outside 0..29. A name seen twice keeps the later value,
      // because each branch simply reassigns.
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> _id = c_2.e.a(reader, customScalarAdapters)
        1 -> _email = c_2.e.a(reader, customScalarAdapters)
        2 -> _fullNameOrPermalink = c_2.e.a(reader, customScalarAdapters)
        3 -> _permalink = c_2.e.a(reader, customScalarAdapters)
        4 -> _isFollowing = c_2.h.a(reader, customScalarAdapters)
        5 -> _proPlus = c_2.h.a(reader, customScalarAdapters)
        // Reads the list the same way ImgproxyUrlAdapter reads imgproxyUrl. Keep the two in step
        // so avatar and cover URLs have the same shape.
        6 -> _avatarImgproxyUrl = F4.a_2.e(
            c_2.a, reader, customScalarAdapters
        )
        // The cover is nested through ImgproxyUrlAdapter with the same c_2.b(..., false) and c_2.a
        // wrapping used in the write step.
        7 -> _cover = c_2.a(
            c_2.b(
                ImgproxyUrlAdapter, false
            )
        ).a(reader, customScalarAdapters)
        8 -> _originType = c_2.e.a(reader, customScalarAdapters)
        9 -> _aboutMe = c_2.e.a(reader, customScalarAdapters)
        10 -> _seekingThisJob = c_2.e.a(reader, customScalarAdapters)
        // birthday goes through the same adapter as the count fields, so it arrives as an Int
        // rather than a date or a string.
        11 -> _birthday = c_2.g.a(reader, customScalarAdapters)
        12 -> _gender = c_2.e.a(reader, customScalarAdapters)
        13 -> _city = c_2.e.a(reader, customScalarAdapters)
        14 -> _countryName = c_2.e.a(reader, customScalarAdapters)
        15 -> _locale = c_2.e.a(reader, customScalarAdapters)
        16 -> _isTeacher = c_2.h.a(reader, customScalarAdapters)
        17 -> _isStaff = c_2.h.a(reader, customScalarAdapters)
        18 -> _isAdmin = c_2.h.a(reader, customScalarAdapters)
        19 -> _purchasedCoursesCount = c_2.g.a(reader, customScalarAdapters)
        20 -> _teachingCoursesCount = c_2.g.a(reader, customScalarAdapters)
        21 -> _publicProjectsCount = c_2.g.a(reader, customScalarAdapters)
        22 -> _publishedTopicsCount = c_2.g.a(reader, customScalarAdapters)
        23 -> _publishedPostsCount = c_2.g.a(reader, customScalarAdapters)
        24 -> _topicsCount = c_2.g.a(reader, customScalarAdapters)
        25 -> _postsCount = c_2.g.a(reader, customScalarAdapters)
        26 -> _followingCount = c_2.g.a(reader, customScalarAdapters)
        27 -> _followersCount = c_2.g.a(reader, customScalarAdapters)
        28 -> _coursesListsCount = c_2.g.a(reader, customScalarAdapters)
        29 -> _proPlusPendingCreditsCount = c_2.g.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetProfileQuery.UserProfile(
      id = _id,
      email = _email,
      fullNameOrPermalink = _fullNameOrPermalink,
      permalink = _permalink,
      isFollowing = _isFollowing,
      proPlus = _proPlus,
      avatarImgproxyUrl = _avatarImgproxyUrl,
      cover = _cover,
      originType = _originType,
      aboutMe = _aboutMe,
      seekingThisJob = _seekingThisJob,
      birthday = _birthday,
      gender = _gender,
      city = _city,
      countryName = _countryName,
      locale = _locale,
      isTeacher = _isTeacher,
      isStaff = _isStaff,
      isAdmin = _isAdmin,
      purchasedCoursesCount = _purchasedCoursesCount,
      teachingCoursesCount = _teachingCoursesCount,
      publicProjectsCount = _publicProjectsCount,
      publishedTopicsCount = _publishedTopicsCount,
      publishedPostsCount = _publishedPostsCount,
      topicsCount = _topicsCount,
      postsCount = _postsCount,
      followingCount = _followingCount,
      followersCount = _followersCount,
      coursesListsCount = _coursesListsCount,
      proPlusPendingCreditsCount = _proPlusPendingCreditsCount
    )
  }

  override fun b(
    writer: e_2,
    customScalarAdapters: y_2,
    `value`: GetProfileQuery.UserProfile
  ) {
    // Names are written in RESPONSE_NAMES order, and each value is written right after its name.
    // Keep this order aligned with the list when fields change.
    writer.V0("id")
    c_2.e.b(writer, customScalarAdapters, value.id)
    writer.V0("email")
    c_2.e.b(writer, customScalarAdapters, value.email)
    writer.V0("fullNameOrPermalink")
    c_2.e.b(writer, customScalarAdapters, value.fullNameOrPermalink)
    writer.V0("permalink")
    c_2.e.b(writer, customScalarAdapters, value.permalink)
    writer.V0("isFollowing")
    c_2.h.b(writer, customScalarAdapters, value.isFollowing)
    writer.V0("proPlus")
    c_2.h.b(writer, customScalarAdapters, value.proPlus)
    writer.V0("avatarImgproxyUrl")
    Bd.c_2.d(c_2.a)
        .b(writer, customScalarAdapters, value.avatarImgproxyUrl)
    writer.V0("cover")
    c_2.a(
        c_2.b(
            ImgproxyUrlAdapter, false
        )
    ).b(writer, customScalarAdapters, value.cover)
    writer.V0("originType")
    c_2.e.b(writer, customScalarAdapters, value.originType)
    writer.V0("aboutMe")
    c_2.e.b(writer, customScalarAdapters, value.aboutMe)
    writer.V0("seekingThisJob")
    c_2.e.b(writer, customScalarAdapters, value.seekingThisJob)
    writer.V0("birthday")
    c_2.g.b(writer, customScalarAdapters, value.birthday)
    writer.V0("gender")
    c_2.e.b(writer, customScalarAdapters, value.gender)
    writer.V0("city")
    c_2.e.b(writer, customScalarAdapters, value.city)
    writer.V0("countryName")
    c_2.e.b(writer, customScalarAdapters, value.countryName)
    writer.V0("locale")
    c_2.e.b(writer, customScalarAdapters, value.locale)
    writer.V0("isTeacher")
    c_2.h.b(writer, customScalarAdapters, value.isTeacher)
    writer.V0("isStaff")
    c_2.h.b(writer, customScalarAdapters, value.isStaff)
    writer.V0("isAdmin")
    c_2.h.b(writer, customScalarAdapters, value.isAdmin)
    writer.V0("purchasedCoursesCount")
    c_2.g.b(writer, customScalarAdapters, value.purchasedCoursesCount)
    writer.V0("teachingCoursesCount")
    c_2.g.b(writer, customScalarAdapters, value.teachingCoursesCount)
    writer.V0("publicProjectsCount")
    c_2.g.b(writer, customScalarAdapters, value.publicProjectsCount)
    writer.V0("publishedTopicsCount")
    c_2.g.b(writer, customScalarAdapters, value.publishedTopicsCount)
    writer.V0("publishedPostsCount")
    c_2.g.b(writer, customScalarAdapters, value.publishedPostsCount)
    writer.V0("topicsCount")
    c_2.g.b(writer, customScalarAdapters, value.topicsCount)
    writer.V0("postsCount")
    c_2.g.b(writer, customScalarAdapters, value.postsCount)
    writer.V0("followingCount")
    c_2.g.b(writer, customScalarAdapters, value.followingCount)
    writer.V0("followersCount")
    c_2.g.b(writer, customScalarAdapters, value.followersCount)
    writer.V0("coursesListsCount")
    c_2.g.b(writer, customScalarAdapters, value.coursesListsCount)
    writer.V0("proPlusPendingCreditsCount")
    c_2.g.b(writer, customScalarAdapters, value.proPlusPendingCreditsCount)
  }
}
