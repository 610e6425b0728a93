/*
 * Callbacks the pitching view model uses to update the screen.
 */
package app.pitching

import com.lornera.wadiz.model.startup.PitchingModel

interface PitchingView {
    fun onPitchingSaved(model : PitchingModel)
    fun showDeleteDialog()
    fun showMessage(message : String)
}
