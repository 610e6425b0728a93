/*
 * Holds the maker login card's data: observable maker page state, an error flag, a retry callback
 * and banner text. It turns that state into trace events and web paths. getTraceModel and
 * profileLink read makerPage.value each time they are called, so their results follow whatever was
 * last posted to it. The top-level factory function maps its parameter names onto the constructor
 * and leaves marginTop and viewTypeEnum at their defaults.
 */
package com.lornera.wadiz.model.mypage

import androidx.lifecycle.MutableLiveData
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelEvent
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType
import com.lornera.wadiz.network.dto.mypage.ErrorCard

data class MyWadizMakerLoginModel(
    val id: Int,
    val makerPage:MutableLiveData<MakerPage?> = MutableLiveData(null),
    val makerPages:MutableLiveData<List<MakerPage>> = MutableLiveData(listOf()),
    val isError:MutableLiveData<Boolean> = MutableLiveData(false),
    override val retryAction:(()->Unit)? = null,
    override val marginTop: Int=56,
    override val viewTypeEnum: MyWadizMakerViewType = MyWadizMakerViewType.T_MAKER_LOGIN,
    val bannerText:String?,
): BaseMakerCardType(id,viewTypeEnum),ErrorCard {
    /**
     * Computed once per instance, but copy reruns the constructor, so a copy with a different
     * viewTypeEnum gets a matching viewType.
     */
    override val viewType: Int = viewTypeEnum.viewType

    fun getTraceModel(type: MakerEventType, isClick: Boolean = false): TraceModel {
        return TraceModelEvent.eventMyWadizMakerEvent(
            type = type,
            el = when(type){
                // Only this event type carries an el value; every other type sends null.
                MakerEventType.MAKER_PAGE_COMPLETE -> {
                    // A null page, state or isApproved falls through to the status key, which may
                    // itself be null.
                    if(makerPage.value?.state?.isApproved == false){
                        "반려"
                    }else{
                        makerPage.value?.state?.status?.key
                    }
                }
                else -> null
            }, isClick = isClick)
    }

    /**
     * Logged-out users get the login path, which returns to the maker tab. Logged-in users get the
     * registration path when no page is loaded or its status is None, and that page's detail path
     * otherwise.
     */
    fun profileLink(isLogin:Boolean):String{
        return if(isLogin) {
             if(makerPage.value?.state?.status===MakerPageState.None)"/web/maker/registration" else{
                 if(makerPage.value != null){
                     "/web/maker/detail/${makerPage.value?.id}/makerInfo"
                 }else {
                     "/web/maker/registration"
                 }
             }
        }else{
            "/web/waccount/wAccountLogin?returnURL=/web/mywadiz/maker"
        }
    }
    /**
     * For example, corpId 42 gives /studio/maker/42; the two links below add their own suffixes to
     * the same prefix.
     */
    fun studioHomeLink(corpId:Long):String{
        return String.format("/studio/maker/%s",corpId)
    }
    fun studioWriteNewsLink(corpId:Long):String{
        return String.format("/studio/maker/%s/newsWrite",corpId)
    }
    fun studioSurveyLink(corpId:Long):String{
        return String.format("/studio/maker/%s/news/survey/post",corpId)
    }
}

/**
 * The form the maker page use case builds the login card with: callBack retries a failed load and
 * makerNewsBannerMessage is the banner text.
 */
fun MyWadizMakerLoginModel(
    diffId: Int,
    isError: MutableLiveData<Boolean>,
    callBack: (() -> Unit)?,
    makerNewsBannerMessage: String?,
    makerPage: MutableLiveData<MakerPage?> = MutableLiveData(null),
    makerPages: MutableLiveData<List<MakerPage>> = MutableLiveData(listOf())
) = MyWadizMakerLoginModel(
    id = diffId, makerPage = makerPage, makerPages = makerPages, isError = isError, retryAction = callBack,
    bannerText = makerNewsBannerMessage
)
