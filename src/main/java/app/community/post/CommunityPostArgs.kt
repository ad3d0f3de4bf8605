package app.community.post

/** The arguments of a forum post screen: the same fields as [app.course.models.PostDetailParams]. */
typealias CommunityPostArgs = app.course.models.PostDetailParams
