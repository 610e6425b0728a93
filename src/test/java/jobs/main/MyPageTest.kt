package jobs.main

import app.deeplink.DeepLinkRouter
import com.lornera.wadiz.R
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.view.main.home.mypage.MyPageFragment
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerMainFragment
import com.lornera.wadiz.view.main.home.mypage.supporter.MyWadizSupporterFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/** The my page (the 마이 tab's page for my-page links): its supporter side and its maker tab, as the stand-in gives them. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MyPageTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()
    private lateinit var main: MainActivity

    @Before
    fun startAtTheHomeTab() {
        main = host.startAtHome()
    }

    @Test
    fun myPageLinkShowsTheSupporterSideAndItsMakerTab() {
        // A my-page link (a push, a web page) goes through the program's router to the main screen's 마이 tab.
        assertTrue(DeepLinkRouter.moveToNativePage(main, "/web/mywadiz/supporter"))
        host.settle()
        assertTrue(main.resumedFragments().any { it is MyPageFragment })
        assertTrue(main.resumedFragments().any { it is MyWadizSupporterFragment })
        // Nobody is signed in: the supporter side asks to sign in, and shows no points.
        val texts = host.visibleTexts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf(main.getString(R.string.mypage_supporter_login_title), "Supporter", "Maker")))

        assertTrue(host.tap(main, "Maker"))
        host.settle()
        assertTrue(main.resumedFragments().any { it is MyWadizMakerMainFragment })
        assertFalse(main.resumedFragments().any { it is MyWadizSupporterFragment })
    }
}
