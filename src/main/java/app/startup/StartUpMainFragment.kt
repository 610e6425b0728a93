/*
 * Hosts the startup list. On view creation it binds the view model, sets up a linear RecyclerView
 * with a private adapter, subscribes to the view model's live events and loads the first page. The
 * view model calls back through the listener methods here: updateProjects feeds the adapter, and
 * loading and link requests go to the hosting activity when it is a CommonView. Retry, activation
 * and pull to refresh all rerun onRefresh.
 */
package app.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.StartUpMainListBinding
import app.binding.StartupRegistrationBinding
import app.ui3.BaseBindingFragment
import com.lornera.wadiz.R
import com.lornera.wadiz.model.startup.StartUpMainListModel
import com.lornera.wadiz.view.common.CommonView
import home.refresh.FlagPresenter

/**
 * The startup list CommonActivity shows for Screen.STARTUP: fragment_startup_main bound to
 * StartUpMainViewModel, which reaches this screen through StartUpListener (its pages of startups,
 * links, loading) and FlagPresenterListener (pull to refresh).
 */
class StartUpMainFragment : BaseBindingFragment<StartupRegistrationBinding>(R.layout.fragment_startup_main),
    StartUpListener, FlagPresenter.FlagPresenterListener {

    private val viewModel: StartUpMainViewModel by viewModels()
    /**
     * The adapter is created with the fragment, not the view, so its items survive a view being
     * destroyed and recreated.
     */
    private val adapter = StartUpListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // Rows bind this view model for their clicks, so it is set before the adapter is attached.
        adapter.viewModel = viewModel
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = adapter
        observeLiveEvent(viewModel)
        onRefresh()
        // requestStudio runs once per view creation; onRefresh does not repeat it.
        viewModel.requestStudio()
    }

    override fun onRetry() = onRefresh()

    /**
     * Paths such as the detail and registration ones are handed to the activity as they are;
     * without a CommonView host, the tap does nothing.
     */
    override fun onUrlClick(url: String) {
        (activity as? CommonView)?.openLink(url)
    }

    override fun showLoading() {
        (activity as? CommonView)?.showLoading()
    }

    override fun hideLoading() {
        (activity as? CommonView)?.hideLoading()
    }

    override fun onViewAllClick() {
        binding.listView.scrollToPosition(0)
    }

    /**
     * Every card opens its detail page by corp number, whatever its position or isConnect; corpNo
     * 42 opens /web/wstartup/detail/42.
     */
    override fun onClickStartup(project: StartUpMainListModel, position: Int, isConnect: Boolean) {
        onUrlClick("/web/wstartup/detail/" + project.corpNo)
    }

    // The startup registration page, as the my-page maker card links a startup without one.
    override fun onInvestRewardClick() {
        onUrlClick("/web/wstartup/registration")
    }

    override fun onCategoryClick() {
        binding.listView.scrollToPosition(0)
    }

    /**
     * This runs on the first view, on retry, on activation and on pull to refresh alike, reloading
     * common codes and banners along with the list.
     */
    override fun onRefresh() {
        viewModel.requestCommonCode()
        viewModel.loadBanners()
        // The list's first page, with the typed name and the chosen filters (applyFilter hands them to the loader).
        viewModel.applyFilter(viewModel.getSearchEvent().get().orEmpty())
    }

    override fun updateProjects(list: List<StartUpMainListModel>, clear: Boolean) {
        adapter.update(list, clear)
    }

    override fun onActivate() = onRefresh()

    private class StartUpListAdapter : RecyclerView.Adapter<StartUpListAdapter.Holder>() {
        var viewModel: StartUpMainViewModel? = null
        private val items = mutableListOf<StartUpMainListModel>()

        // With clear true the page replaces the list; with clear false it is appended. For
        // example, 20 rows plus a page of 10 give 30, or 10 after a clear. notifyDataSetChanged
        // redraws every row either way.
        fun update(list: List<StartUpMainListModel>, clear: Boolean) {
            if (clear) items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_startup_main_item_list, parent, false)
        )

        // executePendingBindings applies the model at once, so a recycled row does not draw its
        // previous startup for a frame.
        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.setModel(items[position])
            holder.binding.setPosition(position)
            holder.binding.setViewModel(viewModel)
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = items.size

        class Holder(val binding: StartUpMainListBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        fun newInstance() = StartUpMainFragment()
    }
}
