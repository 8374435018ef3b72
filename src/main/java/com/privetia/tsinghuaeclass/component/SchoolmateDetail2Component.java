package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.environment.AppEnvironment;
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

/**
 * Wires SchoolmateDetail2Fragment's dependencies from a GroupModule and an AppComponent. Instances
 * come only from Builder.build(), which refuses to run unless both are set.
 */
public final class SchoolmateDetail2Component implements SchoolmateDetail2Component2 {
  private d.a.a_2<AppEnvironment> appConfigProvider;

  private d.a.a_2<SchoolmateModelImpl> schoolmateModelImplProvider;

  private d.a.a_2<SchoolmateModel> schoolmateModelProvider;

  private d.a.a_2<SchoolmateView> schoolmateViewProvider;

  private d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> rxErrorHandlerProvider;

  private d.a.a_2<PinyinHelper> pinyinHelperProvider;

  private d.a.a_2<SortLetterComparator> sortLetterComparatorProvider;

  private d.a.a_2<GroupListPresenter> schoolmateDetailPresenter;

  private d.a.a_2<ClassDetailFragment> classDetailFragmentProvider;

  private d.a.a_2<GroupInfoDetailFragment> groupInfoDetailFragmentProvider;

  private d.a.a_2<ApplyGroupFragment> applyGroupFragmentProvider;

  private c.a_2<SchoolmateDetail2Fragment> schoolmateDetail2Injector;

  /**
   * Private, so the checks in Builder.build() always run before any wiring.
   */
  private SchoolmateDetail2Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each field is read at the moment it is passed to the next factory,
   * so a provider assigned after its consumer would be handed over as null. The chain runs
   * appConfigProvider, then schoolmateModelImplProvider, then schoolmateModelProvider, and the
   * presenter needs the five providers set above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appConfigProvider = new AppConfigProvider(builder.appComponent);

    this.schoolmateModelImplProvider =
        dagger.internal.a_2.a(
            SchoolmateModelFactory.create(
                MembersInjectors.a(),
                appConfigProvider));

    this.schoolmateModelProvider =
        dagger.internal.a_2.a(
            ProvideListenerFactory.create(
                builder.groupModule,
                schoolmateModelImplProvider));

    this.schoolmateViewProvider =
        dagger.internal.a_2.a(ProvideModelFactory.create(builder.groupModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.pinyinHelperProvider =
        dagger.internal.a_2.a(ProvidesCacheFactory.create(builder.groupModule));

    this.sortLetterComparatorProvider =
        dagger.internal.a_2.a(ProvidesDialogFactory.create(builder.groupModule));

    // The presenter factory is kept as created, without the dagger.internal.a_2.a wrapping that
    // the module-backed providers get.
    this.schoolmateDetailPresenter =
        GroupListPresenterFactory.create(
            MembersInjectors.a(),
            schoolmateModelProvider,
            schoolmateViewProvider,
            rxErrorHandlerProvider,
            pinyinHelperProvider,
            sortLetterComparatorProvider);

    this.classDetailFragmentProvider =
        dagger.internal.a_2.a(ClassDetailFragmentFactory.create(builder.groupModule));

    this.groupInfoDetailFragmentProvider =
        dagger.internal.a_2.a(
            GroupInfoDetailFragmentFactory2.create(builder.groupModule));

    this.applyGroupFragmentProvider =
        dagger.internal.a_2.a(
            ApplyGroupFragmentFactory2.create(builder.groupModule));

    // Assigned last because it takes the presenter and all three fragment providers built above.
    this.schoolmateDetail2Injector =
        SchoolmateDetail2Fragment_MembersInjector.create(
            schoolmateDetailPresenter,
            classDetailFragmentProvider,
            groupInfoDetailFragmentProvider,
            applyGroupFragmentProvider);
  }

  @Override
  public void inject(SchoolmateDetail2Fragment fragment) {
    schoolmateDetail2Injector.a(fragment);
  }

  public static final class Builder {
    private GroupModule groupModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.c_2.a(appComponent);
      return this;
    }

    public Builder groupModule(GroupModule groupModule) {
      this.groupModule = dagger.internal.c_2.a(groupModule);
      return this;
    }

    /**
     * Both modules are required. A missing one fails here with an IllegalStateException naming its
     * class, instead of surfacing later during injection.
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
   * Calls appEnvironment() on the AppComponent on every get() and keeps no copy. The message
   * passed with the result states that this component method must not return null.
   */
  private static class AppConfigProvider implements d.a.a_2<AppEnvironment> {
    private final AppComponent appComponent;

    AppConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppEnvironment get() {
      AppEnvironment returnValue = appComponent.appEnvironment();
      dagger.internal.c_2.a(
          returnValue, "Cannot return null from a non-@Nullable component method");
      return returnValue;
    }
  }

  /**
   * Same pattern as AppConfigProvider, applied to rxErrorHandler().
   */
  private static class RxErrorHandlerProvider implements d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.a.a_2 get() {
      me.jessyan.rxerrorhandler.a.a_2 returnValue = appComponent.rxErrorHandler();
      dagger.internal.c_2.a(
          returnValue, "Cannot return null from a non-@Nullable component method");
      return returnValue;
    }
  }
}
