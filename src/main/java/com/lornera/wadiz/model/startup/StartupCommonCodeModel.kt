/*
 * Groups the startup common-code lists by category, each a list of label/value pairs.
 * StartUpMainListModel reads industryCategoryIndex from it to turn a stored value into its display
 * label.
 */
package com.lornera.wadiz.model.startup

class StartupCommonCodeModel(
    val investmentStage: List<StartupBaseCommonCodeModel>,
    val corporationShape: List<StartupBaseCommonCodeModel>,
    val businessCategory: List<StartupBaseCommonCodeModel>,
    val corporationScale: List<StartupBaseCommonCodeModel>,
    val industryCategoryIndex: List<StartupBaseCommonCodeModel>,
    val currency: List<StartupBaseCommonCodeModel>,
    val techType: List<StartupBaseCommonCodeModel>,
    val corporationRegion: List<StartupBaseCommonCodeModel>,
    val campaignStatus: List<StartupBaseCommonCodeModel>,
    val workForce: List<StartupBaseCommonCodeModel>,
    val businessOpen: List<StartupBaseCommonCodeModel>,
    val recommendation: List<StartupBaseCommonCodeModel>
)
