/*
 * Shows the dialog a DialogModel describes, choosing its kind by the integer type. Types 0, 3 and
 * 4 build Material or AppCompat alert dialogs, types 1, 2, 5 and 10 hand the model to the app's
 * own dialog classes, and any other value throws IllegalStateException. Nothing is shown when the
 * context is a finishing Activity. Types 3 and 4 read their items and callback from model.any.
 */
package com.lornera.wadiz.dialog

import android.app.Activity
import android.content.Context
import android.text.Spanned
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber
import app.ui3.BigButtonDialog
import app.ui3.CommonDialog
import app.ui3.RoundAlertDialog
import app.ui3.RoundDialog

class WadizDialog(private val activityContext: Context): WadizDialogInterface {
	override fun show(model: DialogModel) {
		// Contexts that are not an Activity skip this check.
		when (activityContext) {
			is Activity -> {
				if (activityContext.isFinishing) {
					Timber.e("ERROR: ACTIVITY IS FINISHING")
					return
				}
			}
		}

		when (model.type) {
			0 -> {
				// A negative button is added only when a negative callback is given; a
				// negativeButtonText alone adds none.
				val useCancelBtn = model.negativeCallback != null
				val builder = MaterialAlertDialogBuilder(activityContext,
					R.style.MyThemeOverlay_MaterialAlertDialog)
				builder.apply {
					model.title?.let { setTitle(it) }
					setCancelable(model.cancelable)
					setMessage(model.message)
					setPositiveButton(model.positiveButtonText ?: "확인") { dialog, which ->
						dialog.dismiss()
						model.positiveCallback?.invoke()
						// With finish set, fromActivity or an empty back stack finishes the
						// activity. Otherwise the top fragment is popped at once, and the activity
						// finishes only if that left the stack empty, for example when 1 entry
						// becomes 0.
						if (model.finish && activityContext is FragmentActivity) {

							if (model.fromActivity || activityContext.supportFragmentManager.backStackEntryCount == 0) {
								activityContext.finish()
							} else {
								activityContext.supportFragmentManager.popBackStackImmediate()
								if (activityContext.supportFragmentManager.backStackEntryCount == 0) {
									activityContext.finish()
								}
							}
						}
					}

					if (useCancelBtn) {
						setNegativeButton(model.negativeButtonText ?: "취소") { dialog, which ->
							dialog.dismiss()
							model.negativeCallback?.invoke()
						}
					}
					// Fires on every dismissal, including after either button, so dismissCallback
					// runs in addition to the button callbacks.
					setOnDismissListener { dialog ->
						model.dismissCallback?.invoke()
					}

					show()
				}
			}

			1 -> {
				CommonDialog(activityContext, model.message).apply {
					model.title?.let { setTitle(it) }
					setCancelable(model.cancelable)
					setOkCallback {
						model.positiveCallback?.invoke()
						if (model.finish && activityContext is FragmentActivity) {
							if (model.fromActivity || activityContext.supportFragmentManager.backStackEntryCount == 0) {
								activityContext.finish()
							} else {
								// Unlike type 0, this pop is queued, and the activity is not
								// finished when the stack becomes empty.
								activityContext.supportFragmentManager.popBackStack()
							}
						}
					}
					// Each setter is called only when the model supplies a value.
					model.negativeCallback?.let { setCancelCallback(it) }
					model.positiveButtonText?.let { setOkText(it) }
					model.negativeButtonText?.let { setCancelText(it) }
					model.image?.let { setImage(it) }
					setOnDismissListener { model.dismissCallback?.invoke() }
				}.show()
			}

			2 -> {
				val dialog = RoundAlertDialog(activityContext, model)
				dialog.show()
			}

			3 -> {
				// model.any must hold a Pair of item labels and a callback that receives the
				// tapped index.
				val pair = model.any as Pair<Array<Spanned>, (Int) -> Unit>
				MaterialAlertDialogBuilder(activityContext, R.style.MaterialAlertDialog_rounded)
					.setItems(pair.first) { dialog, which ->
						dialog.dismiss()
						pair.second.invoke(which)
					}.setCancelable(true).create().show()
			}

			4 -> {
				// model.any must hold the labels, the index that starts out checked, and a
				// callback; the dialog closes after the first pick.
				val (items, checkedItem, onItemSelected) = model.any as Triple<List<String>, Int, (Int) -> Unit>
				AlertDialog.Builder(activityContext)
					.setSingleChoiceItems(items.toTypedArray(), checkedItem) { dialog, which ->
						onItemSelected(which)
						dialog.dismiss()
					}.setCancelable(true).create().show()
			}

			5 -> {
				val dialog = BigButtonDialog(activityContext, model)
				dialog.show()
			}

			10 -> {
				val dialog = RoundDialog(activityContext, model)
				dialog.show()
			}

			else -> {
				// Any type number without a branch ends here.
				throw IllegalStateException("Unknown dialog type")
			}
		}
	}
}
