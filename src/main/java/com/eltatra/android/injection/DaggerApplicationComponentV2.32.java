package com.eltatra.android.injection;
import androidx.work.WorkManager;
import com.eltatra.android.LocaleModule;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.config.Config;
import com.eltatra.android.images.FileProviderWrapper;
import com.eltatra.android.images.repository.ImageSelectionRepository;
import com.eltatra.android.permissions.RxPermissionRequester;
import com.eltatra.android.rating.AppRatingPresenter;
import com.eltatra.android.reactive.RxActivityResult;
import com.eltatra.android.storage.room.DatabaseModule;
import com.eltatra.android.ui.dashboard.PrecommitEditorEndVisitDialog;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivity;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivityModule_ActiveVisitFragment;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivityModule_PrecommitFragmentV3;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivityModule_SendCardDialogFragmentV3;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitCompletedWalksAdapter;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitFragment;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitFragment_MembersInjector;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitPhotoPresenter;
import com.eltatra.android.ui.dashboard.v2.PetPhotoAdapter;
import com.eltatra.android.ui.dashboard.v2.SendCardDialogFragmentV3;
import com.eltatra.android.ui.dashboard.v2.SendCardDialogFragmentV3_MembersInjector;
import com.eltatra.android.ui.dashboard.v2.SendCardDialogPresenter;
import com.eltatra.android.ui.dashboard.v2.dialog.MediaTypeSelectorDialog;
import com.eltatra.android.ui.dashboard.v2.precommit.PrecommitEditorFragmentV2;
import com.eltatra.android.ui.dashboard.v2.precommit.PrecommitEditorFragmentV2_MembersInjector;
import com.eltatra.android.ui.dashboard.v2.precommit.PrecommitEditorPresenter;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.EmergencyContact_Factory;
import com.eltatra.android.utils.EmergencyContact_MembersInjector;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.ThirdPartyModule;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.RetrofitModule;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.urls.BaseUrlsClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph rooted at the RoverApplication. Each builder call yields an independent graph, so
 * two components never share the objects held behind these providers.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  /**
   * These bindings are reached only through Provider.get(). Whether callers share one instance
   * depends on how each provider is built, not on the call sites here.
   */
  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  private Provider<Config> configProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  private Provider<ApiKey> provideApiKeyProvider;

  private Provider<WorkManager> providesWorkManagerProvider;

  private final RoverApplication application;

  /**
   * Per-activity scope. The activity it was created for is the only Activity that presentation
   * objects below receive, so none of them should be kept past that activity's lifetime.
   */
  private final class ActiveVisitActivitySubcomponentImpl
      implements ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent {
    /**
     * Held at activity level so every fragment subcomponent of the same activity resolves
     * AppRatingPresenter through this one provider.
     */
    private Provider<AppRatingPresenter> appRatingPresenterProvider;

    private final ActiveVisitActivity activity;

    private final class SendCardDialogFragmentV3SubcomponentImpl
        implements ActiveVisitActivityModule_SendCardDialogFragmentV3.SendCardDialogFragmentV3Subcomponent {
      /**
       * Calls within this method run in order, and the field they set is noted in each call's
       * name. Every helper called here returns a fresh object, so nothing built here is shared
       * with another fragment.
       */
      private SendCardDialogFragmentV3 injectSendCardDialogFragmentV3(
          SendCardDialogFragmentV3 instance) {
        SendCardDialogFragmentV3_MembersInjector.injectSendCardDialogPresenter(
            instance, sendCardDialogPresenter());
        SendCardDialogFragmentV3_MembersInjector.injectNetworkConnection(
            instance, DaggerApplicationComponentV2.this.networkConnectionProvider.get());
        SendCardDialogFragmentV3_MembersInjector.injectSchedulers(
            instance, new RoverSchedulers());
        return instance;
      }

      private SendCardDialogPresenter sendCardDialogPresenter() {
        return new SendCardDialogPresenter(
            DaggerApplicationComponentV2.this.activeVisitRepository(),
            DaggerApplicationComponentV2.this.networkConnectionProvider.get(),
            DaggerApplicationComponentV2.this.activeVisitImageChecks(),
            DaggerApplicationComponentV2.this.sDVLogger());
      }

      /**
       * The fragment is not stored. It is only used when inject() is called on it.
       */
      private SendCardDialogFragmentV3SubcomponentImpl(SendCardDialogFragmentV3 instance) {
      }

      @Override
      public void inject(SendCardDialogFragmentV3 fragment) {
        injectSendCardDialogFragmentV3(fragment);
      }
    }

    private final class SendCardDialogFragmentV3SubcomponentFactory
        implements ActiveVisitActivityModule_SendCardDialogFragmentV3.SendCardDialogFragmentV3Subcomponent.Factory {
      @Override
      public ActiveVisitActivityModule_SendCardDialogFragmentV3.SendCardDialogFragmentV3Subcomponent create(
          SendCardDialogFragmentV3 instance) {
        // A null fragment throws NullPointerException here, before any subcomponent exists.
        Preconditions.checkNotNull(instance);
        return new SendCardDialogFragmentV3SubcomponentImpl(instance);
      }
    }

    private final class PrecommitEditorFragmentV2SubcomponentImpl
        implements ActiveVisitActivityModule_PrecommitFragmentV3.PrecommitEditorFragmentV2Subcomponent {
      /**
       * A new presenter is built per call. Its MediaTypeSelectorDialog is a separate instance from
       * the one injected straight into the fragment.
       */
      private ActiveVisitPhotoPresenter activeVisitPhotoPresenter() {
        return new ActiveVisitPhotoPresenter(
            DaggerApplicationComponentV2.this.activeVisitRepository(),
            DaggerApplicationComponentV2.this.imageUploadRepository(),
            mediaTypeSelectorDialog(),
            DaggerApplicationComponentV2.this.resources(),
            new RoverSchedulers(),
            imageSelectionRepository(),
            DaggerApplicationComponentV2.this.sDVLogger(),
            DaggerApplicationComponentV2.this.imageAnalyzer());
      }

      /**
       * Built from the application context, not the activity, so this object holds no reference to
       * the Activity.
       */
      private FileProviderWrapper fileProviderWrapper() {
        return new FileProviderWrapper(DaggerApplicationComponentV2.this.useAppContextContext());
      }

      private ImageSelectionRepository imageSelectionRepository() {
        return new ImageSelectionRepository(
            fileProviderWrapper(), rxPermissionRequester(), rxActivityResult(),
            DaggerApplicationComponentV2.this.resources());
      }

      /**
       * Base-class members (schedulers, login helper) are set before the fragment's own fields.
       */
      private PrecommitEditorFragmentV2 injectPrecommitEditorFragmentV2(
          PrecommitEditorFragmentV2 instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(
            instance, DaggerApplicationComponentV2.this.loginHelper());
        PrecommitEditorFragmentV2_MembersInjector.injectPresenter(
            instance, precommitEditorPresenter());
        // activeVisitPhotoPresenter() and the next line each call mediaTypeSelectorDialog(). The
        // fragment and its photo presenter therefore hold two different dialog objects.
        PrecommitEditorFragmentV2_MembersInjector.injectActiveVisitPhotoPresenter(
            instance, activeVisitPhotoPresenter());
        PrecommitEditorFragmentV2_MembersInjector.injectMediaTypeSelectorDialog(
            instance, mediaTypeSelectorDialog());
        PrecommitEditorFragmentV2_MembersInjector.injectPetPhotoAdapter(instance, petPhotoAdapter());
        // Unlike the other dependencies, this one comes from the activity-level provider, not from
        // a local helper.
        PrecommitEditorFragmentV2_MembersInjector.injectAppRatingPresenter(
            instance, ActiveVisitActivitySubcomponentImpl.this.appRatingPresenterProvider.get());
        return instance;
      }

      /**
       * Takes the activity itself, not a context wrapper, so the dialog is tied to that activity.
       */
      private MediaTypeSelectorDialog mediaTypeSelectorDialog() {
        return new MediaTypeSelectorDialog(ActiveVisitActivitySubcomponentImpl.this.activity);
      }

      private PetPhotoAdapter petPhotoAdapter() {
        return new PetPhotoAdapter(ActiveVisitActivitySubcomponentImpl.this.activity);
      }

      private PrecommitEditorEndVisitDialog precommitEditorEndVisitDialog() {
        return new PrecommitEditorEndVisitDialog(ActiveVisitActivitySubcomponentImpl.this.activity);
      }

      /**
       * Argument order must match the PrecommitEditorPresenter constructor exactly, because
       * several arguments are plain references resolved from the parent graph.
       */
      private PrecommitEditorPresenter precommitEditorPresenter() {
        return new PrecommitEditorPresenter(
            DaggerApplicationComponentV2.this.resources(),
            DaggerApplicationComponentV2.this.activeVisitRepository(),
            DaggerApplicationComponentV2.this.countryConfiguration(),
            new ConversionUtils(),
            DaggerApplicationComponentV2.this.roverData(),
            DaggerApplicationComponentV2.this.context(),
            DaggerApplicationComponentV2.this.uIDates(),
            precommitEditorEndVisitDialog(),
            DaggerApplicationComponentV2.this.providesWorkManagerProvider.get(),
            DaggerApplicationComponentV2.this.activeVisitImageChecks(),
            DaggerApplicationComponentV2.this.sDVLogger(),
            DaggerApplicationComponentV2.this.configProvider.get());
      }

      /**
       * Bound to the activity so results come back to the screen that launched the request.
       */
      private RxActivityResult rxActivityResult() {
        return new RxActivityResult(ActiveVisitActivitySubcomponentImpl.this.activity);
      }

      /**
       * Uses the application context, unlike RxActivityResult just above, which uses the activity.
       */
      private RxPermissionRequester rxPermissionRequester() {
        return new RxPermissionRequester(DaggerApplicationComponentV2.this.useAppContextContext());
      }

      /**
       * The fragment is not stored. It is only used when inject() is called on it.
       */
      private PrecommitEditorFragmentV2SubcomponentImpl(PrecommitEditorFragmentV2 instance) {
      }

      @Override
      public void inject(PrecommitEditorFragmentV2 fragment) {
        injectPrecommitEditorFragmentV2(fragment);
      }
    }

    private final class PrecommitEditorFragmentV2SubcomponentFactory
        implements ActiveVisitActivityModule_PrecommitFragmentV3.PrecommitEditorFragmentV2Subcomponent.Factory {
      @Override
      public ActiveVisitActivityModule_PrecommitFragmentV3.PrecommitEditorFragmentV2Subcomponent create(
          PrecommitEditorFragmentV2 instance) {
        Preconditions.checkNotNull(instance);
        return new PrecommitEditorFragmentV2SubcomponentImpl(instance);
      }
    }

    /**
     * Mirrors the precommit subcomponent but keeps its own helpers. Presenters, dialogs and
     * adapters are never shared between the two fragments.
     */
    private final class ActiveVisitFragmentSubcomponentImpl
        implements ActiveVisitActivityModule_ActiveVisitFragment.ActiveVisitFragmentSubcomponent {
      private ActiveVisitCompletedWalksAdapter activeVisitCompletedWalksAdapter() {
        return new ActiveVisitCompletedWalksAdapter(
            DaggerApplicationComponentV2.this.countryConfiguration(),
            DaggerApplicationComponentV2.this.uIDates());
      }

      private ActiveVisitPhotoPresenter activeVisitPhotoPresenter() {
        return new ActiveVisitPhotoPresenter(
            DaggerApplicationComponentV2.this.activeVisitRepository(),
            DaggerApplicationComponentV2.this.imageUploadRepository(),
            mediaTypeSelectorDialog(),
            DaggerApplicationComponentV2.this.resources(),
            new RoverSchedulers(),
            imageSelectionRepository(),
            DaggerApplicationComponentV2.this.sDVLogger(),
            DaggerApplicationComponentV2.this.imageAnalyzer());
      }

      /**
       * EmergencyContact is created without arguments and only becomes usable after its fields are
       * injected below.
       */
      private EmergencyContact emergencyContact() {
        return injectEmergencyContact(EmergencyContact_Factory.newInstance());
      }

      private FileProviderWrapper fileProviderWrapper() {
        return new FileProviderWrapper(DaggerApplicationComponentV2.this.useAppContextContext());
      }

      private ImageSelectionRepository imageSelectionRepository() {
        return new ImageSelectionRepository(
            fileProviderWrapper(), rxPermissionRequester(), rxActivityResult(),
            DaggerApplicationComponentV2.this.resources());
      }

      /**
       * Base-class members (schedulers, login helper) are set before the fragment's own fields.
       */
      private ActiveVisitFragment injectActiveVisitFragment(ActiveVisitFragment instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(
            instance, DaggerApplicationComponentV2.this.loginHelper());
        // This is the only presenter taken from the enclosing activity subcomponent. Every other
        // object this fragment receives is built locally.
        ActiveVisitFragment_MembersInjector.injectActiveVisitPresenter(
            instance, ActiveVisitActivitySubcomponentImpl.this.activeVisitPresenter());
        ActiveVisitFragment_MembersInjector.injectActiveVisitPhotoPresenter(
            instance, activeVisitPhotoPresenter());
        // A different dialog instance from the one inside activeVisitPhotoPresenter().
        ActiveVisitFragment_MembersInjector.injectMediaTypeSelectorDialog(
            instance, mediaTypeSelectorDialog());
        ActiveVisitFragment_MembersInjector.injectPetPhotoAdapter(instance, petPhotoAdapter());
        ActiveVisitFragment_MembersInjector.injectCompletedWalksAdapter(
            instance, activeVisitCompletedWalksAdapter());
        ActiveVisitFragment_MembersInjector.injectEmergencyContact(instance, emergencyContact());
        return instance;
      }

      /**
       * Sets client, then config, then the API key provider, in that order, on the instance passed
       * in, and returns that same instance.
       */
      private EmergencyContact injectEmergencyContact(EmergencyContact instance) {
        EmergencyContact_MembersInjector.injectClient(
            instance, DaggerApplicationComponentV2.this.baseUrlsClientProvider.get());
        EmergencyContact_MembersInjector.injectConfig(
            instance, DaggerApplicationComponentV2.this.configProvider.get());
        // The API key is handed over as a provider, not resolved here.
        EmergencyContact_MembersInjector.injectApiKey(
            instance, DaggerApplicationComponentV2.this.provideApiKeyProvider);
        return instance;
      }

      private MediaTypeSelectorDialog mediaTypeSelectorDialog() {
        return new MediaTypeSelectorDialog(ActiveVisitActivitySubcomponentImpl.this.activity);
      }

      private PetPhotoAdapter petPhotoAdapter() {
        return new PetPhotoAdapter(ActiveVisitActivitySubcomponentImpl.this.activity);
      }

      private RxActivityResult rxActivityResult() {
        return new RxActivityResult(ActiveVisitActivitySubcomponentImpl.this.activity);
      }

      private RxPermissionRequester rxPermissionRequester() {
        return new RxPermissionRequester(DaggerApplicationComponentV2.this.useAppContextContext());
      }

      /**
       * The fragment is not stored. It is only used when inject() is called on it.
       */
      private ActiveVisitFragmentSubcomponentImpl(ActiveVisitFragment instance) {
      }

      @Override
      public void inject(ActiveVisitFragment fragment) {
        injectActiveVisitFragment(fragment);
      }
    }

    private final class ActiveVisitFragmentSubcomponentFactory
        implements ActiveVisitActivityModule_ActiveVisitFragment.ActiveVisitFragmentSubcomponent.Factory {
      @Override
      public ActiveVisitActivityModule_ActiveVisitFragment.ActiveVisitFragmentSubcomponent create(
          ActiveVisitFragment instance) {
        // A null fragment throws NullPointerException here, before any subcomponent exists.
        Preconditions.checkNotNull(instance);
        return new ActiveVisitFragmentSubcomponentImpl(instance);
      }
    }
  }

  private final class ActiveVisitActivitySubcomponentFactory
      implements ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent create(
        ActiveVisitActivity activity) {
      // A null activity throws NullPointerException, so no subcomponent is ever built without an
      // activity.
      Preconditions.checkNotNull(activity);
      return new ActiveVisitActivitySubcomponentImpl(activity);
    }
  }

  /**
   * application() must be called before build(). All modules are created fresh inside build().
   */
  private static final class Builder implements ApplicationComponentV2.Builder {
    private RoverApplication application;

    @Override
    public ApplicationComponentV2 build() {
      // Throws IllegalStateException if application() was never called.
      Preconditions.checkBuilderRequirement(application, RoverApplication.class);
      return new DaggerApplicationComponentV2(
          new ApplicationModuleV2(),
          new ApiModuleV2(),
          new RetrofitModule(),
          new LoggerModule(),
          new DatabaseModule(),
          new ThirdPartyModule(),
          new LocaleModule(),
          application);
    }

    @Override
    public DaggerApplicationComponentV2.Builder application(RoverApplication application) {
      // A null application is rejected immediately, not later at build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
