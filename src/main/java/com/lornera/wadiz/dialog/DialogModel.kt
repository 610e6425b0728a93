package com.lornera.wadiz.dialog

import android.view.View

/**
 * @param type GIFT:0, CLASSIC: 1, BIG_BUTTON:5
 */
data class DialogModel(
	override val message: String = "",
	override var title: String? = null,
	val positiveCallback: (() -> Unit)? = null,
	val negativeCallback: (() -> Unit)? = null,
	val dismissCallback: (() -> Unit)? = null,
	val view: View? = null,
	val type: Int = 0,
	val cancelable: Boolean = false,
	override val positiveButtonText: String? = null,
	override val negativeButtonText: String? = null,

	var image: Int? = null,

	// 버튼 클릭 후 activity를 finish하고자 하는 경우
	var finish: Boolean = false,
	// finish를 호출하는 activity가
	// 1. 독자적으로 존재하는 activity인 경우 - true
	// 2. fragment가 백스텍에 1개만 있는 activity인 경우 - true
	// 3. fragment가 백스텍에 여러개 있는 activity인 경우 - false
	var fromActivity: Boolean = true,

	var any: Any? = null,

	val isExistCloseBtn: Boolean = false,

	val titleMaxLines: Int? = null,

	val descriptionMaxLines: Int? = null

	) : BaseDialogModel(message, title, positiveButtonText, negativeButtonText)
