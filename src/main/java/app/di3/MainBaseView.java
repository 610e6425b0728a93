package app.di3;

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

import app.ui3.FragmentInjector;

/**
 * Collects the fragment and view injector interfaces into one abstract type with no members of its
 * own. A concrete subclass must implement every listed injection method. Among them are app.ui3's
 * ActivityInjector, DialogInjector and FragmentInjector. BaseBindingFragment,
 * BaseBottomSheetFragment and BaseBindingDialog cast their generatedComponent() result to exactly these types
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
        com.lornera.wadiz.view.common.createqr.MakerQRPreviewFragmentInjector,
        com.lornera.wadiz.view.common.createqr.MakerQRResultFragmentInjector,
        com.lornera.wadiz.view.contacts.test.ContactTestFragmentInjector,
        app.ui3.ActivityInjector,
        app.ui3.DialogInjector,
        FragmentInjector,
        HomeFragmentInjector,
        com.lornera.wadiz.view.main.home.earlybird.EarlyBirdFragmentInjector,
        com.lornera.wadiz.view.main.home.exhibition.ExhibitionFragmentInjector,
        com.lornera.wadiz.view.main.home.lab.LabComposeFragmentInjector,
        com.lornera.wadiz.view.main.home.lab.LabMainFragmentInjector,
        com.lornera.wadiz.view.main.home.lab.lottie.LabLottieInjector,
        com.lornera.wadiz.view.main.home.lab.vibrate.LabVibrateInjector,
        com.lornera.wadiz.view.main.home.more.HomeMoreInjector,
        com.lornera.wadiz.view.main.home.mypage.MyPageInjector,
        com.lornera.wadiz.view.main.home.mypage.maker.ViewBindingFragmentInjector,
        com.lornera.wadiz.view.main.home.mypage.maker.MakerFragmentInjector,
        com.lornera.wadiz.view.main.home.mypage.maker.MakerMainFragmentInjector,
        com.lornera.wadiz.view.main.home.mypage.supporter.SupporterFragmentInjector,
        EventCollectionInjector,
        com.lornera.wadiz.view.main.main.MainHomeFragmentInjector,
        com.lornera.wadiz.view.main.rewards.funding.FundingFragmentInjector,
        com.lornera.wadiz.view.main.rewards.preorder.PreOrderFragmentInjector,
        com.lornera.wadiz.view.main.rewards.soon.FundingSoonFragmentInjector,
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
        com.lornera.wadiz.view.main.web.reuse.container.ReuseContainerCallback,
        app.hilt.view.ViewFragmentInjector,
        app.hilt.fragment.BindingFragmentInjector,
        app.view.hilt.FragmentInjector,
        com.lornera.wadiz.view.update.UpdateInduceFragmentInjector,
        com.lornera.wadiz.view.video.main.VideoMainFragmentInjector,
        com.lornera.wadiz.view.video.play.VideoPlayDetailFragmentInjector,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
