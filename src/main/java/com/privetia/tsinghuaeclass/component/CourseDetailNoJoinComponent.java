/*
 * Assembles the providers that fill a CourseDetailNoJoinActivity's injected members, taking
 * app-wide services from an AppComponent and screen bindings from a ServiceModule. The Builder
 * must receive both before build runs initialize. initialize chains providers in dependency order:
 * the AppEnvironment feeds the StateRepo factory, the cached repo feeds the StateApi binding, and
 * that API, the ActionView and the error handler feed the CourseSignUpPresenter factory. inject
 * then passes each activity to a members injector that holds the presenter and image-loader
 * providers.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.api.ActionView;
import com.privetia.tsinghuaeclass.api.StateApi;
import com.privetia.tsinghuaeclass.course.presenter.CourseSignUpPresenter;
import com.privetia.tsinghuaeclass.course.presenter.CourseSignUpPresenter_Factory;
import com.privetia.tsinghuaeclass.course.ui.CourseDetailNoJoinActivity;
import com.privetia.tsinghuaeclass.course.ui.CourseDetailNoJoinActivityMembersInjector;
import com.privetia.tsinghuaeclass.di.factory.BindStateApiFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideActionViewFactory;
import com.privetia.tsinghuaeclass.di.factory.ServiceModule;
import com.privetia.tsinghuaeclass.impl.StateRepo;
import com.privetia.tsinghuaeclass.impl.StateRepoFactory;

import dagger.internal.MembersInjectors;

/**
 * Provider fields are set only in initialize, so each DoubleCheck cache belongs to this instance
 * alone.
 */
public final class CourseDetailNoJoinComponent implements CourseDetailNoJoinActivityInjector {
	private javax.inject.Provider<AppEnvironment> appConfigProvider;

	/**
	 * Memoized by DoubleCheck: the first get() runs the factory, and every later get() returns
	 * that same StateRepo.
	 */
	private javax.inject.Provider<StateRepo> stateRepoProvider;

	/**
	 * The ServiceModule builds this from the cached StateRepo, and it is memoized too, so
	 * consumers in this component share one StateApi.
	 */
	private javax.inject.Provider<StateApi> stateApiProvider;

	private javax.inject.Provider<ActionView> actionViewProvider;

	private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;

	private javax.inject.Provider<CourseSignUpPresenter> courseSignUpPresenterProvider;

	private javax.inject.Provider<ImageLoader3> imageLoaderProvider;

	private dagger.MembersInjector<CourseDetailNoJoinActivity> courseDetailNoJoinActivityInjector;

	private CourseDetailNoJoinComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Each field is read at the moment it is passed to the next factory, so a provider must be
	 * assigned before its consumers or they receive null. That is why the environment, repo and
	 * API come first and the members injector comes last.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {

		this.appConfigProvider = new AppConfigProvider(builder.appComponent);

		// MembersInjectors.noOp() does nothing on injectMembers, so no field injection reaches the
		// repo through it.
		this.stateRepoProvider = dagger.internal.DoubleCheck.provider(
				StateRepoFactory.create(MembersInjectors.noOp(), appConfigProvider));

		this.stateApiProvider = dagger.internal.DoubleCheck
				.provider(BindStateApiFactory.create(builder.serviceModule, stateRepoProvider));

		this.actionViewProvider = dagger.internal.DoubleCheck.provider(ProvideActionViewFactory.create(builder.serviceModule));

		this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

		// Used as created, without the DoubleCheck.provider wrapping applied to the module-backed
		// providers.
		this.courseSignUpPresenterProvider = CourseSignUpPresenter_Factory.create(MembersInjectors.noOp(),
				stateApiProvider, actionViewProvider, rxErrorHandlerProvider);

		this.imageLoaderProvider = new CourseAppProvider(builder.appComponent);

		this.courseDetailNoJoinActivityInjector = CourseDetailNoJoinActivityMembersInjector
				.create(courseSignUpPresenterProvider, imageLoaderProvider);
	}

	/**
	 * Fills the given activity through the injector built once in initialize; repeated calls reuse
	 * this component's cached StateRepo, StateApi and ActionView providers.
	 */
	@Override
	public void inject(CourseDetailNoJoinActivity activity) {
		courseDetailNoJoinActivityInjector.injectMembers(activity);
	}

	public static final class Builder {
		private ServiceModule serviceModule;

		private AppComponent appComponent;

		private Builder() {
		}

		/**
		 * ServiceModule is checked first, so a builder with neither value set fails with
		 * 'com.privetia.tsinghuaeclass.di.factory.ServiceModule must be set'; each setter has
		 * already rejected null with a NullPointerException.
		 */
		public CourseDetailNoJoinActivityInjector build() {
			if (serviceModule == null) {
				throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new CourseDetailNoJoinComponent(this);
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
			return this;
		}

		public Builder serviceModule(ServiceModule serviceModule) {
			this.serviceModule = dagger.internal.Preconditions.checkNotNull(serviceModule);
			return this;
		}
	}

	/**
	 * Adapts appComponent.appEnvironment() to a Provider; a null result makes checkNotNull throw
	 * NullPointerException with the given message rather than pass null on.
	 */
	private static class AppConfigProvider implements javax.inject.Provider<AppEnvironment> {
		private final AppComponent appComponent;

		AppConfigProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public AppEnvironment get() {
			AppEnvironment returnValue = appComponent.appEnvironment();
			dagger.internal.Preconditions.checkNotNull(returnValue, "Cannot return null from a non-@Nullable component method");
			return returnValue;
		}
	}

	/**
	 * Supplies appComponent.imageLoader() with the same null check, uncached.
	 */
	private static class CourseAppProvider implements javax.inject.Provider<ImageLoader3> {
		private final AppComponent appComponent;

		CourseAppProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public ImageLoader3 get() {
			ImageLoader3 returnValue = appComponent.imageLoader();
			dagger.internal.Preconditions.checkNotNull(returnValue, "Cannot return null from a non-@Nullable component method");
			return returnValue;
		}
	}

	/**
	 * Same adapter for errorHandler(); it is not wrapped in DoubleCheck, so every get() calls the
	 * AppComponent again.
	 */
	private static class RxErrorHandlerProvider implements javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
		private final AppComponent appComponent;

		RxErrorHandlerProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
			me.jessyan.rxerrorhandler.core.RxErrorHandler returnValue = appComponent.errorHandler();
			dagger.internal.Preconditions.checkNotNull(returnValue, "Cannot return null from a non-@Nullable component method");
			return returnValue;
		}
	}
}
