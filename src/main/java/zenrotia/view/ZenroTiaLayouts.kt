package zenrotia.view

import com.lornera.wadiz.R
import com.lornera.wadiz.model.alarm.keyword.ZenroTiaModel
import com.lornera.wadiz.model.alarm.keyword.ZenroTiaViewTypeEnum
import app.ui.base.BindingListAdapter

/**
 *  메뉴 레이아웃
 */
object ZenroTiaLayouts {

    /**
     * 뷰 타입별 레이아웃을 가진 키워드 알림 리스트 Adapter 생성
     */
    fun createKeywordAdapter(): BindingListAdapter<ZenroTiaModel> {
        // The keys are enum ordinals, so reordering the ZenroTiaViewTypeEnum constants
        // silently changes which layout each row type gets.
        return BindingListAdapter<ZenroTiaModel>(
            mapOf(
                ZenroTiaViewTypeEnum.KEYWORD_INPUT_EDIT.ordinal to R.layout.kewyword_alarm_setting_menu3,
                ZenroTiaViewTypeEnum.KEYWORD_ADDED_LIST.ordinal to R.layout.kewyword_alarm_setting_menu2,
                ZenroTiaViewTypeEnum.KEYWORD_RECENT_LIST.ordinal to R.layout.kewyword_alarm_setting_menu5,
                ZenroTiaViewTypeEnum.KEYWORD_RANKING_LIST.ordinal to R.layout.kewyword_alarm_setting_menu4,
            )
        )
    }

}
