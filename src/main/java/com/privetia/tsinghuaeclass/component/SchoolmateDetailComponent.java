/*
 * Model data flows from the AppComponent's AppEnvironment into SchoolmateModelImpl, then through
 * an ActivityModule3 binding to the SchoolmateModel interface. The GroupListPresenter factory
 * consumes that model together with the view, the error handler, the PinyinHelper and the
 * SortLetterComparator. initialize wires these and four memoized child fragment providers into the
 * fragment's members injector, and inject hands fragments to it. The Builder's newsModule field
 * carries the ActivityModule3, and build refuses to run until both it and the AppComponent are
 * set. No method reassigns the provider fields after initialize.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.contract4.SchoolmateView;
import com.privetia.tsinghuaeclass.contract4.SchoolmateModel;
import com.privetia.tsinghuaeclass.di.factory.ActivityModule3;
import com.privetia.tsinghuaeclass.di.factory.ProvidesEPresenterFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvidesFPresenterFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideUtilsFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvidesUtilsFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideClassDetailFragmentFactory;
import com.privetia.tsinghuaeclass.di.factory.GroupInfoDetailFragmentFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideApplyGroupFragmentFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideSchoolmateDetail2FragmentFactory;
import com.privetia.tsinghuaeclass.friend.presenter.GroupListPresenter;
import com.privetia.tsinghuaeclass.friend.presenter.GroupListPresenterFactory;
import com.privetia.tsinghuaeclass.model2.SchoolmateModelFactory;
import com.privetia.tsinghuaeclass.model2.SchoolmateModelImpl;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.ClassDetailFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.GroupInfoDetailFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateDetail2Fragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateDetailFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateDetailFragment_MembersInjector;
import com.privetia.tsinghuaeclass.utils.sort.PinyinHelper;
import com.privetia.tsinghuaeclass.utils.sort.SortLetterComparator;

import dagger.internal.MembersInjectors;

/**
 * Wires SchoolmateDetailFragment from an ActivityModule3 and an AppComponent. It builds the same
 * presenter chain as SchoolmateDetail2Component, plus a provider for SchoolmateDetail2Fragment.
 */
public final class SchoolmateDetailComponent implements SchoolmateDetailComponent2 {
  private javax.inject.Provider<AppEnvironment> appConfigProvider;

  private javax.inject.Provider<SchoolmateModelImpl> schoolmateModelImplProvider;

  /**
   * ProvidesEPresenterFactory yields this SchoolmateModel binding from the ActivityModule3 and the
   * cached impl; it is memoized.
   */
  private javax.inject.Provider<SchoolmateModel> schoolmateModelProvider;

  /**
   * ProvidesFPresenterFactory supplies the SchoolmateView here, from the module alone.
   */
  private javax.inject.Provider<SchoolmateView> schoolmateViewProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;

  /**
   * The near-identical factory names matter: ProvideUtilsFactory supplies this PinyinHelper, while
   * ProvidesUtilsFactory supplies the SortLetterComparator below.
   */
  private javax.inject.Provider<PinyinHelper> pinyinHelperProvider;

  private javax.inject.Provider< SortLetterComparator> sortLetterComparatorProvider;

  /**
   * Supplies the GroupListPresenter, which is handed to the members injector as its first
   * argument.
   */
  private javax.inject.Provider<GroupListPresenter> schoolmateDetailPresenter;

  private javax.inject.Provider<ClassDetailFragment> classDetailFragmentProvider;

  private javax.inject.Provider<GroupInfoDetailFragment> groupInfoDetailFragmentProvider;

  private javax.inject.Provider<ApplyGroupFragment> applyGroupFragmentProvider;

  /**
   * Fifth and last argument to the members injector; memoized like the other fragment providers.
   */
  private javax.inject.Provider<SchoolmateDetail2Fragment> schoolmateDetail2FragmentProvider;

  private dagger.MembersInjector<SchoolmateDetailFragment> schoolmateDetailFragmentInjector;

  /**
   * Private so construction goes through Builder.build(), which has verified both inputs.
   */
  private SchoolmateDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is read when it is passed to the next factory, so assignment follows dependencies.
   * The order is AppEnvironment, impl, SchoolmateModel binding, the other presenter inputs, the
   * presenter, the four fragment providers, then the members injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appConfigProvider = new AppConfigProvider(builder.appComponent);

    // noOp() means no field injection is applied to the impl through this factory.
    this.schoolmateModelImplProvider =
        dagger.internal.DoubleCheck.provider(
            SchoolmateModelFactory.create(
                MembersInjectors.noOp(),
                appConfigProvider));

    this.schoolmateModelProvider =
        dagger.internal.DoubleCheck.provider(
            ProvidesEPresenterFactory.create(
                builder.newsModule,
                schoolmateModelImplProvider));

    this.schoolmateViewProvider =
        dagger.internal.DoubleCheck.provider(ProvidesFPresenterFactory.create(builder.newsModule));

    // Unlike its neighbours, this is not memoized: each get() asks the AppComponent.
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.pinyinHelperProvider =
        dagger.internal.DoubleCheck.provider(ProvideUtilsFactory.create(builder.newsModule));

    this.sortLetterComparatorProvider =
        dagger.internal.DoubleCheck.provider(ProvidesUtilsFactory.create(builder.newsModule));

    // The presenter factory is not passed through DoubleCheck.provider, unlike the
    // ActivityModule3-backed providers.
    this.schoolmateDetailPresenter =
        GroupListPresenterFactory.create(
            MembersInjectors.noOp(),
            schoolmateModelProvider,
            schoolmateViewProvider,
            rxErrorHandlerProvider,
            pinyinHelperProvider,
            sortLetterComparatorProvider);

    // Memoized per component: every get() after the first returns the same ClassDetailFragment,
    // and the next two providers behave alike.
    this.classDetailFragmentProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideClassDetailFragmentFactory.create(builder.newsModule));

    this.groupInfoDetailFragmentProvider =
        dagger.internal.DoubleCheck.provider(
            GroupInfoDetailFragmentFactory.create(builder.newsModule));

    this.applyGroupFragmentProvider =
        dagger.internal.DoubleCheck.provider(ProvideApplyGroupFragmentFactory.create(builder.newsModule));

    // Gives this fragment a SchoolmateDetail2Fragment provider, built from the same ActivityModule3 as
    // the other fragment providers.
    this.schoolmateDetail2FragmentProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideSchoolmateDetail2FragmentFactory.create(builder.newsModule));

    // The argument order is presenter, class-detail, group-info, apply-group, then the
    // SchoolmateDetail2Fragment provider.
    this.schoolmateDetailFragmentInjector =
        SchoolmateDetailFragment_MembersInjector.create(
            schoolmateDetailPresenter,
            classDetailFragmentProvider,
            groupInfoDetailFragmentProvider,
            applyGroupFragmentProvider,
            schoolmateDetail2FragmentProvider);
  }

  /**
   * Fills the given fragment through the injector built in initialize; injecting several fragments
   * reuses the same cached child fragment providers.
   */
  @Override
  public void inject(SchoolmateDetailFragment fragment) {
    schoolmateDetailFragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ActivityModule3 newsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Setters reject null via checkNotNull with a NullPointerException and return this for
     * chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Stores the ActivityModule3 that every module-backed provider in initialize reads.
     */
    public Builder newsModule(ActivityModule3 newsModule) {
      this.newsModule = dagger.internal.Preconditions.checkNotNull(newsModule);
      return this;
    }

    /**
     * The module is checked first, so with neither value set the exception reads
     * 'com.privetia.tsinghuaeclass.di.factory.ActivityModule3 must be set'.
     */
    public SchoolmateDetailComponent2 build() {
      if (newsModule == null) {
        throw new IllegalStateException(ActivityModule3.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SchoolmateDetailComponent(this);
    }
  }

  /**
   * Calls appComponent.appEnvironment() on each get(); a null result becomes a
   * NullPointerException with the given message.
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
   * Same uncached adapter for errorHandler(), checked for null the same way.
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
