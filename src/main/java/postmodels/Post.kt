package postmodels

/** A forum post, under the name the posts screen imports. */
typealias Post = org.dalririx.courses_core.domain.entities.Post
