/*
 * Assembles the providers that fill a SchoolmateDetail2Fragment's injected members from an
 * AppComponent and a GroupModule. initialize chains the AppEnvironment into SchoolmateModelImpl,
 * and that into the module's SchoolmateModel binding. The model, the SchoolmateView, the error
 * handler, a PinyinHelper and a SortLetterComparator then feed the GroupListPresenter factory.
 * Three child fragment providers from the GroupModule complete what the fragment's members
 * injector receives, and inject only delegates to it. Every GroupModule-backed provider is
 * memoized for this component's lifetime, while the two AppComponent-backed ones call through on
 * each get().
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.contract4.SchoolmateView;
import com.privetia.tsinghuaeclass.di.factory.GroupModule;
import com.privetia.tsinghuaeclass.di.factory.ApplyGroupFragmentFactory2;
import com.privetia.tsinghuaeclass.di.factory.ProvidesCacheFactory;
import com.privetia.tsinghuaeclass.di.factory.ClassDetailFragmentFactory;
import com.privetia.tsinghuaeclass.di.factory.GroupInfoDetailFragmentFactory2;
import com.privetia.tsinghuaeclass.di.factory.ProvidesDialogFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideListenerFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideModelFactory;
import com.privetia.tsinghuaeclass.friend.presenter.GroupListPresenter;
import com.privetia.tsinghuaeclass.friend.presenter.GroupListPresenterFactory;
import com.privetia.tsinghuaeclass.contract4.SchoolmateModel;
import com.privetia.tsinghuaeclass.model2.SchoolmateModelFactory;
import com.privetia.tsinghuaeclass.model2.SchoolmateModelImpl;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.ClassDetailFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.GroupInfoDetailFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateDetail2Fragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateDetail2Fragment_MembersInjector;
import com.privetia.tsinghuaeclass.utils.sort.PinyinHelper;
import com.privetia.tsinghuaeclass.utils.sort.SortLetterComparator;

import dagger.internal.MembersInjectors;

public final class SchoolmateDetail2Component implements SchoolmateDetail2Component2 {
  private javax.inject.Provider<AppEnvironment> appConfigProvider;

  private javax.inject.Provider<SchoolmateModelImpl> schoolmateModelImplProvider;

  /**
   * The presenter factory receives this interface-typed binding, which the GroupModule produces
   * from the cached impl, and never the impl provider itself.
   */
  private javax.inject.Provider<SchoolmateModel> schoolmateModelProvider;

  private javax.inject.Provider<SchoolmateView> schoolmateViewProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Built from the GroupModule alone and memoized, as is the SortLetterComparator below; both go
   * only to the presenter factory.
   */
  private javax.inject.Provider<PinyinHelper> pinyinHelperProvider;

  private javax.inject.Provider<SortLetterComparator> sortLetterComparatorProvider;

  /**
   * Supplies the GroupListPresenter; the members injector takes this rather than the model or view
   * providers directly.
   */
  private javax.inject.Provider<GroupListPresenter> schoolmateDetailPresenter;

  /**
   * Memoized, so after the first get() this component hands out the same ClassDetailFragment
   * object every time; the two fragment providers below behave the same way.
   */
  private javax.inject.Provider<ClassDetailFragment> classDetailFragmentProvider;

  private javax.inject.Provider<GroupInfoDetailFragment> groupInfoDetailFragmentProvider;

  private javax.inject.Provider<ApplyGroupFragment> applyGroupFragmentProvider;

  private dagger.MembersInjector<SchoolmateDetail2Fragment> schoolmateDetail2Injector;

  private SchoolmateDetail2Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows dependencies because each field is read when it is passed on. The impl must
   * exist before the SchoolmateModel binding, all five presenter inputs before the presenter, and
   * everything before the members injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appConfigProvider = new AppConfigProvider(builder.appComponent);

    // noOp() applies no field injection to the model impl through this factory.
    this.schoolmateModelImplProvider =
        dagger.internal.DoubleCheck.provider(
            SchoolmateModelFactory.create(
                MembersInjectors.noOp(),
                appConfigProvider));

    this.schoolmateModelProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideListenerFactory.create(
                builder.groupModule,
                schoolmateModelImplProvider));

    this.schoolmateViewProvider =
        dagger.internal.DoubleCheck.provider(ProvideModelFactory.create(builder.groupModule));

    // Not memoized; the presenter factory gets a provider that asks the AppComponent on every
    // get().
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.pinyinHelperProvider =
        dagger.internal.DoubleCheck.provider(ProvidesCacheFactory.create(builder.groupModule));

    this.sortLetterComparatorProvider =
        dagger.internal.DoubleCheck.provider(ProvidesDialogFactory.create(builder.groupModule));

    // The presenter factory is kept as created, without the DoubleCheck.provider wrapping that
    // the module-backed providers get.
    this.schoolmateDetailPresenter =
        GroupListPresenterFactory.create(
            MembersInjectors.noOp(),
            schoolmateModelProvider,
            schoolmateViewProvider,
            rxErrorHandlerProvider,
            pinyinHelperProvider,
            sortLetterComparatorProvider);

    this.classDetailFragmentProvider =
        dagger.internal.DoubleCheck.provider(ClassDetailFragmentFactory.create(builder.groupModule));

    this.groupInfoDetailFragmentProvider =
        dagger.internal.DoubleCheck.provider(
            GroupInfoDetailFragmentFactory2.create(builder.groupModule));

    this.applyGroupFragmentProvider =
        dagger.internal.DoubleCheck.provider(
            ApplyGroupFragmentFactory2.create(builder.groupModule));

    // The argument order is the presenter, then the class-detail, group-info and apply-group
    // fragment providers.
    this.schoolmateDetail2Injector =
        SchoolmateDetail2Fragment_MembersInjector.create(
            schoolmateDetailPresenter,
            classDetailFragmentProvider,
            groupInfoDetailFragmentProvider,
            applyGroupFragmentProvider);
  }

  /**
   * Fills the given fragment through the injector built once in initialize; repeated calls reuse
   * the same cached child fragment providers.
   */
  @Override
  public void inject(SchoolmateDetail2Fragment fragment) {
    schoolmateDetail2Injector.injectMembers(fragment);
  }

  public static final class Builder {
    private GroupModule groupModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each setter rejects null with a NullPointerException via checkNotNull and returns this.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder groupModule(GroupModule groupModule) {
      this.groupModule = dagger.internal.Preconditions.checkNotNull(groupModule);
      return this;
    }

    /**
     * GroupModule is checked first, so with neither value set the exception reads
     * 'com.privetia.tsinghuaeclass.di.factory.GroupModule must be set'.
     */
    public SchoolmateDetail2Component2 build() {
      if (groupModule == null) {
        throw new IllegalStateException(GroupModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SchoolmateDetail2Component(this);
    }
  }

  /**
   * Calls appComponent.appEnvironment() on each get(); a null result becomes a
   * NullPointerException carrying the given message.
   */
  private static class AppConfigProvider implements javax.inject.Provider<AppEnvironment> {
    private final AppComponent appComponent;

    AppConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppEnvironment get() {
      AppEnvironment returnValue = appComponent.appEnvironment();
      dagger.internal.Preconditions.checkNotNull(
          returnValue, "Cannot return null from a non-@Nullable component method");
      return returnValue;
    }
  }

  /**
   * Same call-through adapter for errorHandler(), left uncached so each get() asks the
   * AppComponent.
   */
  private static class RxErrorHandlerProvider implements javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      me.jessyan.rxerrorhandler.core.RxErrorHandler returnValue = appComponent.errorHandler();
      dagger.internal.Preconditions.checkNotNull(
          returnValue, "Cannot return null from a non-@Nullable component method");
      return returnValue;
    }
  }
}
