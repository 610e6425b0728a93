/*
 * Loads campaigns by sending the given rates through DataManager on the IO scheduler and
 * unwrapping the campaign list from the response. Any failure is logged and becomes an empty list.
 */
package app.campaign

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.Campaign
import com.lornera.wadiz.network.dto.CampaignsRate
import com.lornera.wadiz.network.dto.CampaignsRates
import com.lornera.wadiz.network.dto.ResponseCampaignDTO

class DataCampaignRepository(private val dataManager: DataManager) : CampaignRepository {

    override fun loadCampaigns(campaignsRate: List<CampaignsRate>): Observable<List<Campaign>> {
        // Failures are logged and replaced by an empty list, so subscribers never see an error. An
        // empty list can therefore mean either no campaigns or a failed request.
        return dataManager.getCampaignRateRx(CampaignsRates(campaignsRate))
            .subscribeOn(Schedulers.io())
            .map { response: ResponseCampaignDTO -> extractCampaigns(response) }
            .doOnError { t: Throwable ->
                Timber.e(t)
            }
            .onErrorReturnItem(emptyList())
            .toObservable()
    }

    /**
     * Reads the campaigns from the response's data wrapper and applies no filtering.
     */
    private fun extractCampaigns(response: ResponseCampaignDTO): List<Campaign> {
        return response.data.campaigns
    }

}
