package org.dalririx.plus.subscription.landing.presentation.ui

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.findFragment
import androidx.viewpager2.widget.ViewPager2
import app.factory.FactoryWrapper
import app.plus.PlusBenefitsViewState
import app.plus.PlusPlansViewState
import app.plus.ToolbarViewState
import app.plus2.PlusRowFactory
import com.google.android.material.tabs.TabLayout
import membership.PlanType
import ui.list.ItemAdapter

/**
 * The plan tabs' square background shows as far as the header has collapsed
 * ([ToolbarViewState.noRoundedCornersBackgroundAlpha], 0 to 1).
 */
fun TabLayout.createPlansTabs(state: ToolbarViewState) {
    background?.mutate()?.alpha = (state.noRoundedCornersBackgroundAlpha.coerceIn(0f, 1f) * 255).toInt()
}

/**
 * Shows the plan rows of [state] as pages: a plan click goes to [onPlanClicked], the subscribe
 * button to the Plus landing dialog that holds these pages. A later state replaces the rows.
 */
fun ViewPager2.createPlansPages(onPlanClicked: (String) -> Unit, state: PlusPlansViewState) {
    val current = adapter
    if (current is ItemAdapter) {
        current.submit(state.items)
        return
    }
    val pager = this
    val listener = object : PlusRowFactory.PlusRowListener {
        override fun onPlanClicked(planId: String) = onPlanClicked(planId)

        override fun onPlanTypeSelected(planType: PlanType) =
            pager.findFragment<PlusSubscriptionDialog>().onPlanTypeSelected(planType)
    }
    adapter = ItemAdapter(state.items, FactoryWrapper(PlusRowFactory(listener)))
}

/** Shows the benefits' title, then one line per benefit, in place of any shown before. */
fun LinearLayout.showPlusBenefits(state: PlusBenefitsViewState) {
    removeAllViews()
    addView(TextView(context).apply { text = state.benefitsTitle })
    state.benefits.forEach { benefit -> addView(TextView(context).apply { text = benefit }) }
}
