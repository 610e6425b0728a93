package app.di3;

import view.joinweb.BaseWidgetHost;

import app.corpinfo.CorpInfoFragmentInjector;

import app.invest.InvestFragmentInjector;

import view.changepassword.ChangePasswordFragmentInjector;

import com.lornera.wadiz.view.benefit.BenefitHomeInjector;
import com.lornera.wadiz.view.category.CategoryInjector;
import com.lornera.wadiz.view.main.home.HomeFragmentInjector;
import com.lornera.wadiz.view.main.main.EventCollectionInjector;
import com.lornera.wadiz.view.main.web.BaseFragmentInjector;
import com.lornera.wadiz.view.main.web.WishGnbInjector;
import com.lornera.wadiz.view.main.web.SettingsFragmentInjector;
import com.lornera.wadiz.view.main.web.RootWebInjector;
import com.lornera.wadiz.view.main.web.WebListInjector;
import com.lornera.wadiz.view.main.web.WebFragmentCallback;

import app.startup.StartupFragmentInjector;

import app.ui3.FragmentInjector;

/**
 * Collects the fragment and view injector interfaces into one abstract type with no members of its
 * own. A concrete subclass must implement every listed injection method. Among them are app.ui3's
 * ActivityInjector, DialogInjector and FragmentInjector. BaseBindingFragment,
 * BaseBottomSheetFragment and BaseBindingDialog cast their x0() result to exactly these types
 * before calling them. An injector those classes cast to must stay in this list. When a new
 * fragment injector is added, it goes here as one more interface.
 */
public abstract class MainBaseView implements
        BenefitHomeInjector,
        com.lornera.wadiz.view.benefit.event.BenefitListInjector,
        com.lornera.wadiz.view.benefit.event.experience.BenefitFundingExperienceInjector,
        com.lornera.wadiz.view.benefit.ui.BenefitServerDrivenUIInjector,
        CategoryInjector,
        com.lornera.wadiz.view.category.CategoryFragmentInjector,
        zenrotia.view.ZenroTiaFragmentInjector,
        nickname.NicknameFragmentInjector,
        ChangePasswordFragmentInjector,
        passwordconfirm.PasswordConfirmFragmentInjector,
        com.lornera.wadiz.view.common.createqr.MakerQRPreviewFragmentInjector,
        com.lornera.wadiz.view.common.createqr.MakerQRResultFragmentInjector,
        comment.CommentFragmentInjector,
        community.CommunityFragmentInjector,
        app.ui.CommonUiFragmentInjector,
        compose.ComposeFragmentInjector,
        confirm.ConfirmFragmentInjector,
        com.lornera.wadiz.view.main.web.SettingsFragmentInjector,
        consent.ConsentFragmentInjector,
        contact.ContactListFragmentInjector,
        contact.ContactGnbInjector,
        contactdetail.ContactDetailFragmentInjector,
        contactdetail.ContactEditFragmentInjector,
        com.lornera.wadiz.view.contacts.test.ContactTestFragmentInjector,
        app.ui3.ActivityInjector,
        app.ui3.DialogInjector,
        FragmentInjector,
        detail.DetailFragmentInjector,
        faq.FaqFragmentInjector,
        follow.FollowFragmentInjector,
        gift.GiftFragmentInjector,
        gift.GiftListFragmentInjector,
        BaseWidgetHost,
        link.LinkFragmentInjector,
        HomeFragmentInjector,
        com.lornera.wadiz.view.main.home.earlybird.EarlyBirdFragmentInjector,
        com.lornera.wadiz.view.main.home.exhibition.ExhibitionFragmentInjector,
        com.lornera.wadiz.view.main.home.lab.LabComposeFragmentInjector,
        com.lornera.wadiz.view.main.home.lab.LabMainFragmentInjector,
        com.lornera.wadiz.view.main.home.lab.lottie.LabLottieInjector,
        com.lornera.wadiz.view.main.home.lab.vibrate.LabVibrateInjector,
        com.lornera.wadiz.view.main.home.more.HomeMoreInjector,
        mycoupon.MyCouponFragmentInjector,
        com.lornera.wadiz.view.main.home.mypage.MyPageInjector,
        com.lornera.wadiz.view.main.home.mypage.maker.ViewBindingFragmentInjector,
        com.lornera.wadiz.view.main.home.mypage.maker.MakerFragmentInjector,
        com.lornera.wadiz.view.main.home.mypage.maker.MakerMainFragmentInjector,
        com.lornera.wadiz.view.main.home.mypage.supporter.SupporterFragmentInjector,
        notice.NoticeFragmentInjector,
        EventCollectionInjector,
        com.lornera.wadiz.view.main.main.MainHomeFragmentInjector,
        partner.PartnerFragmentInjector,
        recommend.RecommendFragmentInjector,
        com.lornera.wadiz.view.main.rewards.funding.FundingFragmentInjector,
        com.lornera.wadiz.view.main.rewards.preorder.PreOrderFragmentInjector,
        com.lornera.wadiz.view.main.rewards.soon.FundingSoonFragmentInjector,
        StartupFragmentInjector,
        com.lornera.wadiz.view.main.store.StoreFragmentInjector,
        com.lornera.wadiz.view.main.web.FeedGnbInjector,
        com.lornera.wadiz.view.main.web.ComponentWebInjector,
        com.lornera.wadiz.view.main.web.StoreScreenInjector,
        WebListInjector,
        WebFragmentCallback,
        BaseFragmentInjector,
        RootWebInjector,
        WishGnbInjector,
        SettingsFragmentInjector,
        webview.WebViewFragmentInjector,
        com.lornera.wadiz.view.main.web.reuse.container.ReuseContainerCallback,
        app.recent.RecentFragmentInjector,
        app.recent.RecentListFragmentInjector,
        app.recent.RecentTabFragmentInjector,
        review.ReviewFragmentInjector,
        review.ReviewListFragmentInjector,
        review.ReviewWriteFragmentInjector,
        app.hilt.view.ViewFragmentInjector,
        schedule.ScheduleFragmentInjector,
        search.SearchFragmentInjector,
        searchresult.SearchResultFragmentInjector,
        share.ShareFragmentInjector,
        signup.SignupFragmentInjector,
        story.StoryFragmentInjector,
        studio.StudioFragmentInjector,
        CorpInfoFragmentInjector,
        subscribe.SubscribeFragmentInjector,
        InvestFragmentInjector,
        support.SupportFragmentInjector,
        survey.SurveyFragmentInjector,
        tag.TagFragmentInjector,
        terms.TermsFragmentInjector,
        ticket.TicketFragmentInjector,
        com.lornera.wadiz.view.update.UpdateInduceFragmentInjector,
        userinfo.UserInfoFragmentInjector,
        userinfo.UserProfileFragmentInjector,
        verify.VerifyFragmentInjector,
        com.lornera.wadiz.view.video.main.VideoMainFragmentInjector,
        com.lornera.wadiz.view.video.play.VideoPlayDetailFragmentInjector,
        com.lornera.wadiz.view.video.shorts.ShortsFragmentInjector,
        Vc.c_2,
        Zc.a_2.b_2,
        dd.a_2 {
}
