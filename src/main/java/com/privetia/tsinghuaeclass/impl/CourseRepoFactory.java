/*
 * Dagger factory for CourseRepo: each get() reads an AppEnvironment from the provider, constructs
 * the repository with it and then applies the members injector. The injector needs the built
 * object, which fixes the order of those two steps.
 */
package com.privetia.tsinghuaeclass.impl;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseRepoFactory implements Factory<CourseRepo> {
	private final MembersInjector<CourseRepo> membersInjector;
	private final Provider<AppEnvironment> environmentProvider;

	public CourseRepoFactory(MembersInjector<CourseRepo> membersInjector, Provider<AppEnvironment> environmentProvider) {
		this.membersInjector = membersInjector;
		this.environmentProvider = environmentProvider;
	}

	@Override
	public CourseRepo get() {
		// Nothing is cached, so each call yields a new CourseRepo; the cast restores the concrete
		// type returned by injectMembers.
		return (CourseRepo) MembersInjectors.injectMembers(this.membersInjector, new CourseRepo(this.environmentProvider.get()));
	}

	/**
	 * Convenience creator that passes both arguments to the constructor.
	 */
	public static Factory<CourseRepo> create(MembersInjector<CourseRepo> membersInjector, Provider<AppEnvironment> environmentProvider) {
		return new CourseRepoFactory(membersInjector, environmentProvider);
	}
}
