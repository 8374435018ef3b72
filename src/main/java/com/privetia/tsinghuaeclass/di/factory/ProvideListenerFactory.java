/*
 * Supplies SchoolmateModel. Each get takes a SchoolmateModelImpl from the provider, hands it to
 * GroupModule.bindPresenter, and then returns that same instance after a null check.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract4.SchoolmateModel;
import com.privetia.tsinghuaeclass.model2.SchoolmateModelImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideListenerFactory
  implements Factory<SchoolmateModel>
{
  private final GroupModule module;
  private final Provider<SchoolmateModelImpl> provider;

  public ProvideListenerFactory(GroupModule paramGroupModule, Provider<SchoolmateModelImpl> paramProvider)
  {
    this.module = paramGroupModule;
    this.provider = paramProvider;
  }

  public static Factory<SchoolmateModel> create(GroupModule paramGroupModule, Provider<SchoolmateModelImpl> paramProvider)
  {
    return new ProvideListenerFactory(paramGroupModule, paramProvider);
  }

  @Override
  public SchoolmateModel get()
  {
    SchoolmateModelImpl localSchoolmateModelImpl = (SchoolmateModelImpl)this.provider.get();
    // Whatever bindPresenter returns is discarded; the model returned below is the provider's
    // instance itself.
    this.module.bindPresenter(localSchoolmateModelImpl);
    // A null from the provider surfaces here as a NullPointerException with this message.
    return (SchoolmateModel)Preconditions.checkNotNull(localSchoolmateModelImpl, "Cannot return null from a non-@Nullable @Provides method");
  }
}
