/*
 * Shows a list of IR management entries for one campaign number and opens a reply dialog for a
 * chosen entry. The fragment builds its view model through its own factory, which passes in the
 * injected DataManager, the fragment itself as the view, and a FlagPresenterImpl wrapping the
 * fragment. The view model loads the list and pushes it through listSubject; the fragment
 * subscribes to it and hands each list to the adapter. The view model's onItemClick calls back
 * into showDetail. The campaign number from the arguments must be set before the first refresh, so
 * onViewCreated sets it before calling onActivate.
 */
package ir.evvero

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.IrManagementAdapter
import app.binding.RefreshableListBinding
import app.ext.showToast
import app.ir.request.IrRequestContent
import app.ui3.IrReplyDialog
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.IrManagementModel
import io.reactivex.rxjava3.kotlin.plusAssign
import home.refresh.FlagPresenter
import home.refresh.FlagPresenterImpl
import javax.inject.Inject
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.ext.getStringSafely
import app.ui3.BaseBindingFragment

class IrManagementFragment : BaseBindingFragment<RefreshableListBinding>(R.layout.fragment_ir_approved), IrManagementView, FlagPresenter.FlagPresenterListener {
    /**
     * This must be injected before the view model is first accessed, because the factory reads it
     * when it creates the model; the first access is in onViewCreated.
     */
    @Inject lateinit var dataManager: DataManager

    /** The list subscription; cleared with the view. */
    private val disposable = CompositeDisposable()

    override fun onDestroyView() {
        // Calling clear rather than dispose keeps the container usable, so the subscription added
        // when the view is created again is not dropped at once.
        disposable.clear()
        super.onDestroyView()
    }

    /**
     * The factory only runs when no view model is already stored for this fragment, so a kept
     * model never gets the new fragment's presenter.
     */
    private val viewModel: IrManagementViewModel by viewModels { createViewModelFactory(this) }

    private fun createViewModelFactory(fragment: IrManagementFragment): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always builds an IrManagementViewModel, which
                // is why the cast is unchecked.
                return IrManagementViewModel(
                    fragment.dataManager,
                    fragment,
                    FlagPresenterImpl(fragment)
                ) as T
            }
        }
    }

    companion object {
        fun newInstance(corpNo: Long): IrManagementFragment {
            val fragment = IrManagementFragment()
            fragment.arguments = Bundle().also {
                // onViewCreated reads the value back under this same key.
                it.putLong("BUNDLE_TYPE_CAMPAIGN", corpNo)
            }
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view model kept across a rotation still holds the fragment that created it, so the
        // current fragment takes over as its view.
        viewModel.approvedInterface = this
        binding.apply {
            setViewModel(this@IrManagementFragment.viewModel)
            arguments?.let {
                // If the key is missing, getLong yields 0. If there are no arguments, the model
                // keeps its initial campaign number of -1.
                this@IrManagementFragment.viewModel.updateCampaignNo(it.getLong("BUNDLE_TYPE_CAMPAIGN"))
            }
            listView.layoutManager = LinearLayoutManager(listView.context, RecyclerView.VERTICAL, false)
            val adapter = IrManagementAdapter(this@IrManagementFragment.viewModel)
            adapter.setHasStableIds(true)
            // listSubject is a BehaviorSubject, so a view created again receives the last loaded
            // list as soon as it subscribes.
            disposable += this@IrManagementFragment.viewModel.listSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        adapter.apply {
                            submitList(it)
                        }
                    },
                    {
                        // An error ends this subscription, so later lists are not shown until the
                        // view is created again.
                        Timber.e(it)
                        val message = getString(R.string.network_error)
                        activity?.run {
                            showToast(message, 0, false, false)
                        }
                    }
                )
            listView.adapter = adapter
            // Every view creation starts a fresh load, after the campaign number above has been
            // set.
            onActivate()
        }

    }

    override fun onActivate() = viewModel.requestRefresh()

    override fun showDetail(model: IrManagementModel) {
        activity?.run {
            // The description is the entry's name formatted into a string resource. The update
            // date is the message, and a null update reason becomes an empty reply.
            IrReplyDialog(
                this,
                IrRequestContent(
                    model.reqNo,
                    getStringSafely(R.string.title_details),
                    String.format(getStringSafely(R.string.title_details_desc_name), model.name),
                    message = model.updateDate,
                    replyMessage = model.updateReason.orEmpty(),
                    setDefaultMessage = "",
                    status = model.status
                )
            ).show()
        }
    }

    override fun showMessage(message: String) {
        activity?.run {
            showToast(message, 0, false, false)
        }
    }
}
