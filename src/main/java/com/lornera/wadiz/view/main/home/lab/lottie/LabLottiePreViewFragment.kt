/*
 * Previews a Lottie animation from a JSON file that the user picks. The action button opens the
 * system content picker. The chosen file is read into `json` and played on a loop in
 * `loadingAnimation` and in an overlay inside the quick-menu card at adapter position 3, whose
 * bold animation and heart image are hidden. The card list is filled from the view model's
 * `quickMenuState` and ignores touches.
 */
package com.lornera.wadiz.view.main.home.lab.lottie

import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BindingListAdapter
import app.binding.ActionListBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.lornera.wadiz.R
import com.lornera.wadiz.model.home.search.QuickMenuItem
import app.ext.collectLastWithLifecycle
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LabLottiePreViewFragment : LabLottieFragmentBase<ActionListBinding>(
    R.layout.fragment_lab_lottie_pre_view
) {

    private val viewModel by viewModels<LabLottiePreViewViewModel>()
    private var adapter: BindingListAdapter<QuickMenuItem>? = null
    /**
     * Text of the most recently read file, replaced on each successful read.
     */
    private var json: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before collection starts, so `adapter` is already set when the first list arrives.
        setupRecycler()

        binding.actionButton.setOnClickListener { onPickFileClick(it) }
        viewModel.quickMenuState.collectLastWithLifecycle(viewLifecycleOwner) {
            adapter?.submitList(it)
        }
    }

    private fun setupRecycler() {
        adapter = BindingListAdapter<QuickMenuItem>(R.layout.item_quick_menu).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        binding.itemList.run {
            // The label is needed because inside `run` a bare `adapter` means the RecyclerView's
            // own property.
            adapter = this@LabLottiePreViewFragment.adapter
            addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                // Claiming every touch stops the list from scrolling and keeps its items from
                // getting clicks.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = true
            })
        }
    }

    /**
     * Registered in a field initializer so that it happens during fragment creation, as the
     * Activity Result API requires.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        readPickedFile(uri)
    }

    private fun readPickedFile(uri: Uri?) {
        // The picker delivers null when the user leaves without choosing a file.
        uri ?: return
        try {
            // Nothing loads once the fragment has no context or when the resolver gives no stream.
            val input = context?.contentResolver?.openInputStream(uri) ?: return
            input.use {
                BufferedReader(InputStreamReader(it)).use { br ->
                    val sb = StringBuilder()
                    var line = br.readLine()
                    while (line != null) {
                        // Lines are joined without separators, which JSON parsing accepts because
                        // newlines are only whitespace.
                        sb.append(line)
                        line = br.readLine()
                    }
                    json = sb.toString()
                    lifecycleScope.launch(Dispatchers.Main) {
                        with(binding.loadingAnimation) {
                            setAnimationFromJson(json)
                            repeatCount = LottieDrawable.INFINITE
                            playAnimation()
                            setFailureListener { }
                        }

                        // 오버레이 찾아서 애니메이션 + 기본 감추기
                        val card =
                            binding.itemList.findViewHolderForAdapterPosition(3)?.itemView
                        // `findViewHolderForAdapterPosition` returns null when that position is
                        // not laid out. In that case every card step is skipped.
                        card?.findViewById<LottieAnimationView>(R.id.lottie_opt)?.let { overlay ->
                            with(overlay) {
                                setAnimationFromJson(json)
                                visibility = View.VISIBLE
                                repeatCount = LottieDrawable.INFINITE
                                playAnimation()
                                setFailureListener { }
                            }
                        }
                        // `INVISIBLE` hides these views but keeps their layout space.
                        card?.findViewById<LottieAnimationView>(R.id.lottie_bold)?.visibility =
                            View.INVISIBLE
                        card?.findViewById<ImageView>(R.id.heart_img)?.visibility =
                            View.INVISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            // Open or read failures are only logged, and the previous animation stays.
            e.printStackTrace()
        }
    }

    private fun onPickFileClick(view: View) {
        launchFilePicker()
    }

    private fun launchFilePicker() {
        // This limits the picker to documents reported with the JSON MIME type.
        filePickerLauncher.launch("application/json")
    }
}
