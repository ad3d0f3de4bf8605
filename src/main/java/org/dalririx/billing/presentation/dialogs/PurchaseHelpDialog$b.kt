package org.dalririx.billing.presentation.dialogs
