/*
 * Assembles the providers that fill an EditGroupInfoActivity's injected members from an
 * AppComponent and an ActivityModule2. Once the Builder has both, initialize chains the
 * AppEnvironment into GroupBuildServiceImpl, and that cached service into the module's UploadModel
 * binding. The UploadModel, the NoticeEditView and the error handler then feed the BuildPresenter
 * factory. The activity's members injector receives that presenter provider, an image loader from
 * the AppComponent and an RxPermissions provider from the module; inject only delegates to it.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.build.presenter.BuildPresenter;
import com.privetia.tsinghuaeclass.build.presenter.BuildPresenter_Factory;
import com.privetia.tsinghuaeclass.di.factory.ActivityModule2;
import com.privetia.tsinghuaeclass.di.factory.ProvidesActivityComponentFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvidesActivityPresenterFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvidesDialogHelperFactory;
import com.privetia.tsinghuaeclass.group.remote.GroupBuildServiceImpl;
import com.privetia.tsinghuaeclass.group.remote.GroupBuildServiceImpl_Factory;
import com.privetia.tsinghuaeclass.mygroup.ui.EditGroupInfoActivity;
import com.privetia.tsinghuaeclass.mygroup.ui.EditGroupInfoActivity_MembersInjector;
import com.privetia.tsinghuaeclass.notice.contract.NoticeEditView;
import com.privetia.tsinghuaeclass.notice.contract.UploadModel;

import dagger.internal.MembersInjectors;

public final class EditGroupInfoComponent implements EditGroupInfoComponent2 {

	private javax.inject.Provider<AppEnvironment> appConfigProvider;

	/**
	 * Memoized: the first get() builds the service from the AppEnvironment, and later calls return
	 * the same object.
	 */
	private javax.inject.Provider<GroupBuildServiceImpl> groupBuildServiceProvider;

	/**
	 * The module turns the cached service into an UploadModel, which is cached again, so every
	 * get() in this component yields one UploadModel.
	 */
	private javax.inject.Provider<UploadModel> uploadModelProvider;

	private javax.inject.Provider<NoticeEditView> noticeEditViewProvider;

	private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;

	private javax.inject.Provider<BuildPresenter> buildPresenterProvider;

	private javax.inject.Provider<ImageLoader3> imageLoaderProvider;

	/**
	 * Module-backed and memoized; only the members injector consumes it, not the presenter.
	 */
	private javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider;

	private dagger.MembersInjector<EditGroupInfoActivity> editGroupInfoActivityInjector;

	private EditGroupInfoComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Fields are read at the moment they are passed on, so each provider is assigned before any
	 * factory that takes it. Swapping the service line and the UploadModel line, for example,
	 * would pass null to ProvidesActivityPresenterFactory.create.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {

		this.appConfigProvider = new AppConfigProvider(builder.appComponent);

		// noOp() is a members injector that does nothing, so the service gets no field injection
		// through it.
		this.groupBuildServiceProvider = dagger.internal.DoubleCheck.provider(
				GroupBuildServiceImpl_Factory.create(MembersInjectors.noOp(), appConfigProvider));

		this.uploadModelProvider = dagger.internal.DoubleCheck.provider(
				ProvidesActivityPresenterFactory.create(builder.activityModule, groupBuildServiceProvider));

		this.noticeEditViewProvider = dagger.internal.DoubleCheck
				.provider(ProvidesActivityComponentFactory.create(builder.activityModule));

		this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

		// Used as created, without the DoubleCheck.provider wrapping applied to the module-backed
		// providers.
		this.buildPresenterProvider = BuildPresenter_Factory.create(MembersInjectors.noOp(), uploadModelProvider,
				noticeEditViewProvider, rxErrorHandlerProvider);

		this.imageLoaderProvider = new CourseAppProvider(builder.appComponent);

		// Placed after the presenter because nothing before the members injector depends on it.
		this.rxPermissionsProvider = dagger.internal.DoubleCheck
				.provider(ProvidesDialogHelperFactory.create(builder.activityModule));

		this.editGroupInfoActivityInjector = EditGroupInfoActivity_MembersInjector.create(buildPresenterProvider,
				imageLoaderProvider, rxPermissionsProvider);
	}

	/**
	 * Injects the given activity; calls for several activities draw on the same memoized service,
	 * UploadModel, NoticeEditView and RxPermissions providers.
	 */
	@Override
	public void inject(EditGroupInfoActivity activity) {
		editGroupInfoActivityInjector.injectMembers(activity);
	}

	public static final class Builder {

		private ActivityModule2 activityModule;

		private AppComponent appComponent;

		private Builder() {
		}

		/**
		 * ActivityModule2 is checked before AppComponent, so with neither set the message is
		 * 'com.privetia.tsinghuaeclass.di.factory.ActivityModule2 must be set'.
		 */
		public EditGroupInfoComponent2 build() {
			if (activityModule == null) {
				throw new IllegalStateException(ActivityModule2.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new EditGroupInfoComponent(this);
		}

		/**
		 * Setters reject null through checkNotNull with a NullPointerException and return this for
		 * chaining.
		 */
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
			return this;
		}

		public Builder activityModule(ActivityModule2 activityModule) {
			this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
			return this;
		}
	}

	/**
	 * Asks the AppComponent for appEnvironment() on every get() and throws NullPointerException
	 * with the given message if it returns null.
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
	 * Same pattern for errorHandler(); there is no DoubleCheck, so the AppComponent is asked on
	 * every get().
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
