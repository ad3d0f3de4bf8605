package posts

/** A forum post, under the name the comments screen imports. */
typealias Post = org.dalririx.courses_core.domain.entities.Post
