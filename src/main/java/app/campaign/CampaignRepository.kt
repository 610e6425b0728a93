package app.campaign

import com.lornera.wadiz.network.dto.Campaign
import com.lornera.wadiz.network.dto.CampaignsRate
import jd.Observable

interface CampaignRepository {
    /**
     * Emits the campaigns that match the given rate entries.
     */
    fun loadCampaigns(campaignsRate: List<CampaignsRate>): Observable<List<Campaign>>
}
