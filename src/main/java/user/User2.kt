/*
 * Holds a user's profile, counts, flags and roles as one immutable value, built either from a
 * query author through the secondary constructor or from a users-API response through the
 * companion's invoke, and carried between Android components as a Parcel. writeToParcel and
 * UserCreator.createFromParcel form one positional format: each writes or reads the fields in the
 * same fixed order, and nothing in the stream names a field. Nullable numbers and flags use a
 * presence int before the value. UserPreferences and Role parcel themselves inside this stream.
 * The settings, accountLabel and avatar getters derive their values from stored fields on each
 * call and keep no state of their own.
 */
package user

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so both builders set only the fields they know and leave the rest
 * at 0, an empty list, false or null. Equality, hashCode and copy cover all of these properties,
 * including preferences and roles.
 */
data class User2(
    val id: String? = null,
    val userTrackingId: String? = null,
    val amplitudeUserId: String? = null,
    val avatarUrl: String? = null,
    val capturedTransactionsCount: Int = 0,
    val coursesRedeemedCount: Int = 0,
    val coursesRedeemedArray: List<String> = emptyList(),
    val city: String? = null,
    val countryName: String? = null,
    val requestCountryCode: String? = null,
    val signUpCountryCode: String? = null,
    val cover: String? = null,
    val email: String? = null,
    val followersCount: Int? = null,
    val followingCount: Int? = null,
    val fullNameOrPermalink: String? = null,
    val teachingCoursesCount: Int? = null,
    val publicProjectsCount: Int? = null,
    val jobPosition: String? = null,
    val purchasedCoursesCount: Int = 0,
    val capturedOrdersCount: Int = 0,
    val purchasedCoursesIds: List<String> = emptyList(),
    val permalink: String? = null,
    val plusPendingCredits: Int? = null,
    val preferences: UserPreferences = UserPreferences(),
    val isPlus: Boolean? = null,
    val isPlusNotFree: Boolean? = null,
    val isPlusFreeRecently: Boolean? = null,
    val isAdmin: Boolean? = null,
    val isFollowing: Boolean = false,
    val isTeacher: Boolean? = null,
    val isAffiliate: Boolean? = null,
    val isModerator: Boolean? = null,
    val isStaff: Boolean? = null,
    val roles: List<Role> = emptyList(),
) : Parcelable {
    /**
     * A user as the project and comment mappers build one from a query's author: the first avatar
     * address, and the Plus flag as [proPlus].
     */
    constructor(
        avatarImgproxyUrl: String?,
        id: String?,
        email: String? = null,
        fullNameOrPermalink: String? = null,
        permalink: String? = null,
        proPlus: Boolean? = null,
        isTeacher: Boolean? = null,
        isFollowing: Boolean = false,
    ) : this(
        id = id,
        avatarUrl = avatarImgproxyUrl,
        email = email,
        fullNameOrPermalink = fullNameOrPermalink,
        permalink = permalink,
        isPlus = proPlus,
        isFollowing = isFollowing,
        isTeacher = isTeacher,
    )

    /**
     * The switches the account settings list shows. The stored preferences hold one notification
     * switch, which push, e-mails and reminders follow; newsletter and sync are not stored and read
     * as off.
     */
    val settings: UserSettings
        get() = UserSettings(
            notificationsEnabled = preferences.pushNotificationsEnabled,
            emailsEnabled = preferences.pushNotificationsEnabled,
            remindersEnabled = preferences.pushNotificationsEnabled,
            newsletterEnabled = false,
            syncEnabled = false,
        )

    /** The label of the signed-in account (its e-mail), as the settings list shows it. */
    val accountLabel: String? get() = email

    /** The avatar's address, as the comment editor reads it. */
    val avatar: String get() = avatarUrl.orEmpty()

    /**
     * Returning 0 declares that the flattened form carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Replaces the generated text so that it begins with "User(" and not the class name. It lists
     * every constructor property in declaration order, and preferences and roles appear through
     * their own toString.
     */
    override fun toString(): String =
        "User(id=$id, userTrackingId=$userTrackingId, amplitudeUserId=$amplitudeUserId, avatarUrl=$avatarUrl, " +
            "capturedTransactionsCount=$capturedTransactionsCount, coursesRedeemedCount=$coursesRedeemedCount, " +
            "coursesRedeemedArray=$coursesRedeemedArray, city=$city, countryName=$countryName, " +
            "requestCountryCode=$requestCountryCode, signUpCountryCode=$signUpCountryCode, cover=$cover, " +
            "email=$email, followersCount=$followersCount, followingCount=$followingCount, " +
            "fullNameOrPermalink=$fullNameOrPermalink, teachingCoursesCount=$teachingCoursesCount, " +
            "publicProjectsCount=$publicProjectsCount, jobPosition=$jobPosition, " +
            "purchasedCoursesCount=$purchasedCoursesCount, capturedOrdersCount=$capturedOrdersCount, " +
            "purchasedCoursesIds=$purchasedCoursesIds, permalink=$permalink, " +
            "plusPendingCredits=$plusPendingCredits, preferences=$preferences, isPlus=$isPlus, " +
            "isPlusNotFree=$isPlusNotFree, isPlusFreeRecently=$isPlusFreeRecently, isAdmin=$isAdmin, " +
            "isFollowing=$isFollowing, isTeacher=$isTeacher, isAffiliate=$isAffiliate, " +
            "isModerator=$isModerator, isStaff=$isStaff, roles=$roles)"

    /**
     * The order here must match createFromParcel exactly. A field added, removed or moved on only
     * one side shifts every later read onto the wrong value. Each nullable Int or Boolean takes
     * one int when null and two when present; for example, followersCount 42 writes 1 then 42,
     * while null writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(userTrackingId)
        out.writeString(amplitudeUserId)
        out.writeString(avatarUrl)
        out.writeInt(capturedTransactionsCount)
        out.writeInt(coursesRedeemedCount)
        out.writeStringList(coursesRedeemedArray)
        out.writeString(city)
        out.writeString(countryName)
        out.writeString(requestCountryCode)
        out.writeString(signUpCountryCode)
        out.writeString(cover)
        out.writeString(email)
        // The leading 0 or 1 tells the reader whether a value int follows, which lets null survive
        // the round trip as something distinct from 0.
        if (followersCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(followersCount)
        }
        if (followingCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(followingCount)
        }
        out.writeString(fullNameOrPermalink)
        if (teachingCoursesCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(teachingCoursesCount)
        }
        if (publicProjectsCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(publicProjectsCount)
        }
        out.writeString(jobPosition)
        out.writeInt(purchasedCoursesCount)
        out.writeInt(capturedOrdersCount)
        out.writeStringList(purchasedCoursesIds)
        out.writeString(permalink)
        if (plusPendingCredits == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(plusPendingCredits)
        }
        // No presence int precedes the preferences because the property is non-null. The reader
        // calls UserPreferences.CREATOR at this same position and relies on UserPreferences
        // consuming exactly what its writeToParcel wrote here.
        preferences.writeToParcel(out, flags)
        // Nullable flags use two ints once present: isPlus false writes 1, 0; true writes 1, 1;
        // null writes just 0.
        if (isPlus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPlus) 1 else 0)
        }
        if (isPlusNotFree == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPlusNotFree) 1 else 0)
        }
        if (isPlusFreeRecently == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPlusFreeRecently) 1 else 0)
        }
        if (isAdmin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isAdmin) 1 else 0)
        }
        // isFollowing cannot be null, so it is a single int with no presence marker, and the
        // reader mirrors this.
        out.writeInt(if (isFollowing) 1 else 0)
        if (isTeacher == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isTeacher) 1 else 0)
        }
        if (isAffiliate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isAffiliate) 1 else 0)
        }
        if (isModerator == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isModerator) 1 else 0)
        }
        if (isStaff == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isStaff!!) 1 else 0)
        }
        // Role list: size followed by each role's own parcel data
        out.writeInt(roles.size)
        // Each Role appends its own layout. An empty list writes only the 0 count, and the
        // reader's loop then runs zero times.
        for (role in roles) {
            role.writeToParcel(out, flags)
        }
    }

    /**
     * Kotlin evaluates named arguments in the order they appear at the call site, so the argument
     * order below must follow writeToParcel's order rather than the constructor's parameter order.
     * Here both orders happen to match.
     */
    class UserCreator : Parcelable.Creator<User2> {
        override fun createFromParcel(parcel: Parcel): User2 {
            return User2(
                id = parcel.readString(),
                userTrackingId = parcel.readString(),
                amplitudeUserId = parcel.readString(),
                avatarUrl = parcel.readString(),
                capturedTransactionsCount = parcel.readInt(),
                coursesRedeemedCount = parcel.readInt(),
                coursesRedeemedArray = parcel.createStringArrayList()!!,
                city = parcel.readString(),
                countryName = parcel.readString(),
                requestCountryCode = parcel.readString(),
                signUpCountryCode = parcel.readString(),
                cover = parcel.readString(),
                email = parcel.readString(),
                followersCount = when {
                    // The readInt in the condition consumes the presence int. On 0 the branch
                    // yields null and reads nothing more; otherwise the else branch reads the next
                    // int as the count.
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt()
                },
                followingCount = when {
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt()
                },
                fullNameOrPermalink = parcel.readString(),
                teachingCoursesCount = when {
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt()
                },
                publicProjectsCount = when {
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt()
                },
                jobPosition = parcel.readString(),
                purchasedCoursesCount = parcel.readInt(),
                capturedOrdersCount = parcel.readInt(),
                purchasedCoursesIds = parcel.createStringArrayList()!!,
                permalink = parcel.readString(),
                plusPendingCredits = when {
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt()
                },
                preferences = UserPreferences.CREATOR.createFromParcel(parcel),
                isPlus = when {
                    // After a presence int of 1, any non-zero value reads as true, so the 1 or 0
                    // written for a Boolean restores it exactly.
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt() != 0
                },
                isPlusNotFree = when {
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt() != 0
                },
                isPlusFreeRecently = when {
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt() != 0
                },
                isAdmin = when {
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt() != 0
                },
                isFollowing = parcel.readInt() != 0,
                isTeacher = when {
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt() != 0
                },
                isAffiliate = when {
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt() != 0
                },
                isModerator = when {
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt() != 0
                },
                isStaff = when {
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt() != 0
                },
                roles = run {
                    // The count is read first, so it must come from the matching writeToParcel;
                    // the loop then calls Role.CREATOR exactly that many times, keeping the parcel
                    // positioned for whatever follows.
                    val size = parcel.readInt()
                    // The list is sized to the count in advance, so adding the roles does not grow
                    // it.
                    val list = ArrayList<Role>(size)
                    for (i in 0 until size) {
                        list.add(Role.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, which the Parcelable
         * framework then fills.
         */
        override fun newArray(size: Int): Array<User2?> = arrayOfNulls(size)

    }

    /**
     * The companion holds the parcel entry point and the users-API factory. The factory prefers
     * profile counts over gift counts, the cover URL over the cover, and the profile permalink
     * over the username.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User2> = UserCreator()

        /**
         * Builds a user from the profile fields of a users-API response (app.user.UserMapper).
         * The fields this model doesn't hold (names, bio, summary, groups, teams, points, gifts
         * created, e-mail and confirmation flags, subscription) are read by none of its users and
         * are dropped. The display name falls back to the profile name, then the permalink, then
         * the username.
         */
        operator fun invoke(
            id: String?,
            username: String?,
            avatarUrl: String,
            bio: String,
            coursesCompletedCount: Int,
            coursesCompleted: List<String>,
            profileFirstName: String?,
            profileLastName: String?,
            profilePermalink: String?,
            profileCover: String?,
            profileCoverUrl: String?,
            profileEmail: String?,
            profileCapturedTransactionCount: Int?,
            profileRedeemedCouponCount: Int?,
            profileName: String,
            profileGroupsCount: Int,
            profileTeamsCount: Int,
            profileSummary: String?,
            giftsCapturedCount: Int,
            giftsCreatedCount: Int,
            giftsCaptured: List<String>,
            fullname: String?,
            profilePointCount: Int?,
            isPlusMember: Boolean?,
            isEmailVerified: Boolean?,
            isConfirmed: Boolean?,
            isAdmin: Boolean?,
            isSubscribed: Boolean,
            isTeacher: Boolean?,
            isAffiliate: Boolean?,
            isModerator: Boolean?,
            isStaff: Boolean?,
            roles: List<Role>,
        ): User2 = User2(
            id = id,
            avatarUrl = avatarUrl,
            capturedTransactionsCount = profileCapturedTransactionCount ?: giftsCapturedCount,
            coursesRedeemedCount = profileRedeemedCouponCount ?: coursesCompletedCount,
            coursesRedeemedArray = coursesCompleted,
            cover = profileCoverUrl ?: profileCover,
            email = profileEmail,
            fullNameOrPermalink = fullname?.takeIf { it.isNotBlank() }
                ?: profileName.takeIf { it.isNotBlank() } ?: profilePermalink ?: username,
            purchasedCoursesCount = giftsCapturedCount,
            purchasedCoursesIds = giftsCaptured,
            permalink = profilePermalink ?: username,
            isPlus = isPlusMember,
            isAdmin = isAdmin,
            isTeacher = isTeacher,
            isAffiliate = isAffiliate,
            isModerator = isModerator,
            isStaff = isStaff,
            roles = roles,
        )
    }
}
