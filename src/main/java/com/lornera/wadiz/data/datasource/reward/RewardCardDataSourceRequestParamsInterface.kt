/*
 * Provides the current RewardCardDataSource.RequestParams that repositories read when requesting
 * pages.
 */
package com.lornera.wadiz.data.datasource.reward

interface RewardCardDataSourceRequestParamsInterface{
    val rewardCardDataSourceRequestParams : RewardCardDataSource.RequestParams
}
