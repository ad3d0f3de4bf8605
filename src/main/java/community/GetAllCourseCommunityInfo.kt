package community

/** The sources of a course community's content (its courses and its topics and posts), as the topic links use them. */
typealias GetAllCourseCommunityInfo = app.community.CommunityRepositories
