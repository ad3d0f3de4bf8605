package consumers

/** RxJava's consumer of any value; it stands in app.callback under the same name. */
typealias Consumer = app.callback.Consumer
