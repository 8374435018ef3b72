/*
 * Dagger factory for StateRepo that builds a new instance per get() from the provided
 * AppEnvironment and then runs members injection on it. Injection can only follow construction,
 * because the injector works on an existing object.
 */
package com.privetia.tsinghuaeclass.impl;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StateRepoFactory implements Factory<StateRepo> {
	private final MembersInjector<StateRepo> membersInjector;
	private final Provider<AppEnvironment> environmentProvider;

	public StateRepoFactory(MembersInjector<StateRepo> membersInjector, Provider<AppEnvironment> environmentProvider) {
		this.membersInjector = membersInjector;
		this.environmentProvider = environmentProvider;
	}

	@Override
	public StateRepo get() {
		// Each call creates a separate StateRepo; the cast returns the injected object under its
		// concrete type.
		return (StateRepo) MembersInjectors.injectMembers(this.membersInjector, new StateRepo(this.environmentProvider.get()));
	}

	/**
	 * Static helper that wraps the constructor.
	 */
	public static Factory<StateRepo> create(MembersInjector<StateRepo> membersInjector, Provider<AppEnvironment> environmentProvider) {
		return new StateRepoFactory(membersInjector, environmentProvider);
	}
}
