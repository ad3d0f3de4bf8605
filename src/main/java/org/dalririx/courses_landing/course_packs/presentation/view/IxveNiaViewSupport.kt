package org.dalririx.courses_landing.course_packs.presentation.view

import androidx.recyclerview.widget.RecyclerView
import app.localization.LocalizationHolder
import app.paging.Labeled
import app.resources.ResourceProvider
import app.ui.submitRenderables

/** The strings the pack view formats its title with. */
internal val LocalizationHolder.resourcesProvider: ResourceProvider get() = stringsProvider

/** Shows the pack's rows, built as a list of any rows: only the Labeled ones are list rows. */
internal fun RecyclerView.submitRenderables(rows: List<Any>) = submitRenderables(rows.filterIsInstance<Labeled>())
