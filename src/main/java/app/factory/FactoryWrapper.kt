package app.factory

import app.paging.Identifiable
import app.paging.PageProvider

/**
 * Wraps one PageProvider whose items must implement Identifiable.
 */
class FactoryWrapper<R : Identifiable>(val factory: PageProvider<R>)
