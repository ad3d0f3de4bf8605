package bundles

/** The course bundle offered after a purchase, under the name the purchase screen gives it. */
typealias UpsellBundle = app.course.model.FullBriraVio
