/*
 * A ViewModel for the maker "plus" modal. As soon as it is constructed, it fetches exhibition
 * banners from the CDN data source on the IO dispatcher, posts them to exhibitionData and stores
 * the highest banner id through DataManager. It builds paired GA and Wadi click traces for modal
 * items. It forwards event dispatching and tracing to the injected components through delegation.
 * Its suspend helpers turn failures into null or false.
 */
package com.lornera.wadiz.view.dialog.maker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.wadi.WadiTag
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizCDNDataSource as WadizCdnDataSource
import com.lornera.wadiz.network.dto.ResponseFundingMakerDialogExhibition
import com.lornera.wadiz.network.dto.makerpage.MakerPageDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.base.UiEvents as LiveEventInterface
import liveevent.TraceActionBuilder

class FundingMakerHomeiewModel(
    private val tracer: TracerInterface,
    private val liveEventComp: TraceActionBuilder,
    private val dataManager: DataManager,
    private val wadizCdnDataSource: WadizCdnDataSource
) : ViewModel(), LiveEventInterface by liveEventComp, TracerInterface by tracer {

    /**
     * Only isShowMakerDialog writes this in the code here, and it sets it to true each time it
     * runs.
     */
    val loginState = MutableLiveData(true)
    /**
     * The tag id ends with the position, so position 2 produces a tag ending in "배너2". When
     * currentScreenViewData is null, the URL falls back to an empty string.
     */
    fun makePlusModalIndexTrace(position: Int):TraceModel{
        val modalTagId = "만들기모달_뎁스1_펀딩 만들기_기획전_배너${position}"

        return TraceModel(
            gaTag = GaTag()
                .dl(currentScreenViewData?.screenUrl ?: "")
                .dt("앱 - (+) 모달")
                .action(EventActionType.Click.korean)
                .category(modalTagId),
            wadiModel = WadiTag()
                .url(currentScreenViewData?.screenUrl ?: "")
                .action(EventActionType.Click.korean)
                .tagId(modalTagId)
                .build()
        )
    }
    fun onChildDismiss(){
        // dispatchEvent comes from the UiEvents delegate backed by liveEventComp.
        dispatchEvent("CHILD_DISMISS")
    }
    suspend fun getMakerPageData(): MakerPageDto? {
        return try{
            val response = dataManager.makerPagesCoroutine()
            return response.data
        }catch (e:Throwable){
            null
        }
    }
    suspend fun isShowMakerDialog():Boolean{
        // This assigns value on the caller's thread before switching to IO, so the caller must be
        // on the main thread.
        loginState.value = true
        val result = withContext(Dispatchers.IO) {
            try {
                val isLogin = dataManager.isLogin.get()
                // The result is true only when the user is logged in and allQty is above zero.
                // With allQty 0 the result is false, and it is also false when the user is not
                // logged in.
                if (isLogin) {
                   dataManager.getProjectCreationHistory().data.run {
                       allQty>0
                   }
                }else {
                    false
                }
            }catch (e:Throwable){
                false
            }
        }
        return result
    }

    /**
     * This builds the same trace shape as makePlusModalIndexTrace, but keys it by title and uses a
     * different dt value.
     */
    fun makePlusModalTitleTrace(title:String):TraceModel{
        val modalTagId = "만들기모달_${title}"

        return TraceModel(
            gaTag = GaTag()
                .dl(currentScreenViewData?.screenUrl ?: "")
                .dt("앱/모웹 - (+) 모달")
                .action(EventActionType.Click.korean)
                .category(modalTagId),
            wadiModel = WadiTag()
                .url(currentScreenViewData?.screenUrl ?: "")
                .action(EventActionType.Click.korean)
                .tagId(modalTagId)
                .build()
        )
    }
    private fun initCdnExhibitionData(){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The inner try lets a failed fetch still post null to exhibitionData.
                val data = try {
                    wadizCdnDataSource.getFundingMakerDialogExhibitionBanner()
                }catch (e:Throwable){
                    null
                }
                exhibitionData.postValue(data)
                data?.filterBanners?.let {
                    if(it.isNotEmpty()){
                       // Remember the highest banner id shown in the plus modal
                       val filterMaxBannerId = it?.maxByOrNull { it.id?:-1 }?.id ?:-1
                        dataManager.setPlusModalExhibitionMaxId(filterMaxBannerId)
                    }
                }

            }catch (e:Exception){
                e.printStackTrace()
            }
        }

    }

    /**
     * This property is declared above the init block, so it is initialized before
     * initCdnExhibitionData launches its posting coroutine.
     */
    val exhibitionData = MutableLiveData<ResponseFundingMakerDialogExhibition?>()
    init{
        initCdnExhibitionData()
    }
    companion object{
        const val DEFAULT_SIZE = 8
    }
}
