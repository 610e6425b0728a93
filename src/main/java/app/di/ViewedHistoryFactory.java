package app.di;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.local.database.RecentlyViewedManager;

import app.campaign.CampaignRepository;

import home.usecase.HomeRecentUseCase;

import ed.c_2;

public final class ViewedHistoryFactory implements c_2<HomeRecentUseCase.RecentProductsUseCaseBuilder> {
    /**
     * Builds the builder through provideProjectRateUseCase with dataManager, campaignRepository2
     * and recentlyViewedManager, in that order.
     */
    public static HomeRecentUseCase.RecentProductsUseCaseBuilder provideViewedHistory(DataManager dataManager, CampaignRepository campaignRepository2, RecentlyViewedManager recentlyViewedManager) {
        return ed.g_2.d(AppModule.INSTANCE.provideProjectRateUseCase(dataManager, campaignRepository2, recentlyViewedManager));
    }
}
