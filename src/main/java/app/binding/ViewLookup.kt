package app.binding

/** The child-view lookup of the bindings, under the name this package imports it by. */
typealias ViewLookup = app.views.ViewLookup
