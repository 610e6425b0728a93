package app.invest

import Hd.b_2

interface InvestView {
    /**
     * selectedIndex is -1 when no title matches the current selection.
     */
    fun showOptions(titles: MutableList<String>, selectedIndex: Int, afterSelectedSubject: b_2<String>)
    fun close()
}
