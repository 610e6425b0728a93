/*
 * Hosts an LnbWebFragment that sits in the activity's fragment manager under a tag each subclass
 * supplies. getChildFragment finds it once, caches it and commits an attach. onPause forwards to
 * the child. onResume records the child's lifecycle state, re-attaches it and resumes it from the
 * commit callback. onDestroy removes the child.
 */
package com.lornera.wadiz.view.main.web

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.binding.FragmentContainerBinding
import com.lornera.wadiz.R
import timber.log.Timber
import main.MainTab

abstract class ChildContainerFragment : HiltWebBaseFragment<FragmentContainerBinding>(R.layout.fragment_empty_container), MainTab {
    /**
     * Set in onResume before the re-attach and read by resumeChild when that commit runs; it is
     * null when no child was found.
     */
    private var lifecycleState: Lifecycle.State? = null
    private val viewModel: WebGnbEmptyViewModel by viewModels()
    /**
     * This is only ever assigned, never reset here, so once it is set getChildFragment stops
     * querying the fragment manager.
     */
    private var childFragment: LnbWebFragment? = null

    abstract fun getChildFragmentTag(): String

    private fun getChildFragment(): LnbWebFragment? {
        if (this.childFragment != null)
            return this.childFragment
        // Returns null when there is no activity, when no fragment has the tag, or when the tagged
        // fragment is not an LnbWebFragment.
        activity?.let { fragmentActivity ->
            val lnbWebFragment = fragmentActivity.supportFragmentManager.findFragmentByTag(getChildFragmentTag())
            if (lnbWebFragment is LnbWebFragment) {
                // The cache is assigned before the transaction, so if commit throws, the child is
                // still returned and the attach is not retried later.
                try {
                    this.childFragment = lnbWebFragment
                    fragmentActivity.supportFragmentManager
                        .beginTransaction()
                        .attach(lnbWebFragment)
                        .commit()
                } catch (ex: Exception){
                    Timber.e(ex)
                }
            }
        }
        return this.childFragment
    }

    /**
     * The child lives in the activity's fragment manager, not this fragment's child manager, so it
     * is not removed automatically and onDestroy must remove it. When the activity itself is
     * destroyed, its state is already saved and the page goes with it, so state loss is allowed.
     */
    private fun removeChildFragment() {
        activity?.let { fragmentActivity ->
            fragmentActivity.supportFragmentManager.findFragmentByTag(getChildFragmentTag())?.apply {
                getChildFragment()?.onPageReady()
                fragmentActivity.supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        getChildFragment()?.onPause()
    }

    override fun onResume() {
        super.onResume()
        this.lifecycleState = getChildFragment()?.lifecycle?.currentState
        // The child is resumed only once the re-attach transaction has been committed
        runInTransaction {
            this.resumeChild()
        }
    }

    private fun ChildContainerFragment.resumeChild() {
        // Only a child whose recorded state was RESUMED gets onResume; any other state, or null,
        // leaves it untouched.
        if (this.lifecycleState == Lifecycle.State.RESUMED) {
            getChildFragment()?.onResume()
        }
    }

    /**
     * func runs only inside runOnCommit, so with no activity or no fragment under the tag, no
     * transaction is made and func never runs.
     */
    private fun runInTransaction(func: () -> Unit) {
        activity?.let { fragmentActivity ->
            fragmentActivity.supportFragmentManager.findFragmentByTag(getChildFragmentTag())?.apply {
                fragmentActivity.supportFragmentManager
                    .beginTransaction()
                    .runOnCommit {
                        func.invoke()
                    }
                    .attach(this)
                    .commit()
            }
        }
    }

    fun notifyChild() {
        // Only a LinkPageWebFragment child is told to hide; any other child, or none, is ignored.
        getChildFragment().takeIf {
            it is LinkPageWebFragment
        }?.let { fragment ->
            (fragment as? LinkPageWebFragment)?.onHide()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        removeChildFragment()
    }
}
