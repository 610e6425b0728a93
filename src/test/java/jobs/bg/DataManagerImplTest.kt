/*
 * Exercises DataManagerImpl against a plain Application. One test records every value pushed on
 * changedLogin while a login response is applied and then cleared. The other stamps a negative
 * answer for the info push dialog and checks that the marketing dialog is still offered.
 */
package jobs.bg

import android.content.Context
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.DataManagerImpl
import androidx.test.core.app.ApplicationProvider
import com.lornera.wadiz.data.local.WadizPreference
import com.lornera.wadiz.network.dto.ResponseLogIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The login state every screen watches: a sign-in response signs the user in and a sign-out clears
 * the account, each announced once; a declined push-settings dialog is not offered again at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataManagerImplTest {

    private val dataManager: DataManager =
        DataManagerImpl.getInstance(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun signInAndSignOutReachTheLoginObservers() {
        val changes = mutableListOf<Boolean>()
        // Subscribed before any change, so the list holds exactly the announcements the two calls
        // cause, in order.
        dataManager.changedLogin.subscribe { changes += it }

        dataManager.setResponseLogin(ResponseLogIn("0000", "S", "", userId = "77", nickName = "Kim"))
        assertTrue(dataManager.isLogin.get())
        assertTrue(dataManager.isLoginFlow.value)
        assertEquals("77", dataManager.loadUserId())

        dataManager.clearLoginData()
        assertFalse(dataManager.isLogin.get())
        // After clearing, loadUserIdToLong gives -1 instead of the earlier id of 77.
        assertEquals(-1L, dataManager.loadUserIdToLong())
        assertEquals(listOf(true, false), changes)
    }

    @Test
    fun declinedPushDialogWaitsBeforeItIsOfferedAgain() {
        assertTrue(dataManager.canUseInfoPushDialog())

        // Only the info dialog's date key is stamped; the marketing dialog has its own date, which
        // is why it is still offered.
        dataManager.saveCurrentNegativeDate(WadizPreference.LAST_NEGATIVE_INFO_SETTING_DATE)

        assertFalse(dataManager.canUseInfoPushDialog())
        assertTrue(dataManager.canUseMarketingPushDialog())
    }
}
