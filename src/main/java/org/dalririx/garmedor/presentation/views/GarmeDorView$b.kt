package org.dalririx.garmedor.presentation.views
