/*
 * Each constant ties one settings screen to three values: a title string resource, the Fragment
 * class that shows the screen, and whether a save button is shown.
 */
package app.setting

import androidx.fragment.app.Fragment
import app.hilt.view.AttractInvestmentFragment
import app.category.StartupBizTechFragment
import com.lornera.wadiz.R
import app.studio.competence.CoreCompetenceFragment
import app.studio.coremessage.CoreMessageFragment
import app.corpinfo.CompanyBaseInfoFragment
import app.invest.InvestmentHistoryAddFragment
import app.ir.IrUploadFragment
import app.startup.modify.ModifyBusinessDescriptionFragment
import app.pitching.PitchingFragment
import startup.serviceintro.ModifyServiceDescFragment
import app.team.MemberEditFragment
import app.teammember.TeamMembersFragment

/**
 * showSaveButton defaults to true, and only ATTRACT_INVESTMENT, TEAM_MEMBERS and PITCHING_URL turn
 * it off. Each of those three has an _EDIT counterpart or needs no save step.
 */
enum class SettingCategory(private val titleRes: Int, private val clazz: Class<out Fragment>, private val showSaveButton: Boolean = true) {
    CORE_MESSAGE(R.string.spinvest_title_core_message,
            CoreMessageFragment::class.java),
    COMMON_INFO(R.string.spinvest_title_vital_corpinfo,
            CompanyBaseInfoFragment::class.java),
    ATTRACT_INVESTMENT(R.string.attract_investment,
            AttractInvestmentFragment::class.java, false),
    /**
     * This and TEAM_MEMBERS_EDIT keep the default, so their edit screens show the save button
     * while the list screens above them do not.
     */
    ATTRACT_INVESTMENT_EDIT(R.string.attract_investment_edit,
                    InvestmentHistoryAddFragment::class.java),
    TEAM_MEMBERS(R.string.title_reg_team_info,
            TeamMembersFragment::class.java, false),
    TEAM_MEMBERS_EDIT(R.string.title_reg_team_info_edit,
            MemberEditFragment::class.java),
    SERVICE_DESC(R.string.attract_service_desc,
            ModifyServiceDescFragment::class.java),
    BUSINESS_MODEL(R.string.title_reg_business_model,
            ModifyBusinessDescriptionFragment::class.java),
    CORE_COMPETENCE(R.string.spinvest_title_core_competence,
            CoreCompetenceFragment::class.java),
    BUSINESS_TECH_CATEGORY(R.string.startup_biz_and_tech,
            StartupBizTechFragment::class.java),
    PITCHING_URL(R.string.spinvest_pitching_title,
            PitchingFragment::class.java, false),
    IR_INFO(R.string.ir_info,
            IrUploadFragment::class.java);

    /**
     * The constructor properties are private, so these getters are the only way callers can read
     * them.
     */
    fun getTitleRes() = titleRes
    fun getShowSaveButton() = showSaveButton
    /**
     * The type is bounded to Fragment, so any class returned here can be used where a Fragment
     * class is expected.
     */
    fun getClazz() = clazz
}
