/*
 * Shows a lab menu list and turns each menu event from the view model into an action: navigation,
 * opening a content page, overlay permission, the hidden setting menu, or loading a video JSON
 * file. onViewCreated fills a list adapter with the view model's current items, then observes
 * events whose first value is matched against the MENU_ constants. The JSON menu toggles a
 * companion-level list: picking a file parses it into loadedItems, and choosing the menu again
 * clears it. Overlay handling checks the permission first and only goes through system settings
 * when it is missing.
 */
package com.lornera.wadiz.view.main.home.lab

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.ShortFormDataResponse
import com.lornera.wadiz.view.contents.ContentsActivity
import app.config.server.EnvironmentProvider
import contextutil.ContextHelper
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LabMainFragmentBinding
import app.ext.showToast
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import app.ui.base.BindingListAdapter
import app.ui.base.EventObserver

@AndroidEntryPoint
class LabMainFragment : BaseLabMainFragment<LabMainFragmentBinding>(
    R.layout.fragment_lab
) {
    private val viewModel: LabMainViewModel by viewModels()

    /**
     * Runs when the user comes back from the overlay settings screen; the result code is ignored
     * and the permission is checked again, so granting it there shows the overlay right away.
     */
    private val overlayPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (Settings.canDrawOverlays(context)) {
            ContextHelper.showOverlay(context)
        } else {
            activity?.let {
                it.showToast("'다른 앱 위에 표시' 권한을 허용해주세요.", Toast.LENGTH_SHORT, false, false)
            }
        }
    }

    // 파일 선택기를 열고 결과를 처리하는 콜백
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // Any exception while reading or parsing is only printed, so a bad file leaves
            // loadedItems as it was and shows no toast.
            try {
                // 선택된 파일 내용을 읽음
                context?.contentResolver?.openInputStream(uri)?.use { inputStream ->
                    val content = BufferedReader(InputStreamReader(inputStream)).use { reader ->
                        StringBuilder().apply {
                            // Lines are joined without their line breaks; JSON still parses
                            // because breaks between tokens are only whitespace.
                            var line = reader.readLine()
                            while (line != null) {
                                append(line)
                                line = reader.readLine()
                            }
                        }.toString()
                    }

                    // JSON 내용을 ShortFormDataResponse 목록으로 변환
                    val type: ParameterizedType? = Types.newParameterizedType(List::class.java, ShortFormDataResponse::class.java)
                    // Both branches build a new Moshi with KotlinJsonAdapterFactory, so
                    // ShortFormDataResponse fields are read through Kotlin reflection; the second
                    // branch reads the whole List<ShortFormDataResponse> type.
                    val adapter: JsonAdapter<*> = if (type == null) {
                        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(List::class.java)
                    } else {
                        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter<List<ShortFormDataResponse>>(type)
                    }
                    // A file holding an array of three objects stores three items and the toast
                    // reports 3; a JSON null literal stores null and the toast shows null as the
                    // count.
                    loadedItems = adapter.fromJson(content) as List<ShortFormDataResponse>?

                    activity?.let { it.showToast("비디오 ${loadedItems?.size}개 등록 되었습니다.", Toast.LENGTH_SHORT, false, false) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerView
        // View type 0 maps to the text layout and 1 to the check layout; LinkItem passes view type
        // 0, so its rows use the text layout.
        val adapter = BindingListAdapter<LabMainViewModel.Item>(mapOf(
            TYPE_HEADER to R.layout.layout_lab_item_text,
            TYPE_URL to R.layout.layout_lab_item_check), viewModel)
        // The list is submitted once; later changes to recentItems are not observed here, so the
        // rows reflect the value at view creation.
        adapter.submitList(viewModel.recentItems.value)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))

        // Codes with no matching branch are ignored.
        viewModel.getIntEvents().observe(viewLifecycleOwner, EventObserver {
            when(it.first) {
                MENU_SETTING -> showHiddenMenu()
                MENU_CUSTOM_DEEPLINK -> openDeeplinkTestPage()
                MENU_BRANCH_DEEPLINK -> openDeeplinkPage()
                MENU_DESIGN_SYSTEM -> navigateToDesignSystem()
                MENU_OVERLAY_PERMISSION -> requestOverlayPermission()
                MENU_JSON_RESET -> resetJsonFile()
                MENU_USER_LOG -> navigateToLog()
                MENU_PIP -> navigateToPip()
                MENU_BITMAP -> navigateToBitmap()
            }
        })
    }

    private fun navigateToLog() = Navigation.findNavController(binding.root).navigate(R.id.navLogFragment)
    private fun navigateToBitmap() = Navigation.findNavController(binding.root).navigate(R.id.navBitmapFragment)
    private fun openDeeplinkTestPage() = ContentsActivity.start(this@LabMainFragment, "file:///android_asset/deeplink_v2.html", "테스트 페이지")
    private fun navigateToPip() = Navigation.findNavController(binding.root).navigate(R.id.navPipFragment)
    private fun openDeeplinkPage() = ContentsActivity.start(this@LabMainFragment, "https://app.example/android/deeplink.html", "테스트 페이지")
    private fun navigateToDesignSystem() = Navigation.findNavController(binding.root).navigate(R.id.navDesignSystemFragment)

    /**
     * Acts as a toggle: with nothing loaded it opens the picker for any file type, otherwise it
     * drops the loaded list without reading a file.
     */
    private fun resetJsonFile() {
        if(loadedItems == null) {
            // 모든 파일 타입 허용
            filePickerLauncher.launch("*/*")
        } else {
            loadedItems = null
            activity?.let { it.showToast("비디오 Json 파일 등록 삭제 되었습니다.", Toast.LENGTH_SHORT, false, false) }
        }
    }

    private fun requestOverlayPermission() {
        if (Settings.canDrawOverlays(context)) {
            ContextHelper.showOverlay(context)
        } else {
            // The package: URI opens the overlay setting for that package directly;
            // overlayPermissionLauncher re-checks the permission on return.
            val intent = Intent(
                android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:com.lornera.wadiz")
            )
            overlayPermissionLauncher.launch(intent)
        }
    }

    @Inject
    lateinit var hiddenMenu: EnvironmentProvider

    fun showHiddenMenu() {
        // Does nothing unless the provider allows changes; it hands launchChangeCallback a
        // callback that clears the recently viewed store through the view model.
        if (hiddenMenu.isChangeAllowed) {
            hiddenMenu.launchChangeCallback(requireActivity()) {
                viewModel.deleteRecentItemsFromDb()
            }
        }
    }

    companion object {
        /**
         * Keys of the adapter's view-type-to-layout map.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_URL = 1

        /**
         * Compared with the first value of each view model event; the view model stores these as
         * an item's linkType.
         */
        const val MENU_CUSTOM_DEEPLINK = 1
        const val MENU_BRANCH_DEEPLINK = 2
        const val MENU_DESIGN_SYSTEM = 3
        const val MENU_OVERLAY_PERMISSION = 4
        const val MENU_JSON_RESET = 5
        const val MENU_USER_LOG = 6
        const val MENU_PIP = 7
        const val MENU_BITMAP = 8
        const val MENU_SETTING = 0

        // 프래그먼트 인스턴스와 무관하게 유지되는 등록된 비디오 목록
        private var loadedItems: List<ShortFormDataResponse>? = null
    }

}
