package app.login

import app.binding.MyPageBindingBase
import login.MainViewModel

/*
 * fragment_log_in_new's views and variables under the names LoginFragment uses; the binding names
 * them after the layout's ids and variables.
 */
internal val MyPageBindingBase.etLogInId get() = editId
internal val MyPageBindingBase.etLogInPassword get() = editPassword
internal val MyPageBindingBase.btnLogIn get() = findId
internal val MyPageBindingBase.tvLogInError get() = myWadizCashLabel
internal val MyPageBindingBase.wvLogInTwitter get() = temp2

internal fun MyPageBindingBase.setMainViewModel(viewModel: MainViewModel?) = setNavigator(viewModel)

internal fun MyPageBindingBase.setLoginViewModel(viewModel: LoginNewViewModel?) = setViewModel(viewModel)
