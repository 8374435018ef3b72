/*
 * Builds a PdfPresenter for PdfViewActivity from a PdfModule and an AppComponent and passes its
 * provider to the activity's members injector. PdfViewComponentBuilder must receive both inputs
 * before build() constructs the component. Initialize then lets the AppEnvironment feed a cached
 * PdfModelImpl, which the module binds as a PdfDownloadModel, while the module alone supplies the
 * PdfView through PdfRepositoryFactory. Those two and an RxErrorHandler go to the presenter
 * factory; the model, download model and view are cached per component, and the other two
 * providers are not.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.di.factory.PdfBindingFactory;
import com.privetia.tsinghuaeclass.di.factory.PdfModule;
import com.privetia.tsinghuaeclass.di.factory.PdfRepositoryFactory;
import com.privetia.tsinghuaeclass.pdf.PdfViewActivity;
import com.privetia.tsinghuaeclass.pdf.PdfViewActivity_MembersInjector;
import com.privetia.tsinghuaeclass.pdf.contract.PdfDownloadModel;
import com.privetia.tsinghuaeclass.pdf.contract.PdfView;
import com.privetia.tsinghuaeclass.pdf.model.PdfModelFactory;
import com.privetia.tsinghuaeclass.pdf.model.PdfModelImpl;
import com.privetia.tsinghuaeclass.pdf.presenter.PdfPresenter;
import com.privetia.tsinghuaeclass.pdf.presenter.PdfPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PdfViewComponentImpl implements PdfViewActivityInjector {
  private Provider<AppEnvironment> appInfoProvider;

  private Provider<PdfModelImpl> modelProvider;

  private Provider<PdfDownloadModel> downloadModelProvider;

  private Provider<PdfView> viewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<PdfPresenter> pdfViewPresenter;

  private MembersInjector<PdfViewActivity> membersInjector;

  private PdfViewComponentImpl(PdfViewComponentBuilder builder) {
    initialize(builder);
  }

  public static PdfViewComponentBuilder builder() {
    return new PdfViewComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PdfViewComponentBuilder builder) {
    this.appInfoProvider = new AppInfoProvider(builder.appComponent);
    // DoubleCheck creates the PdfModelImpl on first use and reuses it for this component; the
    // no-op injector gives it no member injection.
    this.modelProvider = DoubleCheck.provider(PdfModelFactory.create(MembersInjectors.<PdfModelImpl>noOp(), appInfoProvider));
    // Must follow the model provider, which it receives; both caches belong to this component
    // only.
    this.downloadModelProvider = DoubleCheck.provider(PdfBindingFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(PdfRepositoryFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The presenter provider is left unwrapped, so PdfPresenterFactory decides whether instances
    // are reused.
    this.pdfViewPresenter =
        PdfPresenterFactory.create(
            MembersInjectors.noOp(),
            downloadModelProvider,
            viewProvider,
            errorHandlerProvider);
    this.membersInjector = PdfViewActivity_MembersInjector.create(pdfViewPresenter);
  }

  @Override
  public void inject(PdfViewActivity activity) {
    // Relies on initialize having run in the constructor, the only way an instance is created.
    membersInjector.injectMembers(activity);
  }

  public static final class PdfViewComponentBuilder {
    private PdfModule module;

    private AppComponent appComponent;

    private PdfViewComponentBuilder() {}

    /**
     * Reports a missing PdfModule ahead of a missing AppComponent; each call yields a new
     * component with fresh caches.
     */
    public PdfViewActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(PdfModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PdfViewComponentImpl(this);
    }

    /**
     * Throws NullPointerException on null at once; a later call replaces the stored module.
     */
    public PdfViewComponentBuilder setModule(PdfModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public PdfViewComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Caches nothing: each get() reads appComponent.errorHandler(), and a null result throws
   * NullPointerException with the message below.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.errorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppInfoProvider implements Provider<AppEnvironment> {
    private final AppComponent appComponent;

    AppInfoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppEnvironment get() {
      return Preconditions.checkNotNull(
          appComponent.appEnvironment(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
