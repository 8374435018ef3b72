/*
 * Dagger factory that builds a CourseInfoRepo on each get(): it takes an AppEnvironment from the
 * provider, passes it to the constructor, then runs the members injector on the new object.
 * Construction has to come first because members injection needs an existing instance.
 */
package com.privetia.tsinghuaeclass.impl;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseInfoRepoFactory implements Factory<CourseInfoRepo> {
	private final MembersInjector<CourseInfoRepo> membersInjector;
	private final Provider<AppEnvironment> environmentProvider;

	public CourseInfoRepoFactory(MembersInjector<CourseInfoRepo> membersInjector, Provider<AppEnvironment> environmentProvider) {
		this.membersInjector = membersInjector;
		this.environmentProvider = environmentProvider;
	}

	@Override
	public CourseInfoRepo get() {
		// No instance is kept, so every get() returns a fresh repository; the cast narrows the
		// result of injectMembers back to CourseInfoRepo.
		return (CourseInfoRepo) MembersInjectors.injectMembers(this.membersInjector, new CourseInfoRepo(this.environmentProvider.get()));
	}

	/**
	 * Static entry that wraps the constructor with the same two arguments.
	 */
	public static Factory<CourseInfoRepo> create(MembersInjector<CourseInfoRepo> membersInjector, Provider<AppEnvironment> environmentProvider) {
		return new CourseInfoRepoFactory(membersInjector, environmentProvider);
	}

}
