/*
 * Converts a user profile between JSON and GetProfileQuery.UserProfile, one field at a time.
 * RESPONSE_NAMES sets the index that each when branch in fromJson matches and also the order in
 * which toJson writes, so the list and both methods must change together. Strings, flags and
 * counts go through the nullable scalar adapters, the avatar goes through a nullable list of
 * strings, and the cover goes through ImgproxyUrlAdapter as a nested object. Neither method opens
 * or closes the enclosing object; a wrapper such as obj(false) does that.
 */
package app.graphql.adapter4

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.userprofile.GetProfileQuery
import com.apollographql.apollo3.api.list

object UserAdapter : Adapter<GetProfileQuery.UserProfile> {
  /**
   * There are thirty names here, and each name's position is the index selectName reports for it:
   * index 7 is cover and 29 is proPlusPendingCreditsCount. Inserting or reordering a name shifts
   * every later branch in fromJson.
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

  /**
   * Reads name/value pairs until selectName yields no listed index, then builds the profile from
   * whatever it saw. Keys may arrive in any order, because each one is dispatched by its index in
   * RESPONSE_NAMES and not by its position in the stream.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetProfileQuery.UserProfile {
    // Every field starts null, so a key that the response leaves out becomes null in the result
    // instead of raising an error.
    var _id: String? = null
    var _email: String? = null
    var _fullNameOrPermalink: String? = null
    var _permalink: String? = null
    var _isFollowing: Boolean? = null
    var _proPlus: Boolean? = null
    // Held as List<Any?>? and cast to List<String>? when the profile is built.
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
    // For {"id":"7","followersCount":3}, selectName yields 0, then 27, then a value outside the
    // branches. The result is a profile with id "7", followersCount 3 and every other field null.
    // A key that repeats is read again, and its later value wins.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _isFollowing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> _proPlus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // The list as a whole may be null, but its elements go through the non-nullable
        // StringAdapter, unlike the single string fields, which use NullableStringAdapter.
        6 -> _avatarImgproxyUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        // The cover is nested through ImgproxyUrlAdapter with the same obj(false) and nullable()
        // wrapping used in the write step.
        7 -> _cover = ImgproxyUrlAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        8 -> _originType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> _aboutMe = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        10 -> _seekingThisJob = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // birthday is taken as a nullable Int, like the counts, and not as a string.
        11 -> _birthday = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        12 -> _gender = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        13 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        14 -> _countryName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        15 -> _locale = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        16 -> _isTeacher = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        17 -> _isStaff = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        18 -> _isAdmin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // Indices 19 to 29 are all counts, each read as a nullable Int, and a count the response
        // omits stays null, not 0.
        19 -> _purchasedCoursesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        20 -> _teachingCoursesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        21 -> _publicProjectsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        22 -> _publishedTopicsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        23 -> _publishedPostsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        24 -> _topicsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        25 -> _postsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        26 -> _followingCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        27 -> _followersCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        28 -> _coursesListsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // 29 is the last branch. If a name is added to RESPONSE_NAMES without a branch here, its
        // index falls into else and ends the loop early, so every key after it in the stream goes
        // unread.
        29 -> _proPlusPendingCreditsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // avatarImgproxyUrl is cast from List<Any?>? to List<String>?, and a null list stays null.
    return GetProfileQuery.UserProfile(
      id = _id,
      email = _email,
      fullNameOrPermalink = _fullNameOrPermalink,
      permalink = _permalink,
      isFollowing = _isFollowing,
      proPlus = _proPlus,
      avatarImgproxyUrl = _avatarImgproxyUrl as List<String>?,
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

  /**
   * Writes all thirty names in RESPONSE_NAMES order, each followed by its value. A null field is
   * still written through the nullable adapters and is not left out, so fromJson finds every name
   * in this output.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetProfileQuery.UserProfile
  ) {
    // Each name written here must match its RESPONSE_NAMES spelling exactly. A mismatched name
    // would not be selected on reading, and the field would come back null.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("email")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("fullNameOrPermalink")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
    writer.name("permalink")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.permalink)
    writer.name("isFollowing")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFollowing)
    writer.name("proPlus")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.proPlus)
    writer.name("avatarImgproxyUrl")
    StringAdapter.list().nullable()
        .toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
    writer.name("cover")
    // The cover is the only nested object written here, and because of nullable() a missing cover
    // is written as JSON null.
    ImgproxyUrlAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.cover)
    writer.name("originType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.originType)
    writer.name("aboutMe")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.aboutMe)
    writer.name("seekingThisJob")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.seekingThisJob)
    writer.name("birthday")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.birthday)
    writer.name("gender")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gender)
    writer.name("city")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("countryName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryName)
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("isTeacher")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTeacher)
    writer.name("isStaff")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isStaff)
    writer.name("isAdmin")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdmin)
    writer.name("purchasedCoursesCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.purchasedCoursesCount)
    writer.name("teachingCoursesCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.teachingCoursesCount)
    writer.name("publicProjectsCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.publicProjectsCount)
    writer.name("publishedTopicsCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.publishedTopicsCount)
    writer.name("publishedPostsCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.publishedPostsCount)
    writer.name("topicsCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.topicsCount)
    writer.name("postsCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.postsCount)
    writer.name("followingCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.followingCount)
    writer.name("followersCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.followersCount)
    writer.name("coursesListsCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.coursesListsCount)
    writer.name("proPlusPendingCreditsCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.proPlusPendingCreditsCount)
  }
}
