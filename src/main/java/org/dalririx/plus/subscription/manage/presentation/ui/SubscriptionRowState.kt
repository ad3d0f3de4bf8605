package org.dalririx.plus.subscription.manage.presentation.ui

/** A row of the manage-subscription list, as the subscription row factory renders it. */
typealias SubscriptionRowState = app.paging.Labeled
