package viewbinding

/** The course landing's header layout, as the motion listeners read it. */
typealias CourseHeaderLayout = headerbindings.LayoutMiveRoHeaderBinding
