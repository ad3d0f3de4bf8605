package app.course.item

import discover2.NoAlert

/** Discover's single default alert, under the name the shared callbacks read. */
internal val NoAlert.instance: NoAlert get() = this
