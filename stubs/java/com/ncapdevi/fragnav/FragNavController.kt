// Stand-in for FragNav's tab controller (com.ncapdevi:frag-nav), which no registry serves here: one back stack of
// fragments per bottom tab in a single container, each tab's root taken from the root fragment listener, switching
// tabs by hiding (or detaching) the other tabs' fragments.
package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

class FragNavController(private val fragmentManager: FragmentManager, private val containerId: Int) :
    FragNavPopController {

    interface RootFragmentListener {
        val numberOfRootFragments: Int
        fun getRootFragment(index: Int): Fragment
    }

    var rootFragmentListener: RootFragmentListener? = null
    var createEager = false
    var fragmentHideStrategy = DETACH
    var defaultTransactionOptions: FragNavTransactionOptions? = null

    /** The tags of each tab's fragments, root first. */
    private val stacks = ArrayList<ArrayList<String>>()
    private var tagCount = 0

    var currentStackIndex = NO_TAB
        private set

    val currentFrag: Fragment?
        get() = stacks.getOrNull(currentStackIndex)?.lastOrNull()?.let { fragmentManager.findFragmentByTag(it) }

    val isRootFragment: Boolean
        get() = (stacks.getOrNull(currentStackIndex)?.size ?: 0) <= 1

    fun initialize(index: Int, savedInstanceState: Bundle?) {
        val listener = rootFragmentListener
            ?: throw IllegalStateException("A root fragment listener must be set before initialize")
        stacks.clear()
        val saved = savedInstanceState?.getBundle(EXTRA_STATE)
        if (saved != null) {
            tagCount = saved.getInt(EXTRA_TAG_COUNT)
            for (tab in 0 until listener.numberOfRootFragments) {
                stacks.add(ArrayList(saved.getStringArrayList(EXTRA_STACK + tab) ?: arrayListOf()))
            }
            currentStackIndex = saved.getInt(EXTRA_CURRENT_TAB, index)
            return
        }
        repeat(listener.numberOfRootFragments) { stacks.add(ArrayList()) }
        val transaction = fragmentManager.beginTransaction()
        if (createEager) {
            for (tab in stacks.indices) {
                if (tab != index) hide(transaction, addRoot(transaction, tab))
            }
        }
        addRoot(transaction, index)
        currentStackIndex = index
        commit(transaction, null)
    }

    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions? = null) {
        // An index outside the tabs is silently ignored here, whereas FragNav throws
        // IndexOutOfBoundsException for a tab that has not been set up.
        if (index == currentStackIndex || index !in stacks.indices) return
        val transaction = fragmentManager.beginTransaction()
        currentFrag?.let { hide(transaction, it) }
        currentStackIndex = index
        val top = currentFrag
        if (top == null) addRoot(transaction, index) else show(transaction, top)
        commit(transaction, transactionOptions)
    }

    fun pushFragment(fragment: Fragment, transactionOptions: FragNavTransactionOptions? = null) {
        val stack = stacks.getOrNull(currentStackIndex) ?: return
        val transaction = fragmentManager.beginTransaction()
        currentFrag?.let { hide(transaction, it) }
        val tag = nextTag(currentStackIndex)
        transaction.add(containerId, fragment, tag)
        stack.add(tag)
        // Only allowStateLoss is read from the options; FragNav's transaction options also carry
        // animations, transitions and shared elements, which this stub never applies.
        commit(transaction, transactionOptions)
    }

    fun popFragment(transactionOptions: FragNavTransactionOptions? = null): Boolean =
        tryPopFragments(1, transactionOptions) > 0

    fun clearStack(transactionOptions: FragNavTransactionOptions? = null) {
        val stack = stacks.getOrNull(currentStackIndex) ?: return
        tryPopFragments(stack.size - 1, transactionOptions)
    }

    override fun tryPopFragments(popDepth: Int, transactionOptions: FragNavTransactionOptions?): Int {
        val stack = stacks.getOrNull(currentStackIndex) ?: return 0
        val count = minOf(popDepth, stack.size - 1)
        if (count <= 0) return 0
        val transaction = fragmentManager.beginTransaction()
        repeat(count) {
            fragmentManager.findFragmentByTag(stack.removeAt(stack.lastIndex))?.let { transaction.remove(it) }
        }
        currentFrag?.let { show(transaction, it) }
        commit(transaction, transactionOptions)
        return count
    }

    fun onSaveInstanceState(outState: Bundle) {
        val state = Bundle()
        state.putInt(EXTRA_CURRENT_TAB, currentStackIndex)
        state.putInt(EXTRA_TAG_COUNT, tagCount)
        stacks.forEachIndexed { tab, stack -> state.putStringArrayList(EXTRA_STACK + tab, ArrayList(stack)) }
        outState.putBundle(EXTRA_STATE, state)
    }

    private fun addRoot(transaction: FragmentTransaction, tab: Int): Fragment {
        val fragment = rootFragmentListener!!.getRootFragment(tab)
        val tag = nextTag(tab)
        transaction.add(containerId, fragment, tag)
        stacks[tab].add(tag)
        return fragment
    }

    private fun nextTag(tab: Int): String = "fragnav:$tab:${tagCount++}"

    private fun hide(transaction: FragmentTransaction, fragment: Fragment) {
        // Every strategy other than HIDE detaches here; FragNav also has REMOVE and
        // DETACH_ON_NAVIGATE_HIDE_ON_SWITCH strategies, which behave differently and which this
        // stub does not know.
        when (fragmentHideStrategy) {
            HIDE -> transaction.hide(fragment)
            else -> transaction.detach(fragment)
        }
    }

    private fun show(transaction: FragmentTransaction, fragment: Fragment) {
        when (fragmentHideStrategy) {
            HIDE -> transaction.show(fragment)
            else -> transaction.attach(fragment)
        }
    }

    private fun commit(transaction: FragmentTransaction, options: FragNavTransactionOptions?) {
        if ((options ?: defaultTransactionOptions)?.allowStateLoss == true) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
    }

    companion object {
        const val NO_TAB = -1
        const val TAB1 = 0
        const val TAB2 = 1
        const val TAB3 = 2
        const val TAB4 = 3
        const val TAB5 = 4
        const val DETACH = 0
        const val HIDE = 1

        private const val EXTRA_STATE = "fragnav:state"
        private const val EXTRA_CURRENT_TAB = "fragnav:currentTab"
        private const val EXTRA_TAG_COUNT = "fragnav:tagCount"
        private const val EXTRA_STACK = "fragnav:stack"
    }
}
