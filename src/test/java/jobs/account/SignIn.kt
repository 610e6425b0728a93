package jobs.account

import android.content.Context
import com.lornera.wadiz.data.DataManagerImpl

/** Signs in as the log-in screen does (LoginNewViewModel: the app's login call, then its result saved). */
fun signIn(context: Context, email: String, password: String) {
    val dataManager = DataManagerImpl.getInstance(context)
    val response = dataManager.login(email, password).blockingGet()
    check(response.isSuccess) { response.returnMsg }
    dataManager.saveAuthKey(response.authKey)
    dataManager.setResponseLogin(response)
}
