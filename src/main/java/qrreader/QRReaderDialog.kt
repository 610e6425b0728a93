/*
 * Runs a full-screen QR scanner that gets a code either from the live camera or from a picked
 * gallery image, and hands the decoded text to the view model. Camera access is checked once the
 * view is created. When access is granted, showScanner either jumps to the final overlay state or
 * plays a timed intro of chained animator sets that ends in that same state. Camera pause and
 * resume follow the fragment lifecycle. A decoded URL comes back as the "EVENT_OPEN_CONTENT" named
 * event, which opens the content in the host activity and closes this screen.
 */
package qrreader

import app.ui3.BaseBindingFragment

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.zxing.MultiFormatReader
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.lornera.wadiz.R
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.view.main.home.qr.QRReaderDialogViewModel
import app.binding.QrReaderDialogBinding
import app.ext.hasPermission
import app.ext.hideSoftKeyboard
import app.ext.getBitmapFromUri
import app.ext.showToast
import app.ext.toBinaryBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class QRReaderDialog : BaseBindingFragment<QrReaderDialogBinding>(R.layout.dialog_qr_reader) {

    /**
     * Scoped to this fragment, so the layout binding, the torch observer and the QR callbacks all
     * share one instance.
     */
    private val viewModelDelegate by viewModels<QRReaderDialogViewModel>()

    /**
     * Both launchers are property initializers so they register while the fragment is being
     * constructed, which is before the STARTED state that registerForActivityResult requires.
     */
    private val pickImageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPickImageResult(result)
    }

    private val cameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onCameraPermissionResult(granted)
    }

    /**
     * Because setupViews uses decodeSingle, this fires for one scan and then decoding stops.
     */
    private val barcodeCallback = BarcodeCallback { result ->
        onBarcodeResult(result)
    }

    private fun onPickImageResult(result: ActivityResult) {
        // Intent data is null when the picker is cancelled, and readUri then returns without doing
        // anything.
        val uri = result.data?.data
        readUri(uri)
    }

    private fun onBarcodeResult(result: BarcodeResult?) {
        // The text may be null if the result is null, and it is passed on as is.
        viewModelDelegate.openQrUrl(result?.text)
    }

    private fun checkCameraPermission() {
        // A detached fragment has a null context, so the check falls through to the rationale
        // branch instead of showing the scanner.
        val context = this.context

        when {
            context != null && context.hasPermission(Manifest.permission.CAMERA) -> {
                showScanner()
            }
            // This branch is taken when the user has already denied the camera once. It shows the
            // explanation dialog first; its allow button asks the system again.
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                // The dialog is shown only once the layout has been laid out.
                if (binding.rootLayout.isLaidOut && !binding.rootLayout.isLayoutRequested) {
                    // The positive button hides the keyboard and then asks the system again.
                    // Cancel and the negative button do nothing, so the scanner stays hidden.
                    dialog.get().show(DialogModel(message = getString(R.string.no_allow_permission), title = getString(R.string.app_name), positiveCallback = { hideSoftKeyboard(); cameraPermissionLauncher.launch(Manifest.permission.CAMERA) }, negativeCallback = {}, cancelable = true, positiveButtonText = getString(R.string.allow_permission), negativeButtonText = getString(R.string.cancel)))
                } else {
                    binding.rootLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            // The listener removes itself first, so the dialog appears once, on
                            // the first layout pass only.
                            v.removeOnLayoutChangeListener(this)
                            dialog.get().show(DialogModel(message = getString(R.string.no_allow_permission), title = getString(R.string.app_name), positiveCallback = { hideSoftKeyboard(); cameraPermissionLauncher.launch(Manifest.permission.CAMERA) }, negativeCallback = {}, cancelable = true, positiveButtonText = getString(R.string.allow_permission), negativeButtonText = getString(R.string.cancel)))
                        }
                    })
                }
            }
            else -> {
                // This covers the first request and also the case where the system no longer shows
                // its prompt. Either way the answer arrives in onCameraPermissionResult.
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun createFadeIn(view: View, durationMs: Long): ObjectAnimator {
        // The explicit start value of 0 makes the view jump to transparent when the animation
        // begins, whatever its alpha was before.
        val fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
            duration = durationMs
            interpolator = AccelerateDecelerateInterpolator()
        }
        return fadeIn
    }

    private fun createFadeOut(view: View, durationMs: Long): ObjectAnimator {
        val fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).apply {
            duration = durationMs
            interpolator = AccelerateDecelerateInterpolator()
        }
        return fadeOut
    }

    companion object {}

    override fun onPause() {
        super.onPause()
        // The camera preview is released while the fragment is paused and restarted in onResume.
        binding.scanner.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.scanner.resume()
    }

    private fun setupViews() {
        binding.setViewModel(viewModelDelegate)
        binding.scanner.decodeSingle(barcodeCallback)
        binding.messageText.setOnClickListener { openGallery(it) }
    }

    private fun openGallery(view: View) {
        // GET_CONTENT with an image MIME type lets any content provider supply a picture, and the
        // picked result is delivered to onPickImageResult.
        val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)
        photoPickerIntent.type = "image/*"
        pickImageLauncher.launch(photoPickerIntent)
    }

    private fun startIntroAnimation() {
        // This runs in the view lifecycle scope, so if the view is destroyed during the delay, the
        // coroutine is cancelled before any animator starts.
        viewLifecycleOwner.lifecycleScope.launch {
            val icons = listOf<View>(binding.torchImage, binding.closeImage, binding.galleryImage, binding.helpImage)
            val animators = mutableListOf<Animator>()
            // The icons stay in place for three seconds before they spread.
            delay(3000L)

            icons.forEach { view ->
                val dx = view.translationX * 1.5f
                val dy = view.translationY * 1.5f
                animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, dx).apply {
                    duration = 800L
                    interpolator = AccelerateDecelerateInterpolator()
                })
                animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, dy).apply {
                    duration = 800L
                    interpolator = AccelerateDecelerateInterpolator()
                })
            }

            animators.add(createFadeOut(binding.frameImage, 800L))
            animators.add(createFadeOut(binding.titleText, 800L))
            val spreadSet = AnimatorSet().apply {
                // All eight icon moves and the two fade-outs run together for 800 ms.
                playTogether(animators.toList())
            }
            val cornerFadeInSet = AnimatorSet()
            val iconsFadeOutSet = AnimatorSet()
            // The listener is attached after start, but only its end callback does anything, and
            // that callback fires later, when the set finishes.
            spreadSet.start()
            spreadSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    /* does nothing */
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Timing from launch is 3000 ms of delay, 800 ms of spread, then 600 ms of
                    // delay and a 200 ms corner fade-in, which lands at about 4.6 s.
                    cornerFadeInSet.startDelay = 600L
                    cornerFadeInSet.playTogether(createFadeIn(binding.cornerImage, 200L))
                    cornerFadeInSet.start()
                }

                override fun onAnimationRepeat(animation: Animator) {
                    /* does nothing */
                }

                override fun onAnimationStart(animation: Animator) {
                    /* does nothing */
                }
            })

            cornerFadeInSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    /* does nothing */
                }

                override fun onAnimationEnd(animation: Animator) {
                    // After another 600 ms delay and a 200 ms fade, all four icons are transparent
                    // at about 5.4 s after launch.
                    iconsFadeOutSet.startDelay = 600L
                    iconsFadeOutSet.playTogether(icons.map { createFadeOut(it, 200L) })
                    iconsFadeOutSet.start()
                }

                override fun onAnimationRepeat(animation: Animator) {
                    /* does nothing */
                }

                override fun onAnimationStart(animation: Animator) {
                    /* does nothing */
                }
            })

            iconsFadeOutSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    /* does nothing */
                }

                override fun onAnimationEnd(animation: Animator) {
                    // This is the final scanning state, with no dim background, the intro content
                    // hidden and the overlay controls shown.
                    binding.overlayView.setBackgroundColor(Color.TRANSPARENT)
                    binding.contentGroup.setVisibility(View.GONE)
                    binding.overlayGroup.setVisibility(View.VISIBLE)
                }

                override fun onAnimationRepeat(animation: Animator) {
                    /* does nothing */
                }

                override fun onAnimationStart(animation: Animator) {
                    /* does nothing */
                }
            })
        }
    }

    private fun observeTorch() {
        observeLiveEvent(viewModelDelegate)
        // Each boolean emitted by introVisible is passed straight to the scanner's torch.
        viewModelDelegate.introVisible.observe(viewLifecycleOwner) { enabled ->
            applyTorch(enabled)
        }
    }

    private fun applyTorch(enabled: Boolean) = binding.scanner.setTorch(enabled)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the view exists, so the fullscreen theme is applied when the layout is
        // inflated.
        useFullscreenTheme()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // Decoding is armed and observers are set before the permission check, which may reveal
        // the scanner at once.
        setupViews()
        observeTorch()
        checkCameraPermission()
    }

    // Decodes a QR code from the picked image.
    private fun readUri(uri: Uri?) {
        if (uri == null) {
            return
        }

        // Reading and decoding the bitmap run on the IO dispatcher, off the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val bitmap: Bitmap? = context?.getBitmapFromUri(uri)
                val binaryBitmap = bitmap?.toBinaryBitmap()
                // When no code is found, MultiFormatReader.decode throws, and the catch below
                // handles it like any other read failure.
                val result = MultiFormatReader().decode(binaryBitmap)
                // The view model is called back on the main thread.
                withContext(Dispatchers.Main) {
                    viewModelDelegate.openQrUrl(result?.text)
                }
            } catch (throwable: Throwable) {
                // Any failure is logged, and the user sees the QR read error toast on the main
                // thread.
                Timber.e(throwable)
                withContext(Dispatchers.Main) {
                    val message = getString(R.string.qr_read_error)
                    activity?.showToast(message, 0, true, true)
                }
            }
        }
    }

    private fun onCameraPermissionResult(granted: Boolean) {
        // A denial leaves the overlay in its initial state and shows no further prompt.
        if (granted) {
            showScanner()
        }
    }

    private fun showScanner() {
        // This branch sets up the same end state that iconsFadeOutSet's end listener produces,
        // without running the intro.
        if (viewModelDelegate.showQrIntro) {
            binding.contentGroup.visibility = View.GONE
            binding.overlayGroup.visibility = View.VISIBLE
            binding.cornerImage.alpha = 1f
        } else {
            // The view dims the background and hides the overlay controls while the intro plays.
            binding.overlayView.setBackgroundColor(ContextCompat.getColor(binding.overlayView.context, R.color.dim))
            binding.contentGroup.setVisibility(View.VISIBLE)
            binding.overlayGroup.setVisibility(View.INVISIBLE)
            // The flag is set before the animation starts, so any later call to showScanner takes
            // the branch that skips the intro.
            viewModelDelegate.setShowQrIntro(true)
            startIntroAnimation()
        }
    }

    override fun onNamedEvent(event: String, data: Any?) {
        super.onNamedEvent(event, data)

        when (event) {
            "EVENT_OPEN_CONTENT" -> {
                // The cast throws if the event data is not a String.
                val url = data as String
                // Only a MainActivity host can open the content. With any other host the event is
                // ignored and the screen stays open.
                if (activity is MainActivity) {
                    (activity as MainActivity).openContent(url, "")
                    dismiss()
                }
            }
        }
    }
}
