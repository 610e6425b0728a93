/*
 * Shows a bottom sheet with four share options and carries out whatever the view model asks for
 * through its integer-keyed event stream. The list rows are bound to the view model through
 * BindingListAdapter, so taps go to the view model, and handleViewAction turns the resulting
 * events into a toast and close, the system chooser, a Facebook login followed by its share
 * dialog, or a clipboard copy. The view model gets its SocialLogin helper in onViewCreated, and
 * Facebook login results come back to that helper through onActivityResult.
 */
package app.ui3

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.RecyclerSheetBinding
import app.ext.setTransparentDialogBackground
import app.ext.applyEdgeToEdge
import app.ui.base.BindingListAdapter
import app.ui.base.EventObserver
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.lornera.wadiz.R
import com.lornera.wadiz.model.dialog.CommonShareListModel
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import com.lornera.wadiz.view.dialog.CommonShareDialogViewModel
import javax.inject.Inject
import javax.inject.Provider
import social.login.SocialLogin
import timber.log.Timber

class CommonShareDialogFragment : BaseBottomSheetFragment() {

    /**
     * Resolved through get() in three places: handing a helper to the view model, starting the
     * Facebook login, and forwarding activity results.
     */
    @Inject lateinit var snsHelper: Provider<SocialLogin>

    private lateinit var binding: RecyclerSheetBinding

    private val viewModel: CommonShareDialogViewModel by viewModels()

    /**
     * Does nothing at all, not even dismiss, when the fragment has no activity; otherwise the
     * toast and dismiss still run even if the clipboard service cannot be cast.
     */
    private fun copyUrlToClipboard(webUrl: String) {
        activity?.let {
            (it.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
                it.setPrimaryClip(ClipData.newPlainText("URL 이 복사 되었습니다.", webUrl));
            }

            Toast.makeText(activity, "URL 이 복사 되었습니다.", Toast.LENGTH_SHORT).show()

            dismiss()
        }
    }

    /**
     * Each item's first argument is items.size at the moment it is added, so the entries get ids 0
     * to 3 in display order, and reordering the add calls renumbers them.
     */
    private fun createShareItems(): List<CommonShareListModel> {
        val items = mutableListOf<CommonShareListModel>()

        items.add(CommonShareListModel(items.size, 0, R.string.share_link, "share_link", "SHARE_TYPE_LINK"))
        items.add(CommonShareListModel(items.size, 0, R.string.share_kakao, "share_kakao", "SHARE_TYPE_KAKAO"))
        items.add(CommonShareListModel(items.size, 0, R.string.share_facebook, "share_facebook", "SHARE_TYPE_FACEBOOK"))
        items.add(CommonShareListModel(items.size, 0, R.string.share_more, "share_more", "SHARE_TYPE_MORE"))

        return items
    }

    private fun observeViewModel() {
        // The fragment itself, not its view, is the lifecycle owner of this observation.
        viewModel.getIntEvents().observe(this, EventObserver {
            handleViewAction(it)
        })
    }

    /**
     * The first element is converted to Int to pick a branch, and the second is cast unchecked to
     * the type that branch expects, so a mismatched payload throws ClassCastException; any other
     * code is ignored.
     */
    private fun handleViewAction(action: Pair<Number, Any?>) {
        when (action.first.toInt()) {
            // A null payload skips the toast but the sheet is still dismissed.
            10000 -> {
                action.second?.let {
                    Toast.makeText(activity, it as String, Toast.LENGTH_SHORT).show()
                }

                dismiss()
            }

            10001 -> shareText(action.second as String)

            // The share dialog opens only from the login success callback; login errors are only
            // logged and the sheet stays open, and a null payload does nothing.
            10002 -> {
                action.second?.let {
                    val content = it as ShareLinkContent
                    snsHelper.get().login(
                        "TYPE_FACEBOOK", null, viewModel.disposables,
                        { info ->
                            shareFacebookLink(content, info)
                        }, Timber::e
                    )
                }
            }

            10003 -> copyUrlToClipboard(action.second as String)
        }
    }

    /**
     * The info argument is not used, and dismiss runs right after show without waiting for the
     * share result.
     */
    private fun shareFacebookLink(link: ShareLinkContent, info: SocialMediaInfo) {
        ShareDialog(this)
            .show(link, ShareDialog.Mode.AUTOMATIC)
        dismiss()
    }

    /**
     * Unlike the other actions this leaves the sheet open.
     */
    private fun shareText(url: String) {
        val sendIntent: Intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        val shareIntent = Intent.createChooser(sendIntent, "스타트업 찾기")
        // The chooser starts only if some activity can handle the plain-text ACTION_SEND, which is
        // checked on the send intent itself.
        activity?.let { if (sendIntent.resolveActivity(it.packageManager) != null) startActivity(shareIntent) }
    }

    /**
     * Every result is passed to the Facebook branch of the helper whatever the request code, which
     * is how the login started in handleViewAction completes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        snsHelper.get().handleActivityResult(
            "TYPE_FACEBOOK",
            requestCode,
            resultCode,
            data
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ProjectItemsBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_share,
            container,
            false
        )

        binding.setSheetState(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before the adapter is set up, so the view model has a helper by the time any
        // item can be tapped.
        viewModel.snsHelper = snsHelper.get()

        binding.recyclerView.adapter = BindingListAdapter<CommonShareListModel>(
            R.layout.item_share,
            viewModel
        ).apply {
            submitList(createShareItems())
        }

        observeViewModel()

        applyEdgeToEdge()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The transparent background is applied only on API 27 and above; older devices keep the
        // theme's default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setTransparentDialogBackground(dialog)
        }

        return dialog
    }
}
