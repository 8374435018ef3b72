/*
 * Builds the object graph for GroupInfoDetailFragment and sets a GroupFriendPresenter and an
 * ImageLoader3 on it when inject is called. A Builder collects a PresenterModule3 and an
 * AppComponent. build() checks that both are present, and the private constructor runs initialize
 * once to wire the providers in dependency order. The error handler, app environment and image
 * loader are fetched from the AppComponent on each request. The model, view, pinyin helper and
 * sort comparator come through module factories and are cached per component instance.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.contract4.FriendsModel;
import com.privetia.tsinghuaeclass.contract4.FriendsView;
import com.privetia.tsinghuaeclass.di.factory.PresenterModule3;
import com.privetia.tsinghuaeclass.di.factory.ProvidePresenterFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvidesLoaderFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvidesPresenterFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvidesUtilsFactory2;
import com.privetia.tsinghuaeclass.friend.presenter.GroupFriendPresenter;
import com.privetia.tsinghuaeclass.friend.presenter.GroupFriendPresenter_Factory;
import com.privetia.tsinghuaeclass.model2.FriendsModelFactory;
import com.privetia.tsinghuaeclass.model2.FriendsModelImpl;
import com.privetia.tsinghuaeclass.schoolmate.ui.GroupInfoDetailFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.GroupInfoDetailFragment_MembersInjector;
import com.privetia.tsinghuaeclass.utils.sort.PinyinHelper;
import com.privetia.tsinghuaeclass.utils.sort.SortLetterComparator;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerGroupInfoDetailComponent implements GroupInfoDetailInjector {
  /**
   * Wrapped in DoubleCheck, so one FriendsModelImpl is created per component and every
   * FriendsModel built here wraps that same instance.
   */
  private Provider<FriendsModelImpl> groupInfoModelProvider;

  private Provider<FriendsModel> friendsModelProvider;

  private Provider<FriendsView> friendsViewProvider;

  private Provider<PinyinHelper> pinyinHelperProvider;

  private Provider<SortLetterComparator> sortLetterComparatorProvider;

  /**
   * Not wrapped in DoubleCheck, so this component keeps no presenter; every get() goes back to
   * GroupFriendPresenter_Factory.
   */
  private Provider<GroupFriendPresenter> groupInfoPresenterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppEnvironment> appManagerProvider;

  private Provider<ImageLoader3> imageLoaderProvider;

  private MembersInjector<GroupInfoDetailFragment> groupInfoDetailFragmentMembersInjector;

  /**
   * Private, so the only way to get an instance is Builder.build(), which has already rejected a
   * missing module or AppComponent.
   */
  private DaggerGroupInfoDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Covers the raw (Provider) casts below, which turn off generic checking, so agreement between
   * argument and parameter types rests on the factory signatures alone.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Fields must be assigned before any factory that receives them is created, because each
    // create call is handed the current field value; wiring a consumer first would pass it null.
    this.rxErrorHandlerProvider =
        new Provider<RxErrorHandler>() {
          // Copies the AppComponent reference when the provider object is created, so a later
          // setAppComponent on the same builder does not reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            // No caching: each get() asks the AppComponent again, and a null answer throws
            // NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                appComponent.errorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appManagerProvider =
        new Provider<AppEnvironment>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppEnvironment get() {
            return Preconditions.checkNotNull(
                appComponent.appEnvironment(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck keeps the result of the first get(), so the model is built once per component;
    // noOp means no member injection runs on the new FriendsModelImpl.
    this.groupInfoModelProvider =
        DoubleCheck.provider(
            FriendsModelFactory.create(
                MembersInjectors.<FriendsModelImpl>noOp(),
                (Provider) appManagerProvider));

    // Combines the module with the cached model provider, and is itself cached, so this module
    // factory yields one FriendsModel per component.
    this.friendsModelProvider =
        DoubleCheck.provider(
            ProvidesPresenterFactory.create(builder.module, (Provider) groupInfoModelProvider));

    // The view, pinyin helper and comparator depend only on the module, and each is cached once
    // per component.
    this.friendsViewProvider =
        DoubleCheck.provider(ProvidePresenterFactory.create(builder.module));

    this.pinyinHelperProvider = DoubleCheck.provider(ProvidesUtilsFactory2.create(builder.module));

    this.sortLetterComparatorProvider = DoubleCheck.provider(ProvidesLoaderFactory.create(builder.module));

    // Five providers are passed in the order error handler, model, view, pinyin helper,
    // comparator. The raw casts would let two of them be swapped without a compile error, so this
    // order must match the factory's parameters.
    this.groupInfoPresenterProvider =
        GroupFriendPresenter_Factory.create(
            MembersInjectors.<GroupFriendPresenter>noOp(),
            (Provider) rxErrorHandlerProvider,
            (Provider) friendsModelProvider,
            (Provider) friendsViewProvider,
            (Provider) pinyinHelperProvider,
            (Provider) sortLetterComparatorProvider);

    this.imageLoaderProvider =
        new Provider<ImageLoader3>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ImageLoader3 get() {
            return Preconditions.checkNotNull(
                appComponent.imageLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Placed last because it needs the presenter and image loader providers already assigned.
    this.groupInfoDetailFragmentMembersInjector =
        GroupInfoDetailFragment_MembersInjector.create(
            (Provider) groupInfoPresenterProvider, (Provider) imageLoaderProvider);
  }

  /**
   * Each call pulls a presenter and an image loader and sets them on the fragment. Two calls on
   * one component share the cached model, view and sort helpers.
   */
  @Override
  public void inject(GroupInfoDetailFragment fragment) {
    groupInfoDetailFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PresenterModule3 module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type, checking the module first. For
     * example, if only the AppComponent was set, the message is PresenterModule3's canonical name
     * plus " must be set". Each call returns a new component with its own caches.
     */
    public GroupInfoDetailInjector build() {
      if (module == null) {
        throw new IllegalStateException(PresenterModule3.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException((AppComponent.class.getCanonicalName() + " must be set"));
      }
      return new DaggerGroupInfoDetailComponent(this);
    }

    public Builder setModule(PresenterModule3 module) {
      // checkNotNull rejects null here with NullPointerException, so build() sees null only when
      // this setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
