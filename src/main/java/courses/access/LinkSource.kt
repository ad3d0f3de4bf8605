package courses.access

/** Where a followed link was opened from, named as the tracking reports it. */
enum class LinkSource(val trackingName: String) {
    WEB("web"),
}
