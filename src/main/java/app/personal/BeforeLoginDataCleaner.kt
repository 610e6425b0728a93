/*
 * Clears the stored pre-login personal action, but only while the user is not logged in.
 */
package app.personal

import com.lornera.wadiz.data.DataManager

class BeforeLoginDataCleaner(
    private val repository: PersonalRepository,
    private val dataManager: DataManager
) {
    fun clearBeforeLoginData() {
        if(!dataManager.loadIsLogIn()){
            repository.saveBeforeLoginData(null)
        }
    }
}
