/*
 * Lets the user pick a day from a date picker and hands it to onOkListener as an eight-digit
 * yyyyMMdd string. The layout is bound in init, while click listeners are attached in show, so
 * they are set again on each show.
 */
package app.ui3

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import app.binding.DatePickerBinding
import com.lornera.wadiz.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DatePickerDialog(_context: Context,
                       private val onOkListener: (String) -> Unit) : Dialog(_context) {

    private lateinit var binding: DatePickerBinding

    init {
        window?.apply {
            val lpWindow: WindowManager.LayoutParams = attributes
            // Assigning flags replaces any flags the window already had with only the dim flag.
            lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lpWindow.dimAmount = 0.8f
            attributes = lpWindow
        }

        setCancelable(true)

        setContentView(R.layout.dialog_spinner_date_picker)
        binding = DatePickerBinding.bind(findViewById(R.id.root_layout))
    }

    private fun onOkClick(view: View?) {
        dismiss()
    }

    private fun onDateConfirmClick(view: View?) {
        val cal = Calendar.getInstance(TimeZone.getDefault())
        val dateFormat: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
        // DatePicker months start at zero like Calendar's, so month index 0 formats as 01; the
        // time of day stays at the current moment but the pattern drops it.
        cal[binding.datePicker.year, binding.datePicker.month] = binding.datePicker.dayOfMonth
        val date = dateFormat.format(cal.time)
        onOkListener(date)
        dismiss()
    }

    override fun show() {
        binding.titleText.setOnClickListener(::onOkClick)
        binding.subtitleText.setOnClickListener(::onDateConfirmClick)
        super.show()
    }
}
