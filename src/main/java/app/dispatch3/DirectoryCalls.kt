package app.dispatch3

import Yp.SearchStateHolder

/**
 * The course directory's search state, read the way the branch written against a lazily held
 * state reads it: the directory holds the state itself (by lazy), so its value is the state.
 */
internal inline val SearchStateHolder.value: SearchStateHolder
    get() = this
