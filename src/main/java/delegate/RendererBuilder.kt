package delegate

import app.factory.FactoryWrapper

/** The row factory wrapper that the list adapter takes, under the name this package imports it by. */
typealias RendererBuilder<R> = FactoryWrapper<R>
