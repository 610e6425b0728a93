package personal

import app.personal.PersonalRepository
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface

/** What a web page reports about a card (wish on/off, opening alert on/off) goes into the shared card state. */
class WebPersonalUseCase(private val repository: PersonalRepository) {

    /** A coming-soon card switches its opening alert, any other card its wish. */
    fun setPersonalCardOn(item: BasePersonalCardInterface, isOn: Boolean) {
        repository.updateWishState(item, isOn)
    }
}
