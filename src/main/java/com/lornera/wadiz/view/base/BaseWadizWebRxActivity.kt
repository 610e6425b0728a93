/*
 * A base activity for web screens that turns view-model requests into native actions: opening the
 * login or sign-up screen, sharing a code by SMS, opening a native screen, and downloading files.
 * File downloads go through FileDownloader, which asks for storage permission at runtime only
 * below Android 10. Direct downloads check storage permission first, then post a multipart form
 * over HTTPS with the page's cookies and user agent. The response is saved to the public Downloads
 * folder, and a notification reports the result. The view model, compositeDisposable and the
 * per-instance multipart boundary are shared by these paths, and cookieHelper must be assigned
 * before any direct download runs.
 */
package com.lornera.wadiz.view.base

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.codes.PermissionType
import app.codes.Screen
import app.deeplink.FileDownloader
import app.deeplink.NotificationHelper
import app.ext.openAppSettings
import app.ext.showToast
import app.ui.base.EventObserver
import app.ui.base.UiEvents
import app.ui3.CommonDialog2
import app.web2.CookieStore2
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.vo.DirectFileDownLoadData
import com.lornera.wadiz.network.dto.vo.FileDownLoadData
import com.lornera.wadiz.view.login.LogInActivity
import com.lornera.wadiz.view.main.MainViewItem as FAB_FEATURE
import com.lornera.wadiz.view.web.WadizWebViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.net.URLDecoder
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseWadizWebRxActivity : BaseWadizRxActivity {

	constructor() : super() {}
	constructor(@LayoutRes layoutResId: Int) : super(layoutResId) {}

	/**
	 * Scoped to this activity; it supplies both download LiveData streams and the int-coded UI
	 * events.
	 */
	private val viewModel: WadizWebViewModel by viewModels()

	/**
	 * Computed once per instance, so the Content-Type header and every delimiter written into the
	 * body use the same boundary.
	 */
	private val multipartBoundary = "----${System.currentTimeMillis()}"
	private val lineBreak = "\r\n"

	/**
	 * Read on the io thread in subscribeDirectDownload; if it is still unassigned, the exception
	 * ends that download and is only logged by Timber.
	 */
	lateinit var cookieHelper: CookieStore2

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Null values are skipped; LiveData hands its latest value to an observer that becomes
		// active, so a stored request can run again after the activity is recreated.
		viewModel.observeFileDownLoad().observe(this, Observer { data -> data?.let { downloadFile(it) } })
		viewModel.observeDirectFileDownLoad().observe(this, Observer { data -> data?.let { downloadDirect(it) } })

		observeLiveEvents(viewModel)
	}

	override fun onResume() {
		super.onResume()

		viewModel.releaseWebResources()
	}

	/**
	 * 로그인 화면으로 이동
	 * @param openUrl 로그인 완료후, 이동해야할 Web 주소
	 */
	open fun openLogin(openUrl: String?) {
		val intent = Intent(this, LogInActivity::class.java)
		intent.putExtra("BUNDLE_TYPE_CAMPAIGN", Screen.LOG_IN)
		if (openUrl != null) intent.putExtra("WADIZ_RETURN_URL", openUrl)
		// 20000 is also the request code in openJoinWeb, so a result cannot be told apart by code
		// alone.
		startActivityForResult(intent, 20000)
	}

	/**
	 * 회원가입 화면으로 이동
	 * @param openURL 로그인 완료후, 이동해야할 Web 주소
	 */
	fun openJoinWeb(openURL: String?) {
		val intent = Intent(this, LogInActivity::class.java)
		intent.putExtra("BUNDLE_TYPE_CAMPAIGN", Screen.JOIN_WEB)
		if (openURL != null) intent.putExtra("WADIZ_OPEN_URL", openURL)
		intent.data?.let {
			intent.putExtra("WADIZ_RETURN_URL", it)
		} ?: run {
			// openURL 의 returnURL 파라미터를 돌아갈 주소로 전달
			val returnUrl = openURL?.let { Uri.parse(it).getQueryParameter("returnURL") }
			// Null when openURL is null or has no returnURL parameter; for a query
			// ?returnURL=%2Fa, getQueryParameter yields the decoded /a.
			intent.putExtra("WADIZ_RETURN_URL", returnUrl)
		}
		startActivityForResult(intent, 20000)
	}

	/**
	 * 네이티브 화면 보여주기
	 * @param nativeScreen 보여줄 Native 화면
	 */
	abstract fun openNativeScreen(nativeScreen: FAB_FEATURE)

	fun shareCompensationCode(compensationCode: String) {
		// The share path is built with the raw code, e.g. AB12 gives
		// /web/waccount/wAccountRegistIntro?pcode=AB12, which serverMode turns into an absolute
		// URL.
		val message = String.format(
			getString(R.string.message_format_share_compensation_code),
			compensationCode,
			serverMode.get().getAbsoluteUrl((String.format("/web/waccount/wAccountRegistIntro?pcode=%1\$s", compensationCode)))
		)

		sendSmsMessage(message)
	}

	fun sendSmsMessage(description: String) {
		Intent(Intent.ACTION_SENDTO).setData(Uri.parse("sms:")).apply {
			putExtra("sms_body", description)
			// When no app resolves the sms: intent, nothing is started and the user gets no
			// feedback.
			resolveActivity(packageManager)?.let {
				startActivity(this)
			}
		}
	}

	/**
	 * ViewModel 에서 전달된 내부 이벤트 처리
	 * - 네이티브 화면 열기, 보상 코드 공유, SMS 보내기
	 */
	private fun observeLiveEvents(liveEvent: UiEvents) {
		liveEvent.getIntEvents().observe(this, EventObserver {
			// The pair's first value selects the handler and the second is the payload; a payload
			// of the wrong type for 65281 throws ClassCastException, and unlisted codes are
			// ignored.
			when (it.first as Int) {
				65281 -> {
					openNativeScreen((it.second as FAB_FEATURE))
				}

				65282 -> {
					shareCompensationCode(it.second.toString())
				}

				65283 -> {
					sendSmsMessage(it.second.toString())
				}

				else -> {}
			}
		})
	}

	/**
	 * 파일 다운로드 처리
	 * 안드 10 미만은 Storage Permission 부여후 다운로드 처리
	 */
	private fun downloadFile(fileDownLoadData: FileDownLoadData) {
		Timber.d("[downloadFile] fileDownLoadData: $fileDownLoadData")

		try {
			// From Android 10, scoped storage lets the download proceed without asking for
			// WRITE_EXTERNAL_STORAGE.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				// Scoped Storage
				FileDownloader.download(this, fileDownLoadData, compositeDisposable)
			} else {
				// Scoped Storage 가 아닐경우, WRITE_EXTERNAL_STORAGE check
				lifecycleScope.launch {
					// A null result ends the coroutine without a download or a message.
					val result = permissionHelper.requestPermissions(
						arrayOf(
							PermissionType.WRITE_EXTERNAL_STORAGE.permission
						)
					) ?: return@launch

					val denied = result.getDenied()
					if (denied.isEmpty()) {
						FileDownloader.download(this@BaseWadizWebRxActivity, fileDownLoadData, compositeDisposable)
					} else {
						Timber.d("Denied Permission $denied")
						permissionHelper.showRequestPermissionRationale(
							getString(R.string.title_required_permission),
							getString(R.string.message_required_storage_permission),
						)
						// A duration of 0 is the value of Toast.LENGTH_SHORT.
						showToast(
							getString(R.string.message_required_storage_permission),
							0,
							false,
							false
						)
					}
				}
			}
		} catch (e: Exception) {
			// This catch only sees exceptions thrown before the coroutine starts, not those raised
			// later inside launch.
			e.printStackTrace()
		}
	}

	companion object

	/**
	 * Registered in a property initializer, i.e. during construction, which meets the rule that
	 * launchers be registered before the activity starts. On grant, it rereads the latest
	 * direct-download value instead of receiving the data, and does nothing if that value is null.
	 */
	private val requestPermissionLauncher =
		registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
			if (isGranted) {
				lifecycleScope.launch {
					viewModel.observeDirectFileDownLoad().value?.let {
						downloadDirect(it)
					}
				}
			} else {
				showToast(getString(R.string.message_denied_storage_permission), Toast.LENGTH_SHORT, false, false)
			}
		}

	/**
	 * Unlike downloadFile, this checks WRITE_EXTERNAL_STORAGE on every Android version before
	 * downloading.
	 */
	private fun downloadDirect(fileDownLoadData: DirectFileDownLoadData) {
		Timber.d("[directDownloadFile] fileDownLoadData: $fileDownLoadData")

		// 1. 권한이 허용된 경우
		if (ContextCompat.checkSelfPermission(
				applicationContext,
				Manifest.permission.WRITE_EXTERNAL_STORAGE
			) == PackageManager.PERMISSION_GRANTED
		) {

			subscribeDirectDownload(fileDownLoadData)

		} else {
			// 2. 권한이 허용은 안된 정도의 유저가 다시 물어보지 않기 체크를 하지 않을 경우
			if (ActivityCompat.shouldShowRequestPermissionRationale(
					this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
			) {
				if (!this.isFinishing) { // activity가 finish 중이라면 다이얼로그를 보여주지 않음.
					val dialog = CommonDialog2(this, true, R.string.message_required_storage_permission)
					dialog.setTitle(R.string.title_required_permission)
					dialog.setOkListener { _ ->
						this@BaseWadizWebRxActivity.openAppSettings()
						dialog.dismiss()
					}
					dialog.setCancelListener { _ -> dialog.dismiss() }
					dialog.show()
				}
			} else {
				// 3. 권한 요청
				requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
			}
		}



	}

	private fun subscribeDirectDownload(fileDownLoadData: DirectFileDownLoadData) {
		val webUserAgent = fileDownLoadData.userAgent
		// The callable runs on Schedulers.io(), so every toast is posted with runOnUiThread; any
		// thrown exception goes to the error consumer and is only logged.
		compositeDisposable += Observable.fromCallable {
			val returnPage = fileDownLoadData.originUrl
			val requestURL = serverMode.get().getAbsoluteUrl(fileDownLoadData.url)
			val campaignId = fileDownLoadData.campaignId
			val attachmentType = fileDownLoadData.attachmentType
			val blank = "Content-Disposition: form-data; name=\"campaignId\""
			val twoHyphens = "--"
			val equityPublishFileInfo = "Content-Disposition: form-data; name=\"equityPublishFileInfo\""

			val url = URL(requestURL)
			// A URL that does not use https fails this cast, and the download ends in the error
			// consumer.
			val httpConn = url.openConnection() as HttpsURLConnection
			httpConn.apply {
				this.doInput = true
				this.doOutput = true
				this.setRequestProperty(
					"Accept",
					"text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3"
				)
				// Asking for identity encoding keeps the body uncompressed, which the
				// Content-Length to file-size check below relies on.
				this.setRequestProperty("Accept-Encoding", "identity")
				this.setRequestProperty("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7")
				this.setRequestProperty("Content-Type", "multipart/form-data; boundary=$multipartBoundary")
				// Cookies come from the originating page, so the request carries that page's web
				// session.
				this.setRequestProperty("Cookie", cookieHelper.getCookie2(returnPage))
				this.setRequestProperty("User-Agent", webUserAgent)
			}

			val outputStream = DataOutputStream(httpConn.outputStream)

			outputStream.apply {
				// Each part is delimiter, header line, blank line, value, CRLF; with a boundary of
				// ----123, the delimiter is ------123 followed by CRLF, and the body closes with
				// ------123-- followed by CRLF.
				write("$twoHyphens$multipartBoundary$lineBreak".toByteArray())
				write(blank.toByteArray())
				write(lineBreak.toByteArray())
				write(lineBreak.toByteArray())
				write(campaignId.toByteArray())
				write(lineBreak.toByteArray())
				write("$twoHyphens$multipartBoundary$lineBreak".toByteArray())
				write(equityPublishFileInfo.toByteArray())
				write(lineBreak.toByteArray())
				write(lineBreak.toByteArray())
				write(attachmentType.toByteArray())
				write(lineBreak.toByteArray())
				write("$twoHyphens$multipartBoundary$twoHyphens".toByteArray())
				write(lineBreak.toByteArray())
			}

			// always check HTTP response code first
			if (httpConn.responseCode == HttpsURLConnection.HTTP_OK) {
				runOnUiThread {
					val message = getString(R.string.message_compensation_file_started)
					showToast(message, Toast.LENGTH_SHORT, false, false)
				}

				// if contentType "application/octet-stream" :
				// mimeType 파싱을 통한 파일 확장자 결정
				val disposition = httpConn.getHeaderField("Content-Disposition")
				val contentType = httpConn.getHeaderField("Content-Type")
				val contentLengthHeader = httpConn.getHeaderField("Content-Length")
				// Used unchanged when the response has no Content-Disposition header.
				var fileName = "download.pdf"  // default extension 설정

				if (!disposition.isNullOrEmpty()) {
					// The header is URL-decoded whole. URLUtil.guessFileName then builds the final
					// name from the URL, that header (its filename parameter) and the content type.
					fileName = URLDecoder.decode(disposition, "UTF-8")

					fileName = URLUtil.guessFileName(requestURL, fileName, contentType) //Fix file name
				}

				// opens an output stream to save into file
				val downloadFile = File(
					Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
					fileName
				)

				val fileOutputStream = FileOutputStream(downloadFile)
				val inputStream: InputStream = httpConn.inputStream
				// use closes both streams even when the copy throws.
				inputStream.use { input ->
					fileOutputStream.use { fos ->
						input.copyTo(fos)
					}
				}

				try {
					val message = getString(R.string.notification_title_compensation_file)
					val fileSize = downloadFile.length().toString()

					// This is a string comparison: a 1024 header and a 1024-byte file match, but a
					// missing header (null) always takes the failure branch.
					if(contentLengthHeader == fileSize) {
						// create open file intent
						val fileIntent = createOpenFileIntent(downloadFile, downloadFile.extension)

						val contentText = getString(R.string.notification_message_compensation_file_finish)
						val contentDescription = "$fileName\n$contentText"

						// Tapping the notification opens the saved file through the FileProvider
						// intent.
						NotificationHelper.showNotification(
							this@BaseWadizWebRxActivity,
							message,
							contentDescription,
							fileIntent,
							-2
						)

					} else {
						val contentText = getString(R.string.notification_message_compensation_file_failed)
						val contentDescription = "$fileName\n$contentText"

						NotificationHelper.showNotification(
							this@BaseWadizWebRxActivity,
							message,
							contentDescription,
							Intent(),
							-2
						)
					}

				} catch (e: Exception) {
					// This catches, among others, the IllegalArgumentException that
					// FileProvider.getUriForFile throws for a file outside its configured paths.
					e.printStackTrace()
				}

			} else {
				runOnUiThread {
					val message = getString(R.string.notification_message_compensation_file_failed)
					showToast(message, Toast.LENGTH_SHORT, false, false)
				}
			}
		}
			.subscribeOn(Schedulers.io())
			.subscribe(
				{ },
				{
					Timber.e(it)
				}
			)
	}

	// 첨부파일 오픈을 위한 Intent를 만들기 위한 함수
	private fun createOpenFileIntent(file: File, extension: String): Intent {

		// The content URI comes from the provider authority given here; the flag lets the
		// receiving viewer read it without storage permission.
		return Intent(Intent.ACTION_VIEW).apply {
			val providerURI =
				FileProvider.getUriForFile(
					this@BaseWadizWebRxActivity,
					"com.lornera.wadiz.provider",
					file
				)

			putExtra(MediaStore.EXTRA_OUTPUT, providerURI)

			// The MIME type is null for an extension MimeTypeMap does not know, which leaves the
			// intent with data but no type.
			setDataAndType(
				providerURI,
				MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
			)
			addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		}
	}
}
