/*
 * Lists the FAQ entries in a vertical RecyclerView, handing the adapter the view model itself and
 * feeding it each list the view model emits.
 */
package com.lornera.wadiz.view.startup.management.fragments.faq

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lornera.wadiz.R
import app.binding.RecyclerOnlyBinding
import faqadapter.FaqAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 *  ir FAQ 목록을 보여주는 뷰입니다.
 *
 *  @see HiltFaqFragment
 *
 */
class IrFaqFragment : HiltFaqFragment<RecyclerOnlyBinding>(R.layout.fragment_ir_faq) {

    private val viewModel by viewModels<IrFaqViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {

            recyclerView.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // Stable ids must be switched on here, before the adapter is attached at the end
                // of this block.
                val faqAdapter = FaqAdapter(viewModel).apply { setHasStableIds(true) }

                // The subject replays its current list, so the first update arrives soon after
                // subscribing, on the main thread. Errors are only logged, and the subscription is
                // added to disposable.
                disposable += viewModel.itemsObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { faqAdapter.update(it) },
                    { Timber.e(it) })

                adapter = faqAdapter
            }

        }
    }
}
