package parceling

/** The parcel writing helpers, imported here under this package. */
typealias ParcelWriter = app.parcel.ParcelWriter
