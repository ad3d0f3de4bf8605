/*
 * Flattens a nested user response into one User2, reading every value through null-safe chains so
 * that a missing level gives null, an empty string or an empty list instead of failing. Counts
 * come from the sizes of relationship item lists, and the role flags from membership tests on the
 * response's role names. The role list is built in two steps: each recognised role name is
 * translated, then one more role is appended based on the response type and on whether any
 * captured items exist. transform only delegates to toUser, so both names always give the same
 * result.
 */
package app.user

import app.util.unboxOrZero
import user.Role
import user.User2
import user.gift.UserResponse
import user.gift.UserResponse.Data
import user.gift.UserResponse.Data.Attributes.RoleName

internal class UserMapper(userRoleMapper: UserRoleMapper) {
    /** The same flattening, under the name the user source maps its responses with. */
    fun transform(userResponse: UserResponse): User2 = toUser(userResponse)

    /**
     * Flags differ on missing data: isAdmin and the other role flags stay null when the role list
     * is absent, but isSubscribed becomes false because it only compares the subscription id
     * against null.
     */
    fun toUser(userResponse: UserResponse): User2 {
        return User2(
            id = userResponse.data?.id,
            username = userResponse.data?.attributes?.username,
            avatarUrl = userResponse.data?.attributes?.avatar?.url ?: "",
            bio = userResponse.data?.attributes?.profile?.summary?.text ?: "",
            coursesCompletedCount = (userResponse.data?.relationships?.redeemed?.items?.size).unboxOrZero(),
            coursesCompleted = userResponse.data?.relationships?.redeemed?.items?.mapNotNull { it?.id } ?: emptyList(),
            profileFirstName = userResponse.data?.attributes?.firstName,
            profileLastName = userResponse.data?.attributes?.lastName,
            profilePermalink = userResponse.data?.attributes?.permalink,
            profileCover = userResponse.data?.attributes?.cover,
            profileCoverUrl = userResponse.data?.attributes?.coverImage?.image?.url,
            profileEmail = userResponse.data?.attributes?.email,
            profileCapturedTransactionCount = userResponse.data?.attributes?.capturedTransactionsCount,
            profileRedeemedCouponCount = userResponse.data?.attributes?.coursesRedeemedCount,
            // Trimmed "given family" name, falling back to the display name when blank
            profileName = "${(userResponse.data?.attributes?.givenName ?: "").trim()} ${(userResponse.data?.attributes?.familyName ?: "").trim()}"
                .ifBlank { userResponse.data?.attributes?.displayName } ?: "",
            profileGroupsCount = (userResponse.data?.relationships?.groups?.items?.size).unboxOrZero(),
            profileTeamsCount = (userResponse.data?.relationships?.teams?.items?.size).unboxOrZero(),
            profileSummary = userResponse.data?.attributes?.bio,
            giftsCapturedCount = (userResponse.data?.relationships?.captured?.items?.size).unboxOrZero(),
            giftsCreatedCount = (userResponse.data?.attributes?.giftCount).unboxOrZero(),
            giftsCaptured = userResponse.data?.relationships?.captured?.items?.mapNotNull { it?.id } ?: emptyList(),
            fullname = userResponse.data?.attributes?.displayName,
            profilePointCount = userResponse.data?.attributes?.pointsCount,
            isPlusMember = userResponse.data?.attributes?.isPlusMember,
            isEmailVerified = userResponse.data?.attributes?.isEmailVerified,
            isConfirmed = userResponse.data?.attributes?.isConfirmed,
            isAdmin = userResponse.data?.attributes?.roles?.contains(RoleName.ADMIN),
            isSubscribed = userResponse.data?.relationships?.account?.subscription?.id != null,
            isTeacher = userResponse.data?.attributes?.roles?.contains(RoleName.TEACHER),
            isAffiliate = userResponse.data?.attributes?.roles?.contains(RoleName.AFFILIATE),
            isModerator = userResponse.data?.attributes?.roles?.contains(RoleName.MODERATOR),
            isStaff = userResponse.data?.attributes?.roles?.contains(RoleName.STAFF),
            roles = (userResponse.data?.attributes?.roles?.fold(emptyList<Role>()) { accumulator, current ->
                when (current) {
                    // The fold keeps the response order and any duplicates, so [ADMIN, null,
                    // TEACHER] becomes [ADMIN, TEACHER].
                    RoleName.ADMIN -> Role.ADMIN
                    RoleName.AFFILIATE -> Role.AFFILIATE
                    RoleName.APP_BLOG_CONTRIBUTOR -> Role.APP_BLOG_CONTRIBUTOR
                    RoleName.APP_BLOG_EDITOR -> Role.APP_BLOG_EDITOR
                    RoleName.BLOG_CONTRIBUTOR -> Role.BLOG_CONTRIBUTOR
                    RoleName.BLOG_EDITOR -> Role.BLOG_EDITOR
                    RoleName.MODERATOR -> Role.MODERATOR
                    RoleName.PLUS -> Role.PLUS
                    RoleName.PRO -> Role.PRO
                    RoleName.STAFF -> Role.STAFF
                    RoleName.TEACHER -> Role.TEACHER
                    RoleName.TEACHING_ASSISTANT -> Role.TEACHING_ASSISTANT
                    // A null role name maps to null, and the following let/elvis then returns the
                    // accumulator unchanged, which drops that entry.
                    null -> null
                }?.let { accumulator + it } ?: accumulator
            }?.toMutableList() ?: arrayListOf()).also { roles ->
                when (userResponse.data?.type) {
                    // The folded list is made mutable, and an empty ArrayList stands in when no
                    // role names exist, so this append also works for a guest with no roles.
                    Data.Type.GUEST -> roles += Role.GUEST
                    // A USER with two captured items gets STUDIENT-free logic as follows: size 2 >
                    // 0 appends STUDENT, while zero or missing captured items append MEMBER; any
                    // other type, or missing data, appends nothing.
                    Data.Type.USER -> if ((userResponse.data?.relationships?.captured?.items?.size).unboxOrZero() > 0) {
                        roles += Role.STUDENT
                    } else {
                        roles += Role.MEMBER
                    }
                    else -> {}
                }
            }
        )
    }
}
