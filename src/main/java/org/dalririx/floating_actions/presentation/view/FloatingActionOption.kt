package org.dalririx.floating_actions.presentation.view

/** The options of the floating actions bar, under the name the post screen uses. */
typealias FloatingActionOption = views.FloatingAction
