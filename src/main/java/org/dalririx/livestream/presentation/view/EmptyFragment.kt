package org.dalririx.livestream.presentation.view

import androidx.fragment.app.Fragment

/** Takes the place of a feedback question whose type the app can't show: it shows nothing. */
class EmptyFragment : Fragment()
