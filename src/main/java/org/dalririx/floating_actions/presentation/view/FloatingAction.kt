package org.dalririx.floating_actions.presentation.view

/** The options of the floating actions bar, under the name this package uses. */
typealias FloatingAction = views.FloatingAction
