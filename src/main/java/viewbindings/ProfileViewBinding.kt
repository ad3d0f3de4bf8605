package viewbindings

/** The profile header's views, as the profile screen binds them. */
typealias ProfileViewBinding = app.course.handlers.ProfileHeaderBinding
