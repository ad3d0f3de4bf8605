package app.dispatch

import android.view.View
import app.course.handlers.ResultsBinding

/** The search results' filters header, as the results view's callbacks name it. */
internal val ResultsBinding.filtersHeader: View
    get() = header
