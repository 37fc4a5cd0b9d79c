/*
 * Builds the dependency-injection graph as a tree of Dagger components. SingletonC is the root,
 * built from the app-wide modules. It reaches ActivityRetainedC and ServiceC through builder
 * modules; ActivityRetainedC in turn reaches ActivityC and ViewModelC, ActivityC reaches FragmentC
 * and ViewC, and FragmentC reaches ViewWithFragmentC. Each builder module binds a framework
 * builder interface to a subcomponent's own Builder, so the framework managers can ask for a
 * general builder type and receive the concrete child. Each injector interface a component
 * implements adds a members-injection method for that Android class, so the class receives
 * bindings from that component and every ancestor.
 */
package my.bfm.app;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import my.bfm.app.di.ApiModule;
import my.bfm.app.di.AuthModule;
import my.bfm.app.di.NetworkModule;
import my.bfm.app.di.NotificationModule;
import my.bfm.app.di.PlayerModule;
import my.bfm.app.di.SharedPreferencesModule;
import my.bfm.app.di.SystemServiceModule;
import my.bfm.app.player.PlayerService_GeneratedInjector;
import my.bfm.app.services.BFMFirebaseMessagingService_GeneratedInjector;
import my.bfm.app.ui.auth.AuthActivity_GeneratedInjector;
import my.bfm.app.ui.auth.AuthFragment_GeneratedInjector;
import my.bfm.app.ui.auth.AuthViewModel_HiltModules;
import my.bfm.app.ui.content.ContentFragment_GeneratedInjector;
import my.bfm.app.ui.contentaction.ContentActionFragment_GeneratedInjector;
import my.bfm.app.ui.contentaction.ContentActionViewModel_HiltModules;
import my.bfm.app.ui.contentinfo.ContentInfoFragment_GeneratedInjector;
import my.bfm.app.ui.contentinfo.ContentInfoViewModel_HiltModules;
import my.bfm.app.ui.deleteaccount.DeleteAccountFragment_GeneratedInjector;
import my.bfm.app.ui.deleteaccount.DeleteAccountViewModel_HiltModules;
import my.bfm.app.ui.discover.DiscoverFragment_GeneratedInjector;
import my.bfm.app.ui.download.DownloadFragment_GeneratedInjector;
import my.bfm.app.ui.download.DownloadViewModel_HiltModules;
import my.bfm.app.ui.foryou.ForYouFragment_GeneratedInjector;
import my.bfm.app.ui.guestlogincta.GuestLoginCTAFragment_GeneratedInjector;
import my.bfm.app.ui.guestlogincta.GuestLoginCTAViewModel_HiltModules;
import my.bfm.app.ui.home.HomeFragment_GeneratedInjector;
import my.bfm.app.ui.listing.ListingFragment_GeneratedInjector;
import my.bfm.app.ui.main.MainActivity_GeneratedInjector;
import my.bfm.app.ui.main.MainViewModel_HiltModules;
import my.bfm.app.ui.manageinterests.ManageInterestsFragment_GeneratedInjector;
import my.bfm.app.ui.onairinfo.OnAirInfoFragment_GeneratedInjector;
import my.bfm.app.ui.onairinfo.OnAirInfoViewModel_HiltModules;
import my.bfm.app.ui.onboardinginterests.OnboardingInterestsFragment_GeneratedInjector;
import my.bfm.app.ui.onboardinginterests.OnboardingInterestsViewModel_HiltModules;
import my.bfm.app.ui.onboardingshows.OnboardingShowsFragment_GeneratedInjector;
import my.bfm.app.ui.onboardingshows.OnboardingShowsViewModel_HiltModules;
import my.bfm.app.ui.page.PageViewModel_HiltModules;
import my.bfm.app.ui.player.PlayerFragment_GeneratedInjector;
import my.bfm.app.ui.player.PlayerViewModel_HiltModules;
import my.bfm.app.ui.profile.GenderEditorFragment_GeneratedInjector;
import my.bfm.app.ui.profile.PositionEditorFragment_GeneratedInjector;
import my.bfm.app.ui.profile.ProfileFragment_GeneratedInjector;
import my.bfm.app.ui.profile.ProfileViewModel_HiltModules;
import my.bfm.app.ui.profile.UsernameEditorFragment_GeneratedInjector;
import my.bfm.app.ui.profile.YearOfBirthEditorFragment_GeneratedInjector;
import my.bfm.app.ui.search.SearchFragment_GeneratedInjector;
import my.bfm.app.ui.settings.SettingsFragment_GeneratedInjector;
import my.bfm.app.ui.settings.SettingsViewModel_HiltModules;
import my.bfm.app.ui.tabs.TabFragment_GeneratedInjector;
import my.bfm.app.ui.tabs.TabViewModel_HiltModules;
import my.bfm.app.ui.videoplayer.FullScreenPlayerActivity_GeneratedInjector;
import my.bfm.app.ui.videoplayer.VideoPlayerFragment_GeneratedInjector;
import my.bfm.app.ui.videoplayer.VideoPlayerViewModel_HiltModules;

/**
 * Only a namespace for the nested modules and components; the private constructor means it is
 * never instantiated.
 */
public final class App_HiltComponents {
  private App_HiltComponents() {
  }

  /**
   * Listing ActivityRetainedC under subcomponents makes it a child of whichever component installs
   * this module, which here is SingletonC.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets code that asks for the general ActivityRetainedComponentBuilder receive
     * ActivityRetainedC's Builder instead.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is a child of a retained component and sees
   * its scoped bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps the framework's ActivityComponentBuilder onto ActivityC's Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so view models sit beside activities, not under them, and
   * cannot reach activity-level bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Maps the framework's ViewModelComponentBuilder onto ViewModelC's Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes each FragmentC a child of its activity's component.
   */
  @Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps the framework's FragmentComponentBuilder onto FragmentC's Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so plain views are attached to an activity's component and not to any
   * fragment.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps the framework's ViewComponentBuilder onto ViewC's Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, giving views hosted in a fragment access to fragment-level bindings as
   * well.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Maps the framework's ViewWithFragmentComponentBuilder onto ViewWithFragmentC's Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed directly in SingletonC, so services skip the activity levels and see only singleton
   * bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps the framework's ServiceComponentBuilder onto ServiceC's Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Has no modules of its own, so PlayerService and BFMFirebaseMessagingService are injected only
   * from SingletonC's bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      PlayerService_GeneratedInjector, BFMFirebaseMessagingService_GeneratedInjector {
    /**
     * The builder the service component manager obtains through SingletonC's entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Each of the sixteen view models whose BindsModule is installed in ViewModelC has its KeyModule
   * here, so the two lists must change together. Because of the scope annotation, retained-scoped
   * bindings live as long as one instance of this component, which the lifecycle module and entry
   * point tie to that scope's lifecycle.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          ContentActionViewModel_HiltModules.KeyModule.class,
          ContentInfoViewModel_HiltModules.KeyModule.class,
          DeleteAccountViewModel_HiltModules.KeyModule.class,
          DownloadViewModel_HiltModules.KeyModule.class,
          GuestLoginCTAViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          OnAirInfoViewModel_HiltModules.KeyModule.class,
          OnboardingInterestsViewModel_HiltModules.KeyModule.class,
          OnboardingShowsViewModel_HiltModules.KeyModule.class,
          PageViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          TabViewModel_HiltModules.KeyModule.class,
          VideoPlayerViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained from SingletonC through its retained-component builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Carries no scope annotation, so every binding created here is unscoped unless its own module
   * scopes it. It serves AuthActivity, MainActivity and FullScreenPlayerActivity, and the
   * view-model factory entry points let those activities reach the factory that builds view
   * models.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      AuthActivity_GeneratedInjector, MainActivity_GeneratedInjector,
      FullScreenPlayerActivity_GeneratedInjector {
    // Obtained through the retained component's ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the BindsModule of each view model; its parent is ActivityRetainedC, so view models can
   * use retained-scoped and singleton bindings. ViewModelFactoriesEntryPoint exposes the bound
   * view-model providers to the factory.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.BindsModule.class,
          ContentActionViewModel_HiltModules.BindsModule.class,
          ContentInfoViewModel_HiltModules.BindsModule.class,
          DeleteAccountViewModel_HiltModules.BindsModule.class,
          DownloadViewModel_HiltModules.BindsModule.class,
          GuestLoginCTAViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          OnAirInfoViewModel_HiltModules.BindsModule.class,
          OnboardingInterestsViewModel_HiltModules.BindsModule.class,
          OnboardingShowsViewModel_HiltModules.BindsModule.class,
          PageViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          TabViewModel_HiltModules.BindsModule.class,
          VideoPlayerViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Built by the view-model factory whenever a view model is created.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC. It injects every fragment listed here with activity, retained and
   * singleton bindings, and through its entry points it supplies fragments with view-model
   * factories and a builder for ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
      AuthFragment_GeneratedInjector, ContentFragment_GeneratedInjector,
      ContentActionFragment_GeneratedInjector, ContentInfoFragment_GeneratedInjector,
      DeleteAccountFragment_GeneratedInjector, DiscoverFragment_GeneratedInjector,
      DownloadFragment_GeneratedInjector, ForYouFragment_GeneratedInjector,
      GuestLoginCTAFragment_GeneratedInjector, HomeFragment_GeneratedInjector,
      ListingFragment_GeneratedInjector, ManageInterestsFragment_GeneratedInjector,
      OnAirInfoFragment_GeneratedInjector, OnboardingInterestsFragment_GeneratedInjector,
      OnboardingShowsFragment_GeneratedInjector, PlayerFragment_GeneratedInjector,
      GenderEditorFragment_GeneratedInjector, PositionEditorFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector, UsernameEditorFragment_GeneratedInjector,
      YearOfBirthEditorFragment_GeneratedInjector, SearchFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector, TabFragment_GeneratedInjector,
      VideoPlayerFragment_GeneratedInjector {
    /**
     * Obtained through ActivityC's FragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules and no injector interfaces, so it adds no bindings beyond those of ActivityC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Obtained through ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Leaf of the tree, under FragmentC, with no modules or injectors of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Obtained through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Root component, of which the process holds one instance. It combines the app's own network,
   * API, auth, player, notification, preference and system-service modules with the framework's
   * context module. Bindings marked Singleton in those modules are shared by every descendant. The
   * entry points hand out builders for the retained and service children, and
   * App_GeneratedInjector injects the App instance.
   */
  @Component(
      modules = {
          ApiModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          AuthModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          NotificationModule.class,
          PlayerModule.class,
          SharedPreferencesModule.class,
          SystemServiceModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent, App_GeneratedInjector {
  }
}
