/*
 * Describes each app screen: a title string resource, three menu flags and the Fragment class that
 * shows it. Callers get the title through getTitleRes and the class through getClazz. Several
 * constants share one Fragment class: WebPageFragment serves MAIN, REWARD and WEB, and
 * EventAlarmFragment serves two alarm screens. So the Screen constant, not the class, tells such
 * screens apart. Each enum constant is one instance for the whole process, so its fields are
 * shared by every caller.
 */
package app.codes;

import view.joinweb.JoinWebFragment;

import app.login.LoginFragment;

import app.emailauth.view.EmailAuthFragment;

import app.eventalarm.EventAlarmFragment;

import androidx.fragment.app.Fragment;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.common.myprofile.MyProfileFragment;
import com.lornera.wadiz.view.main.home.mypage.MyPageFragment;
import com.lornera.wadiz.view.main.web.WebPageFragment;
import com.lornera.wadiz.view.search.fragment.SearchResultTabFragment;

import app.settings.AccountSettingsFragment;

import app.startup.StartUpMainFragment;

import nickname.NicknameFragment;

import view.changepassword.ChangePasswordFragment;

import app.register.RegisterPasswordFragment;

import passwordconfirm.PasswordConfirmationFragment;

import app.ui.PhoneCertificationFragment;

import zenrotia.view.ZenroTiaSettingFragment;

import app.social.SocialSettingsFragment;

public enum Screen {

    // hasFirstMenu 첫번째 메뉴 여부
    // hasSecondMenu 두번째 메뉴 여부
    // hasThirdMenu 세번째 메뉴 여부
    // clazz 화면 프래그먼트 클래스
    MAIN(R.string.title_main, true, false, true,  WebPageFragment.class),

    /**
     * REWARD has the same flags and fragment as MAIN; only its title resource and the constant
     * differ.
     */
    REWARD(R.string.title_reward, true, false, true,  WebPageFragment.class),

    /**
     * LOG_IN and JOIN_WEB have all three menu flags off.
     */
    LOG_IN(R.string.login,false, false, false, LoginFragment.class),
    JOIN_WEB(R.string.join, false, false, false, JoinWebFragment.class),

    MY_PROFILE(R.string.my_profile, true, false, false, MyProfileFragment.class),

    SETTINGS(R.string.settings, true, false, false, AccountSettingsFragment.class),

    EMAIL_AUTH(R.string.title_auth_email, true, false, false, EmailAuthFragment.class),

    CHANGE_NICKNAME(R.string.title_change_nickname, true, false, false, NicknameFragment.class),

    CHANGE_PASSWORD(R.string.title_change_password, true, false, false, ChangePasswordFragment.class),

    REGISTER_PASSWORD(R.string.title_register_password, true, false, false, RegisterPasswordFragment.class),

    CONFIRMATION_PASSWORD(R.string.title_confirm_password, true, false, false, PasswordConfirmationFragment.class),

    /**
     * Same title, flags and fragment as CONFIRMATION_PASSWORD, so code that must tell the
     * email-auth flow apart has to compare the Screen constant itself.
     */
    CONFIRMATION_PASSWORD_EMAIL_AUTH(R.string.title_confirm_password, true, false, false, PasswordConfirmationFragment.class),

    /**
     * WEB reuses MAIN's title and fragment but has the third menu off.
     */
    WEB(R.string.title_main, true, false, false, WebPageFragment.class),

    MOBILE_PHONE_AUTH(R.string.title_certification_mobile_phone, true, false, false, PhoneCertificationFragment.class),

    MY(R.string.my_wadiz, false, false, false, MyPageFragment.class),

    SEARCH(R.string.search, false, false, false, SearchResultTabFragment.class),

    /**
     * STARTUP has the same menu pattern as MAIN and REWARD: first and third menus on, second off.
     */
    STARTUP(R.string.startup_funding, true, false, true, StartUpMainFragment.class),

    SETTINGS_EVENT_ALARM(R.string.setting_alarm, true, false, false, EventAlarmFragment.class),

    /**
     * Uses the same fragment class as SETTINGS_EVENT_ALARM, with a different title.
     */
    SETTINGS_STARTUP_ALARM(R.string.setting_startup_alarm, true, false, false, EventAlarmFragment.class),

    SETTINGS_KEYWORD_ALARM(R.string.keyword_alarm, true, false, false, ZenroTiaSettingFragment.class),

    SETTINGS_SOCIAL(R.string.social_account, true, false, false, SocialSettingsFragment.class),
    ;

    /**
     * Animation codes run from 1 to 5, so the field's starting value of 0 matches none of them.
     */
    public static final int ANIMATE_RIGHT = 1;
    public static final int ANIMATE_RIGHT_ALPHA = 2;
    public static final int ANIMATE_LEFT = 3;
    public static final int ANIMATE_UP = 4;
    public static final int ANIMATE_ALPHA = 5;

    private final int titleRes;
    private final boolean hasFirstMenu;
    private final boolean hasSecondMenu;
    private final boolean hasThirdMenu;
    /**
     * Not final and not a constructor argument, so every constant starts at 0.
     */
    private int animate = 0;

    /**
     * Bounded to Fragment subtypes, so each screen can only name a fragment class.
     */
    private final Class<? extends Fragment> clazz;

    Screen(int titleRes, boolean hasFirstMenu, boolean hasSecondMenu, boolean hasThirdMenu, Class<? extends Fragment> clazz) {
        this.titleRes = titleRes;
        this.hasFirstMenu = hasFirstMenu;
        this.hasSecondMenu = hasSecondMenu;
        this.hasThirdMenu = hasThirdMenu;
        this.clazz = clazz;
    }

    public int getAnimate() {
        return animate;
    }

    /**
     * Returns the class, not an instance; the caller creates the fragment from it.
     */
    public Class<? extends Fragment> getClazz() {
        return clazz;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
