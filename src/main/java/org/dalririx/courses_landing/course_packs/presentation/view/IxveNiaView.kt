/*
 * Shows a course pack as a vertical list: a title row with the course count and discount, one row
 * per course with its formatted price, and a purchase button row for the whole pack. The view
 * inflates its layout into itself and sets its background when it is created. setup installs the
 * layout manager, adapter and separator decoration, and it hands the current listener and
 * lifecycle owner to the view holder factory. Because of that, listener should be assigned before
 * setup runs, and setup must run before setupData. setupData builds every row from a FullBriraVio
 * and submits them to the recycler view.
 */
package org.dalririx.courses_landing.course_packs.presentation.view

import ui.list.ItemAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.model.CourseOfPack
import app.course.model.FullBriraVio
import briravio.rows.BriraVioDelegate
import coursepackrows.BriraVioRow
import briravio.rows.BriraVioTitleRow
import briravio.rows.PurchasePackButtonRow
import app.ixvenia.ui.IxveNiaViewHolderFactory
import databinding.CoursePacksBinding
import app.factory.FactoryWrapper
import app.localization.LocalizationHolder
import app.localization.ReferenceNameComparator
import org.dalririx.courses_landing.R
import org.dalririx.purchase_button.presentation.view.PurchasePackButtonView
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import pricing.formatPrice
import purchase2.PurchasePackButtonInfo
import app.decoration.SeparatorItemDecoration
import app.ui.setPreventWhenEmpty
import app.ui.submitRenderables

class IxveNiaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    private val binding: CoursePacksBinding

    /**
     * Resolved from Koin on first use, which is the first setupData call. Only its
     * resourcesProvider is read, to format the title.
     */
    private val mapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<LocalizationHolder>() }

    /**
     * setup reads this once and passes it to the view holder factory, which keeps the value it was
     * given at that moment.
     */
    var listener: Listener? = null

    init {
        // With a non-null root, the layout is attached to this view and the root itself is
        // returned, so the binding is made on this FrameLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.course_packs, this)
        binding = CoursePacksBinding.bind(root)
        setBackground(context)
    }

    private fun setBackground(context: Context) {
        background = context.getDrawable(R.drawable.course_pack_container_bacground)
    }

    fun setup(lifecycleOwner: LifecycleOwner) = binding.recyclerView.let { view ->
        view.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        view.adapter = ItemAdapter(
            mutableListOf(),
            FactoryWrapper(
                IxveNiaViewHolderFactory(listener, lifecycleOwner)
            )
        ).setPreventWhenEmpty()
        view.addItemDecoration(SeparatorItemDecoration())
    }

    fun setupData(fullBriraVio: FullBriraVio) = binding.recyclerView.let { view ->

        val briraVioRows = mutableListOf<Any>().apply {
            // The title receives the course count and the discount with a percent sign appended.
            // For example, 3 courses at a discount of 20 give "3" and "20%".
            val coursesOfPack = fullBriraVio.courses
            // Setup BriraVioTitleRow
            val title = mapper.resourcesProvider.getString(
                R.string.IxveNia_Landing_BriraVioTitle,
                coursesOfPack.size,
                "${fullBriraVio.discountPercentage}%"
            )
            add(BriraVioTitleRow(title))

            // Setup briraVioRows
            addAll(
                coursesOfPack.sortedWith(
                    ReferenceNameComparator<CourseOfPack>(fullBriraVio.packForCourseId)
                ).mapIndexed { index, courseOfPack ->

                    val priceValue = courseOfPack.price.retailPrice
                    // A missing currency code becomes an empty string before the price is
                    // formatted.
                    val currencyCode = courseOfPack.price.currencyCode.orEmpty()

                    // Indices follow the sorted order. For three courses, indices 0, 1, 2 give
                    // FIRST_ITEM, MIDDLE_ITEM, LAST_ITEM and bottom dividers false, true, true.
                    // With a single course, index 0 matches FIRST_ITEM first, so no row is
                    // LAST_ITEM.
                    BriraVioRow(
                        resourceId = courseOfPack.id,
                        title = courseOfPack.title,
                        teacherName = courseOfPack.teacherName,
                        teachersCount = courseOfPack.teachersCount,
                        price = priceValue.formatPrice(currencyCode),
                        imgSrc = courseOfPack.coverUrl,
                        placeHolderColor = courseOfPack.colorPlaceHolder,
                        displayBottomDivider = index != 0,
                        itemPosition = when (index) {
                            0 -> BriraVioRow.ItemPosition.FIRST_ITEM
                            (coursesOfPack.size - 1) -> BriraVioRow.ItemPosition.LAST_ITEM
                            else -> BriraVioRow.ItemPosition.MIDDLE_ITEM
                        }
                    )

                }.toTypedArray()
            )

            // Setup PurchaseButton
            val price = PurchasePackButtonInfo(
                fullBriraVio.id,
                fullBriraVio.discountPercentage,
                fullBriraVio.packPrice.finalTierPrice.tierStem.orEmpty(),
                fullBriraVio.packPrice.realTierPrice.currencyCode,
                fullBriraVio.coursesPricesSum.retailPrice,
                fullBriraVio.packPrice.finalTierPrice.retailPrice
            )

            // Placed after all course rows. It carries the pack's final tier retail price next to
            // the sum of the courses' retail prices, along with the discount and a tier stem that
            // falls back to empty.
            add(PurchasePackButtonRow(price))
        }

        view.submitRenderables(briraVioRows)
    }

    /**
     * Combines the purchase button and course row click callbacks so that one object can be passed
     * to the view holder factory.
     */
    interface Listener : PurchasePackButtonView.Listener,
        BriraVioDelegate.BriraVioViewHolder.BriraVioClickListener
}
