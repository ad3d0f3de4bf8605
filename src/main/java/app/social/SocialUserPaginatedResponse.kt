/*
 * Pairs one page of SocialUser values with its PageInfo.
 */
package app.social

import app.content3.PageInfo

data class SocialUserPaginatedResponse(
    val socialUsers: List<SocialUser>,
    val pageInfo: PageInfo
)
