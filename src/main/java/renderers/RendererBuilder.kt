package renderers

/** Builds a list's row renderers from their page provider, under the name the purchase screen uses. */
typealias RendererBuilder = app.factory.FactoryWrapper<app.paging.Labeled>
