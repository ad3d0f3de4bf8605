package org.dalririx.plus.subscription.payment.presentation.ui

import app.profile.items.UsedPaymentMethodRow

/** The same payment method row, checked or not as [isSelected] says. */
fun UsedPaymentMethodRow.copy(isSelected: Boolean) = copy(isChecked = isSelected)
