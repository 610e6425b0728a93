/*
 * Shows a campaign's investment entries as a draggable, deletable RecyclerView list and saves
 * their new order when the user leaves. AttractInvestmentViewModel loads and changes entries
 * through DataManager and calls back through AttractInvestmentView to fill the adapter, show
 * messages, confirm deletes or open the edit screen. The activity-scoped ToolbarScreen carries
 * edit requests out and the modifying state in. Back or loadContent compares the adapter's order
 * with the last loaded list; a differing order is posted, and a successful save finishes the
 * activity with RESULT_OK.
 */
package app.hilt.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerBindingBase
import app.decoration.ItemTouchCallback
import app.ext.showToast
import app.reorder.DragStartListener
import app.setting.SettingCategory
import app.toolbar2.ToolbarScreen
import app.ui3.CommonDialog
import com.lornera.wadiz.R
import app.startup.element.EarlyBirdListAdapter
import com.lornera.wadiz.data.DataManager
import investment.InvestmentPosition
import com.lornera.wadiz.model.startup.InvestmentHistoryModel
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AttractInvestmentFragment : InjectableViewFragment<RecyclerBindingBase>(R.layout.fragment_inquiry_attract_investment), AttractInvestmentView,
    DragStartListener {

  /**
   * Set in onViewCreated; onStartDrag before that throws UninitializedPropertyAccessException.
   */
  private lateinit var itemTouchHelper: ItemTouchHelper
  private val sharedViewModel: ToolbarScreen by activityViewModels()
  private var listEnabled: Boolean = true

  @Inject
  lateinit var dataManager: DataManager

  /**
   * A custom factory is needed because the view model takes this fragment as its view plus the
   * injected dataManager; Hilt injects fields in onAttach, so dataManager is ready by the first
   * access in onViewCreated.
   */
  private val investmentViewModel by viewModels<AttractInvestmentViewModel> {
    object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(aClass: Class<T>): T {
        return AttractInvestmentViewModel(this@AttractInvestmentFragment, dataManager) as T
      }
    }
  }

  /**
   * Campaign 42 gives "/studio/startup/42/investment"; missing arguments give -1 in the path.
   */
  override val screenName: String by lazy {
    "/studio/startup/${arguments?.getLong("BUNDLE_TYPE_CAMPAIGN", -1L) ?: -1L}/investment"
  }

  /**
   * Returns false when a save was started, and true when the order is unchanged.
   */
  override fun onTitleBackClick(forceBack: Boolean) = !saveOrderIfChanged()

  override fun loadContent() {
    saveOrderIfChanged()
  }

  // Sends the new order to the server when the list was reordered; returns true if a save was started.
  private fun saveOrderIfChanged(): Boolean {
    // Only rows carrying a history go into this list, in their current adapter order, so the
    // header row is skipped.
    val data = mutableListOf<InvestmentHistoryModel>()
    (binding.recyclerView.adapter as EarlyBirdListAdapter).getDataList().forEach { earlyBirdItem ->
      if (earlyBirdItem is InquiryInvestment && earlyBirdItem.history != null) {
        data.add(earlyBirdItem.history)
      }
    }
    // List equality checks element by element in order, so any drag that moves an entry makes the
    // lists differ.
    return if (data != investmentViewModel.investments) {
      val dataSeq = mutableListOf<InvestmentPosition>()
      // Each entry's index becomes its position: after dragging [A(no 7), B(no 3)] to [B, A] this
      // sends [(3,0), (7,1)]. A null investmentNo throws here.
      data.forEachIndexed { index, history ->
        dataSeq.add(InvestmentPosition(history.investmentNo!!, index))
      }
      investmentViewModel.saveSeqOrder(dataSeq)
      true
    } else {
      false
    }
  }

  override fun openEdit(investmentHistory: InvestmentHistoryModel?) {
    // A null history means a new entry, so only the campaign id is passed.
    val args = Bundle().apply {
      putLong("BUNDLE_TYPE_CAMPAIGN", investmentViewModel.campaignId)
      investmentHistory?.let {
        putParcelable("BUNDLE_DATA_CAMPAIGN", investmentHistory)
      }
    }
    // Posted to the activity-scoped view model so the host can switch to the edit screen.
    sharedViewModel.openContentsEvent.value = Pair(SettingCategory.ATTRACT_INVESTMENT_EDIT, args)
  }

  override fun showMessage(message: String) {
    activity?.showToast(message, Toast.LENGTH_SHORT, false, false)
  }

  override fun finishWithSuccess() {
    showMessageRes(R.string.msg_save_success)
    activity?.setResult(Activity.RESULT_OK)
    activity?.finish()
  }

  override fun showMessageRes(@StringRes message: Int) {
    showMessage(getString(message))
  }

  override fun showDeleteConfirm(investmentHistory: InvestmentHistoryModel) {
    context?.let {
      // Throws if the confirm string lookup returns null.
      getStringById(R.string.btn_confirm)!!.let { ok ->
        CommonDialog(it, ok).apply {
          setTitle(R.string.msg_delete_costitem)
          setCancelCallback { this.dismiss() }
          // Deleting triggers a reload on success, which refreshes the list.
          setOkCallback { investmentViewModel.deleteInvestment(investmentHistory) }
        }.show()
      }
    }
  }

  override fun showList(list: List<EarlyBirdItem>) {
    (binding.recyclerView.adapter as EarlyBirdListAdapter).setDataList(list.toMutableList())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      setItems(investmentViewModel)
      arguments?.let {
        // Bundle.getLong gives 0 when the key is absent; this must run before loadInvestments
        // below, which uses campaignId.
        investmentViewModel.campaignId = it.getLong("BUNDLE_TYPE_CAMPAIGN")
      }

      recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
      val adapter = EarlyBirdListAdapter(investmentViewModel, this@AttractInvestmentFragment)
      // The callback gets the adapter so dragging can reorder its rows.
      val callback = ItemTouchCallback(adapter)
      itemTouchHelper = ItemTouchHelper(callback)
      itemTouchHelper.attachToRecyclerView(recyclerView)

      // header row
      adapter.setDataList(mutableListOf<EarlyBirdItem>(
          InquiryInvestment(0, null)
      ))
      // Seeding the header means it shows before the first load returns.
      binding.recyclerView.adapter = adapter

      // LiveData delivers its current value on observe, so a stored true here starts a second load
      // alongside the one below.
      sharedViewModel.modifyingState.observe(viewLifecycleOwner, Observer {
        onModifyingChanged(it)
      })
      investmentViewModel.loadInvestments()
    }
  }

  private fun onModifyingChanged(modifying: Boolean) {
    // When modifying turns true, the list is reloaded from the server.
    if (modifying) {
      listEnabled = true
      investmentViewModel.loadInvestments()
    } else {
      // listEnabled is only written, never read.
      listEnabled = false
    }
  }

  /**
   * Called by adapter rows through DragStartListener to begin a drag.
   */
  override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
    itemTouchHelper.startDrag(viewHolder)
  }

  companion object {

    /**
     * No arguments are set, so campaignId stays -1 and screenName uses -1.
     */
    fun newInstance(): AttractInvestmentFragment = AttractInvestmentFragment()
  }
}
