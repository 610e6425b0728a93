/*
 * Screen contract: show option pickers, close the screen, open a date picker.
 */
package app.invest

import io.reactivex.rxjava3.subjects.PublishSubject


interface InvestView {
    fun showOptions(titles: List<String>, selectedIndex: Int, afterSelectedSubject: PublishSubject<String>)
    fun close()
    fun showDatePicker()
}
