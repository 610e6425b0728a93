/*
 * Static provider of HomeRecentUseCase.RecentProductsUseCaseBuilder, which AppModule assembles
 * from the data manager, campaign repository and recently viewed manager.
 */
package app.di;

import dagger.internal.Preconditions;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.local.database.RecentlyViewedManager;

import app.campaign.CampaignRepository;

import home.usecase.HomeRecentUseCase;

public final class ViewedHistoryFactory {
    /**
     * Builds the builder through provideProjectRateUseCase with dataManager, campaignRepository
     * and recentlyViewedManager, in that order.
     */
    public static HomeRecentUseCase.RecentProductsUseCaseBuilder provideViewedHistory(DataManager dataManager, CampaignRepository campaignRepository, RecentlyViewedManager recentlyViewedManager) {
        // checkNotNullFromProvides throws NullPointerException if provideProjectRateUseCase
        // returns null, so this method never returns a null builder.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProjectRateUseCase(dataManager, campaignRepository, recentlyViewedManager));
    }
}
