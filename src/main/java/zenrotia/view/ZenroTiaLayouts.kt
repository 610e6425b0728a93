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
                ZenroTiaViewTypeEnum.KEYWORD_INPUT_EDIT.ordinal to R.layout.layout_keywor_alarm_setting_input,
                ZenroTiaViewTypeEnum.KEYWORD_ADDED_LIST.ordinal to R.layout.layout_keywor_alarm_setting_added_list,
                ZenroTiaViewTypeEnum.KEYWORD_RECENT_LIST.ordinal to R.layout.layout_keywor_alarm_setting_recent_list,
                ZenroTiaViewTypeEnum.KEYWORD_RANKING_LIST.ordinal to R.layout.layout_keywor_alarm_setting_ranking_list,
            )
        )
    }

}
