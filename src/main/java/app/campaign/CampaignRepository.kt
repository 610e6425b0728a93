/*
 * Contract for turning a list of campaign rates into a stream of campaign lists.
 */
package app.campaign

import io.reactivex.rxjava3.core.Observable
import com.lornera.wadiz.network.dto.Campaign
import com.lornera.wadiz.network.dto.CampaignsRate

interface CampaignRepository {
    fun loadCampaigns(campaignsRate: List<CampaignsRate>): Observable<List<Campaign>>
}
