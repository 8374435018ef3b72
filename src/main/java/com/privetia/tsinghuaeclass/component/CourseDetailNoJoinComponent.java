package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.environment.AppEnvironment;
import com.privetia.tsinghuaeclass.api.ActionView;
import com.privetia.tsinghuaeclass.api.StateApi;
import com.privetia.tsinghuaeclass.course.presenter.CourseSignUpPresenter;
import com.privetia.tsinghuaeclass.course.presenter.CourseSignUpPresenter_Factory;
import com.privetia.tsinghuaeclass.course.ui.CourseDetailNoJoinActivity;
import com.privetia.tsinghuaeclass.course.ui.CourseDetailNoJoinActivityMembersInjector;
import com.privetia.tsinghuaeclass.di.factory.ProvideStateApiFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideActionViewFactory;
import com.privetia.tsinghuaeclass.di.factory.ServiceModule;
import com.privetia.tsinghuaeclass.impl.StateRepo;
import com.privetia.tsinghuaeclass.impl.StateRepoFactory;

import dagger.internal.MembersInjectors;

/**
 * Wires CourseDetailNoJoinActivity from a ServiceModule and an AppComponent. Instances come only
 * from Builder.build().
 */
public final class CourseDetailNoJoinComponent implements CourseDetailNoJoinActivityInjector {
	private d.a.a_2<AppEnvironment> appConfigProvider;

	private d.a.a_2<StateRepo> stateRepoProvider;

	private d.a.a_2<StateApi> stateApiProvider;

	private d.a.a_2<ActionView> actionViewProvider;

	private d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> rxErrorHandlerProvider;

	private d.a.a_2<CourseSignUpPresenter> courseSignUpPresenterProvider;

	private d.a.a_2<ImageLoader3> imageLoaderProvider;

	private c.a_2<CourseDetailNoJoinActivity> courseDetailNoJoinActivityInjector;

	private CourseDetailNoJoinComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order follows dependencies: stateRepoProvider feeds stateApiProvider, which together with
	 * actionViewProvider and rxErrorHandlerProvider feeds the presenter. Moving a line above a
	 * field it reads would pass null.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {

		this.appConfigProvider = new AppConfigProvider(builder.appComponent);

		this.stateRepoProvider = dagger.internal.a_2.a(
				StateRepoFactory.create(MembersInjectors.a(), appConfigProvider));

		this.stateApiProvider = dagger.internal.a_2
				.a(ProvideStateApiFactory.create(builder.serviceModule, stateRepoProvider));

		this.actionViewProvider = dagger.internal.a_2.a(ProvideActionViewFactory.create(builder.serviceModule));

		this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

		// Used as created, without the dagger.internal.a_2.a wrapping applied to the module-backed
		// providers.
		this.courseSignUpPresenterProvider = CourseSignUpPresenter_Factory.create(MembersInjectors.a(),
				stateApiProvider, actionViewProvider, rxErrorHandlerProvider);

		// The image loader comes straight from the AppComponent, and ServiceModule plays no part
		// in it.
		this.imageLoaderProvider = new CourseAppProvider(builder.appComponent);

		this.courseDetailNoJoinActivityInjector = CourseDetailNoJoinActivityMembersInjector
				.create(courseSignUpPresenterProvider, imageLoaderProvider);
	}

	@Override
	public void inject(CourseDetailNoJoinActivity activity) {
		courseDetailNoJoinActivityInjector.a(activity);
	}

	public static final class Builder {
		private ServiceModule serviceModule;

		private AppComponent appComponent;

		private Builder() {
		}

		/**
		 * Checks serviceModule first, then appComponent. Either one missing throws
		 * IllegalStateException naming that class.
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
			this.appComponent = dagger.internal.c_2.a(appComponent);
			return this;
		}

		public Builder serviceModule(ServiceModule serviceModule) {
			this.serviceModule = dagger.internal.c_2.a(serviceModule);
			return this;
		}
	}

	private static class AppConfigProvider implements d.a.a_2<AppEnvironment> {
		private final AppComponent appComponent;

		AppConfigProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public AppEnvironment get() {
			AppEnvironment returnValue = appComponent.appEnvironment();
			dagger.internal.c_2.a(returnValue, "Cannot return null from a non-@Nullable component method");
			return returnValue;
		}
	}

	/**
	 * Supplies ImageLoader3 by calling appComponent.imageLoader() on each get(), with the same
	 * non-null message as the other providers.
	 */
	private static class CourseAppProvider implements d.a.a_2<ImageLoader3> {
		private final AppComponent appComponent;

		CourseAppProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public ImageLoader3 get() {
			ImageLoader3 returnValue = appComponent.imageLoader();
			dagger.internal.c_2.a(returnValue, "Cannot return null from a non-@Nullable component method");
			return returnValue;
		}
	}

	private static class RxErrorHandlerProvider implements d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> {
		private final AppComponent appComponent;

		RxErrorHandlerProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public me.jessyan.rxerrorhandler.a.a_2 get() {
			me.jessyan.rxerrorhandler.a.a_2 returnValue = appComponent.rxErrorHandler();
			dagger.internal.c_2.a(returnValue, "Cannot return null from a non-@Nullable component method");
			return returnValue;
		}
	}
}
