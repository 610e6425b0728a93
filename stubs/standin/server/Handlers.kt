/*
 * Part of the server stand-in (see StandInServer): every route it answers, by area.
 */
package standin.server

object Handlers {
    fun register(r: Routes) {
        Images.register(r)
        HomeRoutes.register(r)
        PersonalRoutes.register(r)
        AccountRoutes.register(r)
        CatalogRoutes.register(r)
        MyPageRoutes.register(r)
        MainRoutes.register(r)
        SocialRoutes.register(r)
        LegacyRoutes.register(r)
        BenefitRoutes.register(r)
        StartupRoutes.register(r)
    }
}
