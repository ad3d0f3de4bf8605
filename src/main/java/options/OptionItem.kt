package options

/** A settings row bound from its views (the switch and its label), imported here under this name. */
typealias OptionItem = app.course.handlers.AdCallbackAdapter
