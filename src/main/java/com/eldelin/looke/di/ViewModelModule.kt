/*
 * Registers the app's screen view models with Koin. When Koin invokes this object on a Module, it
 * builds one bean definition per view model class and attaches the matching creation object. Each
 * definition is then marked as a factory, added to the module and flagged as a view model. All 28
 * definitions share one null qualifier and the same override setting, so each class is found by
 * its type alone and may appear only once. The module and the qualifier are the only state the
 * blocks share, and each block repeats the same five steps in the same order.
 */
package com.eldelin.looke.di

import com.eldelin.looke.ui.articel.ArticleViewModel
import com.eldelin.looke.ui.beutyProfile.BeautyProfileViewModel
import com.eldelin.looke.ui.detailProduct.DetailProductViewModel
import com.eldelin.looke.ui.forgotPassword.ForgotPasswordViewModel
import com.eldelin.looke.ui.home.HomeViewModel
import com.eldelin.looke.ui.interest.InteresetViewModel
import com.eldelin.looke.ui.login.LoginViewModel
import com.eldelin.looke.ui.main.MainViewModel
import com.eldelin.looke.ui.notification.NotificationViewModel
import com.eldelin.looke.ui.product.ProductViewModel
import com.eldelin.looke.ui.profile.ProfileViewModel
import com.eldelin.looke.ui.profile.otp.OtpViewModel
import com.eldelin.looke.ui.register.RegisterViewModel
import com.eldelin.looke.ui.review.ReviewViewModel
import com.eldelin.looke.ui.reward.RewardViewModel
import com.eldelin.looke.ui.setting.SettingViewModel
import com.eldelin.looke.ui.socialmedia.SocialMediaViewModel
import com.eldelin.looke.ui.tryOn.TryOnViewModel
import com.eldelin.looke.ui.v2.historypoin.HistoryPoinViewModel
import com.eldelin.looke.ui.v2.joinmission.JoinMissionViewModel
import com.eldelin.looke.ui.v2.mission.MissionViewModel
import com.eldelin.looke.ui.v2.reedempoint.ReedemViewModel
import com.eldelin.looke.ui.v2.reedempoint.rekening.RekeningViewModel
import com.eldelin.looke.ui.v2.signupmission.SignUpMissionViewModel
import com.eldelin.looke.ui.v2.signupmission.quis.QuizViewModel
import com.eldelin.looke.ui.v2.timelinemission.TimelineViewModel
import com.eldelin.looke.ui.v2.timelinemission.submitaddress.SubmitAddressViewModel
import com.eldelin.looke.ui.video.VideoViewModel
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier

// Registers every view model as an unqualified Koin factory definition.
internal object ViewModelModule : Function1<Module, Unit> {
   /**
    * Being a Function1<Module, Unit>, the object can be passed wherever a Module.() -> Unit
    * declaration block is expected. Each call appends the definitions below to the module it
    * receives, so invoking it twice on one module would declare every class twice.
    */
   override fun invoke(module: Module) {
      // One null value fills both qualifier slots of every definition, which is why callers can
      // request each view model by class with no name. Giving one entry a named qualifier would
      // mean its callers must pass that same name.
      val qualifier: Qualifier? = null

      // The class passed as the last argument is the key Koin matches when a view model of that
      // type is requested, so it must name the same class as the type argument.
      val loginDefinition = BeanDefinition<LoginViewModel>(qualifier, qualifier, LoginViewModel::class)
      // The assigned object supplies the code that constructs the view model and resolves its
      // dependencies. Some entries use objects ending in Definition and others in Factory, but all
      // are assigned to this same property and so must fit its type.
      loginDefinition.definition = LoginViewModelDefinition
      // With the Factory kind, Koin builds a fresh instance on every resolution instead of caching
      // one. Keeping a single instance across configuration changes is left to the Android
      // ViewModelStore that holds what Koin created.
      loginDefinition.kind = Kind.Factory
      // With override set to false, registering the same class a second time among the loaded
      // modules is refused rather than silently replacing this entry. A duplicated block here or
      // in another module therefore fails when the modules are loaded.
      module.declareDefinition(loginDefinition, Options(override = false))
      // This marks the definition so that the Koin Android view model helpers treat it as a view
      // model. It mutates the same object that was just added to the module, so the mark is in
      // place before anything resolves the entry.
      loginDefinition.setIsViewModel()

      val profileDefinition = BeanDefinition<ProfileViewModel>(qualifier, qualifier, ProfileViewModel::class)
      profileDefinition.definition = ProfileViewModelDefinition
      profileDefinition.kind = Kind.Factory
      module.declareDefinition(profileDefinition, Options(override = false))
      profileDefinition.setIsViewModel()

      // From here the pattern repeats unchanged for each remaining class: only the class and its
      // creation object differ. Adding a screen means copying all five steps in this order.
      val forgotPasswordDefinition = BeanDefinition<ForgotPasswordViewModel>(qualifier, qualifier, ForgotPasswordViewModel::class)
      forgotPasswordDefinition.definition = ForgotPasswordViewModelFactory
      forgotPasswordDefinition.kind = Kind.Factory
      module.declareDefinition(forgotPasswordDefinition, Options(override = false))
      forgotPasswordDefinition.setIsViewModel()

      val registerDefinition = BeanDefinition<RegisterViewModel>(qualifier, qualifier, RegisterViewModel::class)
      registerDefinition.definition = RegisterViewModelFactory
      registerDefinition.kind = Kind.Factory
      module.declareDefinition(registerDefinition, Options(override = false))
      registerDefinition.setIsViewModel()

      val homeDefinition = BeanDefinition<HomeViewModel>(qualifier, qualifier, HomeViewModel::class)
      homeDefinition.definition = HomeViewModelFactory
      homeDefinition.kind = Kind.Factory
      module.declareDefinition(homeDefinition, Options(override = false))
      homeDefinition.setIsViewModel()

      val productDefinition = BeanDefinition<ProductViewModel>(qualifier, qualifier, ProductViewModel::class)
      productDefinition.definition = ProductViewModelFactory
      productDefinition.kind = Kind.Factory
      module.declareDefinition(productDefinition, Options(override = false))
      productDefinition.setIsViewModel()

      val detailProductDefinition = BeanDefinition<DetailProductViewModel>(qualifier, qualifier, DetailProductViewModel::class)
      detailProductDefinition.definition = DetailProductViewModelFactory
      detailProductDefinition.kind = Kind.Factory
      module.declareDefinition(detailProductDefinition, Options(override = false))
      detailProductDefinition.setIsViewModel()

      val videoDefinition = BeanDefinition<VideoViewModel>(qualifier, qualifier, VideoViewModel::class)
      videoDefinition.definition = VideoViewModelFactory
      videoDefinition.kind = Kind.Factory
      module.declareDefinition(videoDefinition, Options(override = false))
      videoDefinition.setIsViewModel()

      val articleDefinition = BeanDefinition<ArticleViewModel>(qualifier, qualifier, ArticleViewModel::class)
      articleDefinition.definition = ArticleViewModelFactory
      articleDefinition.kind = Kind.Factory
      module.declareDefinition(articleDefinition, Options(override = false))
      articleDefinition.setIsViewModel()

      // ReviewViewModel and RewardViewModel are separate keys. Requesting one never builds the
      // other, even though their blocks sit next to each other.
      val reviewDefinition = BeanDefinition<ReviewViewModel>(qualifier, qualifier, ReviewViewModel::class)
      reviewDefinition.definition = ReviewViewModelDefinition
      reviewDefinition.kind = Kind.Factory
      module.declareDefinition(reviewDefinition, Options(override = false))
      reviewDefinition.setIsViewModel()

      val rewardDefinition = BeanDefinition<RewardViewModel>(qualifier, qualifier, RewardViewModel::class)
      rewardDefinition.definition = RewardViewModelDefinition
      rewardDefinition.kind = Kind.Factory
      module.declareDefinition(rewardDefinition, Options(override = false))
      rewardDefinition.setIsViewModel()

      val beautyProfileDefinition = BeanDefinition<BeautyProfileViewModel>(qualifier, qualifier, BeautyProfileViewModel::class)
      beautyProfileDefinition.definition = BeautyProfileViewModelDefinition
      beautyProfileDefinition.kind = Kind.Factory
      module.declareDefinition(beautyProfileDefinition, Options(override = false))
      beautyProfileDefinition.setIsViewModel()

      val settingDefinition = BeanDefinition<SettingViewModel>(qualifier, qualifier, SettingViewModel::class)
      settingDefinition.definition = SettingViewModelDefinition
      settingDefinition.kind = Kind.Factory
      module.declareDefinition(settingDefinition, Options(override = false))
      settingDefinition.setIsViewModel()

      // Callers must request InteresetViewModel by that exact class. The local name
      // interestDefinition plays no part in the lookup.
      val interestDefinition = BeanDefinition<InteresetViewModel>(qualifier, qualifier, InteresetViewModel::class)
      interestDefinition.definition = InteresetViewModelDefinition
      interestDefinition.kind = Kind.Factory
      module.declareDefinition(interestDefinition, Options(override = false))
      interestDefinition.setIsViewModel()

      val socialMediaDefinition = BeanDefinition<SocialMediaViewModel>(qualifier, qualifier, SocialMediaViewModel::class)
      socialMediaDefinition.definition = SocialMediaViewModelDefinition
      socialMediaDefinition.kind = Kind.Factory
      module.declareDefinition(socialMediaDefinition, Options(override = false))
      socialMediaDefinition.setIsViewModel()

      val notificationDefinition = BeanDefinition<NotificationViewModel>(qualifier, qualifier, NotificationViewModel::class)
      notificationDefinition.definition = NotificationViewModelDefinition
      notificationDefinition.kind = Kind.Factory
      module.declareDefinition(notificationDefinition, Options(override = false))
      notificationDefinition.setIsViewModel()

      val tryOnDefinition = BeanDefinition<TryOnViewModel>(qualifier, qualifier, TryOnViewModel::class)
      tryOnDefinition.definition = TryOnViewModelDefinition
      tryOnDefinition.kind = Kind.Factory
      module.declareDefinition(tryOnDefinition, Options(override = false))
      tryOnDefinition.setIsViewModel()

      // Like the others, this is a factory. Two different owners requesting MainViewModel each get
      // their own instance; only a shared ViewModelStore owner makes them see the same one.
      val mainDefinition = BeanDefinition<MainViewModel>(qualifier, qualifier, MainViewModel::class)
      mainDefinition.definition = MainViewModelDefinition
      mainDefinition.kind = Kind.Factory
      module.declareDefinition(mainDefinition, Options(override = false))
      mainDefinition.setIsViewModel()

      // The entries from here on come from the ui.v2 packages but go into this same module with
      // the same null qualifier. A v2 class can coexist with an older one only while the two
      // classes differ.
      val signUpMissionDefinition = BeanDefinition<SignUpMissionViewModel>(qualifier, qualifier, SignUpMissionViewModel::class)
      signUpMissionDefinition.definition = SignUpMissionViewModelDefinition
      signUpMissionDefinition.kind = Kind.Factory
      module.declareDefinition(signUpMissionDefinition, Options(override = false))
      signUpMissionDefinition.setIsViewModel()

      val joinMissionDefinition = BeanDefinition<JoinMissionViewModel>(qualifier, qualifier, JoinMissionViewModel::class)
      joinMissionDefinition.definition = JoinMissionViewModelDefinition
      joinMissionDefinition.kind = Kind.Factory
      module.declareDefinition(joinMissionDefinition, Options(override = false))
      joinMissionDefinition.setIsViewModel()

      val missionDefinition = BeanDefinition<MissionViewModel>(qualifier, qualifier, MissionViewModel::class)
      missionDefinition.definition = MissionViewModelDefinition
      missionDefinition.kind = Kind.Factory
      module.declareDefinition(missionDefinition, Options(override = false))
      missionDefinition.setIsViewModel()

      val timelineDefinition = BeanDefinition<TimelineViewModel>(qualifier, qualifier, TimelineViewModel::class)
      timelineDefinition.definition = TimelineViewModelDefinition
      timelineDefinition.kind = Kind.Factory
      module.declareDefinition(timelineDefinition, Options(override = false))
      timelineDefinition.setIsViewModel()

      // SubmitAddressViewModel sits in a subpackage of timelinemission but has its own definition
      // keyed by its own class. For example, resolving TimelineViewModel never creates a
      // SubmitAddressViewModel.
      val submitAddressDefinition = BeanDefinition<SubmitAddressViewModel>(qualifier, qualifier, SubmitAddressViewModel::class)
      submitAddressDefinition.definition = SubmitAddressViewModelFactory
      submitAddressDefinition.kind = Kind.Factory
      module.declareDefinition(submitAddressDefinition, Options(override = false))
      submitAddressDefinition.setIsViewModel()

      val historyPoinDefinition = BeanDefinition<HistoryPoinViewModel>(qualifier, qualifier, HistoryPoinViewModel::class)
      historyPoinDefinition.definition = HistoryPoinViewModelFactory
      historyPoinDefinition.kind = Kind.Factory
      module.declareDefinition(historyPoinDefinition, Options(override = false))
      historyPoinDefinition.setIsViewModel()

      val reedemDefinition = BeanDefinition<ReedemViewModel>(qualifier, qualifier, ReedemViewModel::class)
      reedemDefinition.definition = ReedemViewModelFactory
      reedemDefinition.kind = Kind.Factory
      module.declareDefinition(reedemDefinition, Options(override = false))
      reedemDefinition.setIsViewModel()

      // RekeningViewModel is nested under the reedempoint package, yet it is registered
      // independently of ReedemViewModel. Each of the two is built only when its own class is
      // requested.
      val rekeningDefinition = BeanDefinition<RekeningViewModel>(qualifier, qualifier, RekeningViewModel::class)
      rekeningDefinition.definition = RekeningViewModelFactory
      rekeningDefinition.kind = Kind.Factory
      module.declareDefinition(rekeningDefinition, Options(override = false))
      rekeningDefinition.setIsViewModel()

      // QuizViewModel, nested under signupmission, follows the same rule. Its creation object
      // alone decides what it receives, not the SignUpMissionViewModel entry.
      val quizDefinition = BeanDefinition<QuizViewModel>(qualifier, qualifier, QuizViewModel::class)
      quizDefinition.definition = QuizViewModelFactory
      quizDefinition.kind = Kind.Factory
      module.declareDefinition(quizDefinition, Options(override = false))
      quizDefinition.setIsViewModel()

      // OtpViewModel is declared last and apart from ProfileViewModel. The order of the blocks
      // does not affect lookup, because each entry is keyed by its class and none may override
      // another.
      val otpDefinition = BeanDefinition<OtpViewModel>(qualifier, qualifier, OtpViewModel::class)
      otpDefinition.definition = OtpViewModelFactory
      otpDefinition.kind = Kind.Factory
      module.declareDefinition(otpDefinition, Options(override = false))
      // After this final mark, the module holds 28 view model definitions, from LoginViewModel
      // through OtpViewModel. A view model that is not listed here cannot be obtained through
      // Koin's view model lookup from this module.
      otpDefinition.setIsViewModel()
   }
}
