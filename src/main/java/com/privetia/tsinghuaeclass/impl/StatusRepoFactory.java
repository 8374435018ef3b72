/*
 * Dagger factory for StatusRepo: each get() pulls an AppEnvironment, constructs the repository,
 * then applies the members injector to it. The injector needs the finished object, so construction
 * has to come first.
 */
package com.privetia.tsinghuaeclass.impl;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StatusRepoFactory implements Factory<StatusRepo> {
	private final MembersInjector<StatusRepo> membersInjector;
	private final Provider<AppEnvironment> environmentProvider;

	public StatusRepoFactory(MembersInjector<StatusRepo> membersInjector, Provider<AppEnvironment> environmentProvider) {
		this.membersInjector = membersInjector;
		this.environmentProvider = environmentProvider;
	}

	@Override
	public StatusRepo get() {
		// No instance is reused, so every call returns a fresh StatusRepo, cast back from the
		// generic injectMembers result.
		return (StatusRepo) MembersInjectors.injectMembers(this.membersInjector, new StatusRepo(this.environmentProvider.get()));
	}

	/**
	 * Static creator that just forwards both arguments to the constructor.
	 */
	public static Factory<StatusRepo> create(MembersInjector<StatusRepo> membersInjector, Provider<AppEnvironment> environmentProvider) {
		return new StatusRepoFactory(membersInjector, environmentProvider);
	}
}
