/*
 * Fetches the campaign's rejected IR requests once the view exists and hands them to
 * IrManagementAdapter, with the refresh presenter bound to the layout. The request runs on the io
 * scheduler and delivers on the main thread. Success and failure both reset the presenter, and a
 * failure also logs the error and shows a toast. The subscription is held in one
 * CompositeDisposable that is cleared with the view.
 */
package irstatus

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.IrManagementAdapter
import app.binding.RefreshListBinding
import app.ext.showToast
import app.ui3.BaseBindingFragment
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.IrManagementModel
import home.refresh.FlagPresenter
import home.refresh.FlagPresenterImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import startup.IrManagementListener
import timber.log.Timber

/**
 * The third tab of StartupManageIrReqActivity: the campaign's IR requests that were turned down
 * (status "REJECTED", RequestType.REQ_TYPE_DENY), on the mapped fragment_ir_denied list. The first
 * two tabs list the "REQUESTED" (IrRequestFragment) and "APPROVED" (IrManagementFragment) ones.
 */
class IrStatusFragment : BaseBindingFragment<RefreshListBinding>(R.layout.fragment_ir_denied),
    FlagPresenter.FlagPresenterListener, IrManagementListener {
    /**
     * This lateinit property is read in onActivate, so it must be injected before the view is
     * created, or reading it throws.
     */
    @Inject lateinit var dataManager: DataManager

    private val disposable = CompositeDisposable()
    private val refresh = FlagPresenterImpl(this)
    /**
     * The value -1 stands for a missing campaign argument and is sent to the request as it is.
     */
    private var campaignNo = -1L
    private lateinit var adapter: IrManagementAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        campaignNo = arguments?.getLong("BUNDLE_TYPE_CAMPAIGN", -1L) ?: -1L
        adapter = IrManagementAdapter(this)
        // Stable ids can only be switched on before the adapter has observers, which is why this
        // comes before the adapter is attached to the RecyclerView.
        adapter.setHasStableIds(true)
        binding.setListViewModel(refresh)
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Loading starts right away, so the tab fills without a separate refresh.
        onActivate()
    }

    override fun onActivate() {
        disposable += dataManager.getIrManageList(campaignNo, "REJECTED")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // reset2 runs on both the success and error paths, so the presenter ends in the
                // same state whichever way the load finishes.
                refresh.reset2()
                // toList gives submitList a new list instance rather than the response's own
                // collection.
                adapter.submitList(it.data.toList())
            }, {
                refresh.reset2()
                Timber.e(it)
                // activity?.run skips the toast when the fragment is no longer attached by the
                // time the error arrives.
                activity?.run { showToast(getString(R.string.network_error), 0, false, false) }
            })
    }

    /** A turned-down request has nothing more to open. */
    override fun onItemClick(model: IrManagementModel) {}

    override fun onDestroyView() {
        // clear disposes the pending request so its callbacks cannot touch the destroyed binding.
        // Unlike dispose, it leaves the container usable if the view is created again.
        disposable.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * The campaign number is stored under the same key that onViewCreated reads back.
         */
        fun newInstance(campaignId: Long) = IrStatusFragment().apply {
            arguments = Bundle().also { it.putLong("BUNDLE_TYPE_CAMPAIGN", campaignId) }
        }
    }
}
