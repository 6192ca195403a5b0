/*
 * Wires the app's object graph. A root component keeps lazily created, once-per-component
 * instances: preferences, database, token manager, app manager, HTTP client, Retrofit, three
 * services, account repo and a device name string. The retained-activity, activity, fragment,
 * view, view-with-fragment, service and view-model components are inner classes, so they call the
 * root's memoized getters directly. Creation follows the dependency chain: the token manager needs
 * preferences and database, the client needs the token manager, Retrofit needs the client, each
 * service needs Retrofit, and the repo needs the database, the token manager and all three
 * services. View models are built fresh on each provider call, and every one of them receives the
 * shared account repo.
 */
package com.zalteno.base.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.zalteno.base.activity.BaseActivity;
import com.zalteno.base.activity.BaseActivity_MembersInjector;
import com.zalteno.base.fragment.AlertDialogFragment;
import com.zalteno.base.fragment.AlertDialogFragment_MembersInjector;
import com.zalteno.base.fragment.BaseBottomSheetDialogFragment;
import com.zalteno.base.fragment.BaseBottomSheetDialogFragment_MembersInjector;
import com.zalteno.base.fragment.BaseDialogFragment;
import com.zalteno.base.fragment.BaseDialogFragment_MembersInjector;
import com.zalteno.base.fragment.BaseFragment;
import com.zalteno.base.fragment.BaseFragment_MembersInjector;
import com.zalteno.data.AppManager;
import com.zalteno.data.SharedPreferenceManager;
import com.zalteno.data.TokenManager;
import com.zalteno.data.db.AppDatabase;
import com.zalteno.data.repo.AccountRepo;
import com.zalteno.data.services.AuthService;
import com.zalteno.data.services.DeviceService;
import com.zalteno.data.services.FcmService;
import com.zalteno.di.AppModule;
import com.zalteno.di.AppModule_DeviceNameFactory;
import com.zalteno.di.DatabaseModule;
import com.zalteno.di.DatabaseModule_ProvideDatabaseFactory;
import com.zalteno.di.NetworkModule;
import com.zalteno.di.NetworkModule_ProvideAuthServiceFactory;
import com.zalteno.di.NetworkModule_ProvideDeviceServiceFactory;
import com.zalteno.di.NetworkModule_ProvideFcmServiceFactory;
import com.zalteno.di.NetworkModule_ProvideOkHttpClientFactory;
import com.zalteno.di.NetworkModule_ProvideRetrofitPublicFactory;
import com.zalteno.ui.forgotpassword.ForgotPasswordViewModel;
import com.zalteno.ui.forgotpassword.ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalteno.ui.home.HomeViewModel;
import com.zalteno.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalteno.ui.livestream.LiveStreamViewModel;
import com.zalteno.ui.livestream.LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalteno.ui.login.LoginViewModel;
import com.zalteno.ui.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalteno.ui.menu.MenuViewModel;
import com.zalteno.ui.menu.MenuViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalteno.ui.menu.notificationsetting.NotificationSettingViewModel;
import com.zalteno.ui.menu.notificationsetting.NotificationSettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalteno.ui.notification.detail.NotificationDetailViewModel;
import com.zalteno.ui.notification.detail.NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalteno.ui.notification.list.DevicePageViewModel;
import com.zalteno.ui.notification.list.DevicePageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalteno.ui.notification.list.SystemPageViewModel;
import com.zalteno.ui.notification.list.SystemPageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalteno.ui.playback.PlayBackDurationViewModel;
import com.zalteno.ui.playback.PlayBackDurationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalteno.ui.playback.play.PlaybackViewModel;
import com.zalteno.ui.playback.play.PlaybackViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Warnings are suppressed because the body stores singletons in Object fields and casts raw
 * Provider values to typed ones.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerStreamsApplication_HiltComponents_SingletonC extends StreamsApplication_HiltComponents.SingletonC {
  // The only module instance kept, because providing the application and its Context needs it; it
  // is set once by the constructor and never null, since build() checks it.
  private final ApplicationContextModule applicationContextModule;

  // Each singleton field starts as its own MemoizedSentinel, which marks "not yet created" and
  // also serves as that field's lock. It is replaced exactly once by the real instance, and
  // volatile makes that write visible to other threads without locking.
  private volatile Object sharedPreferenceManager = new MemoizedSentinel();

  private volatile Object appDatabase = new MemoizedSentinel();

  private volatile Object tokenManager = new MemoizedSentinel();

  private volatile Object appManager = new MemoizedSentinel();

  private volatile Object normalInterceptorOkHttpClientOkHttpClient = new MemoizedSentinel();

  private volatile Object retrofitPublicRetrofit = new MemoizedSentinel();

  private volatile Object authService = new MemoizedSentinel();

  private volatile Object deviceService = new MemoizedSentinel();

  private volatile Object fcmService = new MemoizedSentinel();

  private volatile Object accountRepo = new MemoizedSentinel();

  private volatile Object deviceNameStringString = new MemoizedSentinel();

  // Only Builder.build() calls this, and only after it has checked that the module is present.
  private DaggerStreamsApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Double-checked lazy creation: the first call builds the manager from the application Context,
  // and every later call returns that same instance. Once the field holds the instance, callers
  // skip the lock entirely.
  private SharedPreferenceManager sharedPreferenceManager() {
    Object local = sharedPreferenceManager;
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel object, not on this component, so creating one singleton does not
      // block threads creating a different one.
      synchronized (local) {
        // Re-reads after taking the lock, because another thread may have finished creating the
        // instance while this one waited.
        local = sharedPreferenceManager;
        if (local instanceof MemoizedSentinel) {
          local = new SharedPreferenceManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          // reentrantCheck returns the new instance, but throws if a recursive call during
          // construction already stored a different object in this field, so a dependency cycle
          // fails loudly instead of leaving two copies.
          sharedPreferenceManager = DoubleCheck.reentrantCheck(sharedPreferenceManager, local);
        }
      }
    }
    return (SharedPreferenceManager) local;
  }

  // The database is made once through DatabaseModule from the application Context, under the same
  // locking pattern, and is shared by the token manager, the app manager and the account repo.
  private AppDatabase appDatabase() {
    Object local = appDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appDatabase;
        if (local instanceof MemoizedSentinel) {
          local = DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          appDatabase = DoubleCheck.reentrantCheck(appDatabase, local);
        }
      }
    }
    return (AppDatabase) local;
  }

  // Needs the preference manager and the database, so the first call may create both while holding
  // this field's lock. The locks are then nested in the order token, then preferences, then
  // database.
  private TokenManager tokenManager() {
    Object local = tokenManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = tokenManager;
        if (local instanceof MemoizedSentinel) {
          // Arguments are evaluated left to right, so on a fresh component the preferences are
          // created before the database.
          local = new TokenManager(sharedPreferenceManager(), appDatabase());
          tokenManager = DoubleCheck.reentrantCheck(tokenManager, local);
        }
      }
    }
    return (TokenManager) local;
  }

  // Gets the same preferences, token manager and database instances that every other consumer
  // receives. It is created only when an activity or fragment is injected.
  private AppManager appManager() {
    Object local = appManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appManager;
        if (local instanceof MemoizedSentinel) {
          local = new AppManager(sharedPreferenceManager(), tokenManager(), appDatabase());
          appManager = DoubleCheck.reentrantCheck(appManager, local);
        }
      }
    }
    return (AppManager) local;
  }

  // Built from the token manager, so the first call here can also create preferences, database and
  // token manager. Only one client exists per root component.
  private OkHttpClient normalInterceptorOkHttpClientOkHttpClient() {
    Object local = normalInterceptorOkHttpClientOkHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = normalInterceptorOkHttpClientOkHttpClient;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(tokenManager());
          normalInterceptorOkHttpClientOkHttpClient = DoubleCheck.reentrantCheck(normalInterceptorOkHttpClientOkHttpClient, local);
        }
      }
    }
    return (OkHttpClient) local;
  }

  // Wraps the single shared client, so all three services send their requests through it.
  private Retrofit retrofitPublicRetrofit() {
    Object local = retrofitPublicRetrofit;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = retrofitPublicRetrofit;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideRetrofitPublicFactory.provideRetrofitPublic(normalInterceptorOkHttpClientOkHttpClient());
          retrofitPublicRetrofit = DoubleCheck.reentrantCheck(retrofitPublicRetrofit, local);
        }
      }
    }
    return (Retrofit) local;
  }

  // Worked example: the first authService() call on a fresh component creates six objects in this
  // order: preferences, database, token manager, client, Retrofit, then the service itself.
  private AuthService authService() {
    Object local = authService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = authService;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideAuthServiceFactory.provideAuthService(retrofitPublicRetrofit());
          authService = DoubleCheck.reentrantCheck(authService, local);
        }
      }
    }
    return (AuthService) local;
  }

  // Uses the same Retrofit instance as the other two services; if the auth service already exists,
  // only this service is new.
  private DeviceService deviceService() {
    Object local = deviceService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = deviceService;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideDeviceServiceFactory.provideDeviceService(retrofitPublicRetrofit());
          deviceService = DoubleCheck.reentrantCheck(deviceService, local);
        }
      }
    }
    return (DeviceService) local;
  }

  // The third service built from the shared Retrofit, under the same lazy, locked creation.
  private FcmService fcmService() {
    Object local = fcmService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = fcmService;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideFcmServiceFactory.provideFcmService(retrofitPublicRetrofit());
          fcmService = DoubleCheck.reentrantCheck(fcmService, local);
        }
      }
    }
    return (FcmService) local;
  }

  // The most widely used singleton, since every view model and every injected activity and
  // fragment takes it.
  private AccountRepo accountRepo() {
    Object local = accountRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = accountRepo;
        if (local instanceof MemoizedSentinel) {
          // On a fresh component the nested calls create, in order: database, preferences, token
          // manager, client, Retrofit, then the auth, device and fcm services, and finally the
          // repo. That is nine objects, each created exactly once.
          local = new AccountRepo(appDatabase(), tokenManager(), authService(), deviceService(), fcmService());
          accountRepo = DoubleCheck.reentrantCheck(accountRepo, local);
        }
      }
    }
    return (AccountRepo) local;
  }

  // The device name is computed once from the application Context and cached, so every
  // LoginViewModel receives the same string for the life of this component.
  private String deviceNameStringString() {
    Object local = deviceNameStringString;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = deviceNameStringString;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_DeviceNameFactory.deviceName(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          deviceNameStringString = DoubleCheck.reentrantCheck(deviceNameStringString, local);
        }
      }
    }
    return (String) local;
  }

  // Returns a new builder on every call; the retained component it builds is not cached here, so
  // each caller gets a new one.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  // A new builder for each call; the service component it builds injects no members.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  // Intentionally empty: no members are injected into the application object.
  @Override
  public void injectStreamsApplication(StreamsApplication streamsApplication) {
  }

  // Collects the root's modules; only the application context module is required, and the other
  // setters only check their arguments.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null module is rejected here with an exception, rather than later when build() is called.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // The instance is discarded, but a null argument still throws, matching the required setter.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      // Same as appModule: the argument is null-checked and then ignored.
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      // Same as appModule: the argument is null-checked and then ignored.
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationContextModule(...) was never called; otherwise
     * creates a new root component each time it is called.
     */
    public StreamsApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerStreamsApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  // Needs no inputs; each build() returns a new retained component.
  private final class ActivityRetainedCBuilder implements StreamsApplication_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public StreamsApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  // A Service must be supplied before build(); it is null-checked on set and checked again for
  // presence on build.
  private final class ServiceCBuilder implements StreamsApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public StreamsApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The service is passed in but not kept, because this component injects nothing into it.
      return new ServiceCImpl(service);
    }
  }

  private final class ServiceCImpl extends StreamsApplication_HiltComponents.ServiceC {
    private ServiceCImpl(Service serviceParam) {

    }
  }

  // Holds state that outlives a single activity instance: one lifecycle object, created lazily
  // under the same sentinel locking as the root singletons.
  private final class ActivityRetainedCImpl extends StreamsApplication_HiltComponents.ActivityRetainedC {
    private volatile Object lifecycle = new MemoizedSentinel();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast is needed because the memoized field is typed Object.
      return (ActivityRetainedLifecycle) lifecycle();
    }

    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            // Created on first request and then kept, so all callers on this retained component
            // share one lifecycle object.
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return local;
    }

    /**
     * A SavedStateHandle is required before build(); a null handle throws at set time.
     */
    private final class ViewModelCBuilder implements StreamsApplication_HiltComponents.ViewModelC.Builder {
      private SavedStateHandle savedStateHandle;

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public StreamsApplication_HiltComponents.ViewModelC build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        // Each build() creates a new view-model component, so its provider fields start out empty.
        return new ViewModelCImpl(savedStateHandle);
      }
    }

    /**
     * Every provider field is null until its getter first runs. The handle is not stored, because
     * none of the view models here take it.
     */
    private final class ViewModelCImpl extends StreamsApplication_HiltComponents.ViewModelC {
      private volatile Provider<DevicePageViewModel> devicePageViewModelProvider;

      private volatile Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

      private volatile Provider<HomeViewModel> homeViewModelProvider;

      private volatile Provider<LiveStreamViewModel> liveStreamViewModelProvider;

      private volatile Provider<LoginViewModel> loginViewModelProvider;

      private volatile Provider<MenuViewModel> menuViewModelProvider;

      private volatile Provider<NotificationDetailViewModel> notificationDetailViewModelProvider;

      private volatile Provider<NotificationSettingViewModel> notificationSettingViewModelProvider;

      private volatile Provider<PlayBackDurationViewModel> playBackDurationViewModelProvider;

      private volatile Provider<PlaybackViewModel> playbackViewModelProvider;

      private volatile Provider<SystemPageViewModel> systemPageViewModelProvider;

      private ViewModelCImpl(SavedStateHandle savedStateHandleParam) {

      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Maps each view model's fully qualified class name to its provider. The names must match
        // the keys from getViewModelKeys(), or a lookup by that name finds nothing. The raw casts
        // let typed providers go into a Provider<ViewModel> map, and the builder throws on build
        // if a key is duplicated.
        return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(11).put("com.zalteno.ui.notification.list.DevicePageViewModel", ((Provider) devicePageViewModelProvider())).put("com.zalteno.ui.forgotpassword.ForgotPasswordViewModel", ((Provider) forgotPasswordViewModelProvider())).put("com.zalteno.ui.home.HomeViewModel", ((Provider) homeViewModelProvider())).put("com.zalteno.ui.livestream.LiveStreamViewModel", ((Provider) liveStreamViewModelProvider())).put("com.zalteno.ui.login.LoginViewModel", ((Provider) loginViewModelProvider())).put("com.zalteno.ui.menu.MenuViewModel", ((Provider) menuViewModelProvider())).put("com.zalteno.ui.notification.detail.NotificationDetailViewModel", ((Provider) notificationDetailViewModelProvider())).put("com.zalteno.ui.menu.notificationsetting.NotificationSettingViewModel", ((Provider) notificationSettingViewModelProvider())).put("com.zalteno.ui.playback.PlayBackDurationViewModel", ((Provider) playBackDurationViewModelProvider())).put("com.zalteno.ui.playback.play.PlaybackViewModel", ((Provider) playbackViewModelProvider())).put("com.zalteno.ui.notification.list.SystemPageViewModel", ((Provider) systemPageViewModelProvider())).build();
      }

      /**
       * Lazy without a lock: if two threads race, each may create its own SwitchingProvider. They
       * are interchangeable because a provider holds only its id. Id 0 must match case 0 in
       * SwitchingProvider.get().
       */
      private Provider<DevicePageViewModel> devicePageViewModelProvider() {
        Provider local = devicePageViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(0);
          devicePageViewModelProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Id 1 selects ForgotPasswordViewModel in the switch.
       */
      private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider() {
        Provider local = forgotPasswordViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(1);
          forgotPasswordViewModelProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Id 2 selects HomeViewModel in the switch.
       */
      private Provider<HomeViewModel> homeViewModelProvider() {
        Provider local = homeViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(2);
          homeViewModelProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Id 3 selects LiveStreamViewModel in the switch.
       */
      private Provider<LiveStreamViewModel> liveStreamViewModelProvider() {
        Provider local = liveStreamViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(3);
          liveStreamViewModelProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Id 4 selects LoginViewModel in the switch.
       */
      private Provider<LoginViewModel> loginViewModelProvider() {
        Provider local = loginViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(4);
          loginViewModelProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Id 5 selects MenuViewModel in the switch.
       */
      private Provider<MenuViewModel> menuViewModelProvider() {
        Provider local = menuViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(5);
          menuViewModelProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Id 6 selects NotificationDetailViewModel in the switch.
       */
      private Provider<NotificationDetailViewModel> notificationDetailViewModelProvider() {
        Provider local = notificationDetailViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(6);
          notificationDetailViewModelProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Id 7 selects NotificationSettingViewModel in the switch.
       */
      private Provider<NotificationSettingViewModel> notificationSettingViewModelProvider() {
        Provider local = notificationSettingViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(7);
          notificationSettingViewModelProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Id 8 selects PlayBackDurationViewModel in the switch.
       */
      private Provider<PlayBackDurationViewModel> playBackDurationViewModelProvider() {
        Provider local = playBackDurationViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(8);
          playBackDurationViewModelProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Id 9 selects PlaybackViewModel in the switch.
       */
      private Provider<PlaybackViewModel> playbackViewModelProvider() {
        Provider local = playbackViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(9);
          playbackViewModelProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Id 10 selects SystemPageViewModel, the last valid id.
       */
      private Provider<SystemPageViewModel> systemPageViewModelProvider() {
        Provider local = systemPageViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(10);
          systemPageViewModelProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Each call returns a new view model; only the repo passed in is shared.
       */
      private DevicePageViewModel devicePageViewModel() {
        return new DevicePageViewModel(accountRepo());
      }

      private ForgotPasswordViewModel forgotPasswordViewModel() {
        return new ForgotPasswordViewModel(accountRepo());
      }

      /**
       * Also takes the shared preference manager, so the first call can create preferences if
       * nothing else has yet.
       */
      private HomeViewModel homeViewModel() {
        return new HomeViewModel(accountRepo(), sharedPreferenceManager());
      }

      private LiveStreamViewModel liveStreamViewModel() {
        return new LiveStreamViewModel(accountRepo());
      }

      private LoginViewModel loginViewModel() {
        // The only view model that takes the cached device-name string, which is computed on this
        // first use if nothing else has needed it.
        return new LoginViewModel(accountRepo(), deviceNameStringString(), sharedPreferenceManager());
      }

      private MenuViewModel menuViewModel() {
        return new MenuViewModel(accountRepo());
      }

      private NotificationDetailViewModel notificationDetailViewModel() {
        return new NotificationDetailViewModel(accountRepo());
      }

      private NotificationSettingViewModel notificationSettingViewModel() {
        return new NotificationSettingViewModel(accountRepo());
      }

      private PlayBackDurationViewModel playBackDurationViewModel() {
        // Takes the repo and the preferences, like HomeViewModel.
        return new PlayBackDurationViewModel(accountRepo(), sharedPreferenceManager());
      }

      private PlaybackViewModel playbackViewModel() {
        // Same dependencies as PlayBackDurationViewModel, but it is a distinct class with its own
        // map key.
        return new PlaybackViewModel(accountRepo(), sharedPreferenceManager());
      }

      private SystemPageViewModel systemPageViewModel() {
        return new SystemPageViewModel(accountRepo());
      }

      /**
       * A single provider class serves all eleven view models by dispatching on an integer id.
       * Example: get() on a provider with id 4 runs loginViewModel() and returns a new
       * LoginViewModel.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // The case numbers must stay in step with the ids passed by the provider getters above;
          // a mismatch would return the wrong type behind an unchecked cast.
          switch (id) {
            case 0: // com.zalteno.ui.notification.list.DevicePageViewModel 
            return (T) devicePageViewModel();

            case 1: // com.zalteno.ui.forgotpassword.ForgotPasswordViewModel 
            return (T) forgotPasswordViewModel();

            case 2: // com.zalteno.ui.home.HomeViewModel 
            return (T) homeViewModel();

            case 3: // com.zalteno.ui.livestream.LiveStreamViewModel 
            return (T) liveStreamViewModel();

            case 4: // com.zalteno.ui.login.LoginViewModel 
            return (T) loginViewModel();

            case 5: // com.zalteno.ui.menu.MenuViewModel 
            return (T) menuViewModel();

            case 6: // com.zalteno.ui.notification.detail.NotificationDetailViewModel 
            return (T) notificationDetailViewModel();

            case 7: // com.zalteno.ui.menu.notificationsetting.NotificationSettingViewModel 
            return (T) notificationSettingViewModel();

            case 8: // com.zalteno.ui.playback.PlayBackDurationViewModel 
            return (T) playBackDurationViewModel();

            case 9: // com.zalteno.ui.playback.play.PlaybackViewModel 
            return (T) playbackViewModel();

            case 10: // com.zalteno.ui.notification.list.SystemPageViewModel 
            return (T) systemPageViewModel();

            // Any id outside 0 to 10 throws AssertionError carrying that id.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * An Activity is required; it is null-checked on set and checked for presence on build.
     */
    private final class ActivityCBuilder implements StreamsApplication_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public StreamsApplication_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // The activity is passed in but not kept by the implementation.
        return new ActivityCImpl(activity);
      }
    }

    /**
     * Injects activities and hands out fragment and view builders; it holds no state of its own.
     */
    private final class ActivityCImpl extends StreamsApplication_HiltComponents.ActivityC {
      private ActivityCImpl(Activity activityParam) {

      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      @Override
      public void injectBaseActivity(BaseActivity baseActivity) {
        injectBaseActivity2(baseActivity);
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds a new factory on each call, from the application, the view-model key set and a
        // new view-model component builder, with empty sets for the two remaining parameters.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(), ImmutableSet.of(), ImmutableSet.of());
      }

      @Override
      public Set<String> getViewModelKeys() {
        // The keys come from each view model's key module. They must match the names in
        // getHiltViewModelMap(), and the set removes any duplicates.
        return ImmutableSet.<String>of(DevicePageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MenuViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationSettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlayBackDurationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlaybackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SystemPageViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      }

      @Override
      public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder for each call, so the caller must still set a SavedStateHandle before
        // build().
        return new ViewModelCBuilder();
      }

      /**
       * Sets the token manager, the app manager and the repo, in that order. All three are root
       * singletons, so every activity receives the same instances. By the time appManager() runs,
       * the token manager already exists.
       */
      private BaseActivity injectBaseActivity2(BaseActivity instance) {
        BaseActivity_MembersInjector.injectSetTokenManager(instance, tokenManager());
        BaseActivity_MembersInjector.injectSetAppManager(instance, appManager());
        BaseActivity_MembersInjector.injectSetAccountRepo(instance, accountRepo());
        return instance;
      }

      /**
       * A Fragment is required; it is null-checked on set and checked for presence on build.
       */
      private final class FragmentCBuilder implements StreamsApplication_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public StreamsApplication_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * A View is required; it is null-checked on set and checked for presence on build.
       */
      private final class ViewCBuilder implements StreamsApplication_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public StreamsApplication_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * Injects fragments and dialogs. The fragment is passed in but not stored.
       */
      private final class FragmentCImpl extends StreamsApplication_HiltComponents.FragmentC {
        private FragmentCImpl(Fragment fragmentParam) {

        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Delegates to the enclosing activity component, so a fragment's view models use the
          // same key set and component builder as its activity's.
          return ActivityCImpl.this.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * Routes to the helper that sets the fragment's members.
         */
        @Override
        public void injectAlertDialogFragment(AlertDialogFragment alertDialogFragment) {
          injectAlertDialogFragment2(alertDialogFragment);
        }

        @Override
        public void injectBaseBottomSheetDialogFragment(
            BaseBottomSheetDialogFragment baseBottomSheetDialogFragment) {
          injectBaseBottomSheetDialogFragment2(baseBottomSheetDialogFragment);
        }

        @Override
        public void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment) {
          injectBaseDialogFragment2(baseDialogFragment);
        }

        @Override
        public void injectBaseFragment(BaseFragment baseFragment) {
          injectBaseFragment2(baseFragment);
        }

        /**
         * Sets the repo before the token manager; both are shared root singletons.
         */
        private AlertDialogFragment injectAlertDialogFragment2(AlertDialogFragment instance) {
          AlertDialogFragment_MembersInjector.injectSetAccountRepo(instance, accountRepo());
          AlertDialogFragment_MembersInjector.injectSetTokenManager(instance, tokenManager());
          return instance;
        }

        private BaseBottomSheetDialogFragment injectBaseBottomSheetDialogFragment2(
            BaseBottomSheetDialogFragment instance) {
          // The same two members as for alert dialogs, set in the same order.
          BaseBottomSheetDialogFragment_MembersInjector.injectSetAccountRepo(instance, accountRepo());
          BaseBottomSheetDialogFragment_MembersInjector.injectSetTokenManager(instance, tokenManager());
          return instance;
        }

        private BaseDialogFragment injectBaseDialogFragment2(BaseDialogFragment instance) {
          // The same two members, set in the same order.
          BaseDialogFragment_MembersInjector.injectSetAccountRepo(instance, accountRepo());
          BaseDialogFragment_MembersInjector.injectSetTokenManager(instance, tokenManager());
          return instance;
        }

        /**
         * Fragments get the most members, four in all, so the first injection on a fresh component
         * can create the whole network and storage chain.
         */
        private BaseFragment injectBaseFragment2(BaseFragment instance) {
          BaseFragment_MembersInjector.injectSetAccountRepo(instance, accountRepo());
          BaseFragment_MembersInjector.injectSetTokenManager(instance, tokenManager());
          BaseFragment_MembersInjector.injectSetSharedPreferenceManager(instance, sharedPreferenceManager());
          BaseFragment_MembersInjector.injectSetAppManager(instance, appManager());
          return instance;
        }

        /**
         * A View is required, checked the same way as in ViewCBuilder.
         */
        private final class ViewWithFragmentCBuilder implements StreamsApplication_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public StreamsApplication_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        /**
         * Holds nothing and injects nothing; the view is not kept.
         */
        private final class ViewWithFragmentCImpl extends StreamsApplication_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View viewParam) {

          }
        }
      }

      /**
       * Like ViewWithFragmentCImpl, it discards the view and injects no members.
       */
      private final class ViewCImpl extends StreamsApplication_HiltComponents.ViewC {
        private ViewCImpl(View viewParam) {

        }
      }
    }
  }
}
