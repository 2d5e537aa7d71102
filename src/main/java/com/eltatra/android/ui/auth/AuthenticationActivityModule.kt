/*
 * A Dagger module that binds AuthenticationActivity as its Activity and generates Android
 * injectors for its login, signup and welcome fragments.
 */
package com.eltatra.android.ui.auth

import android.app.Activity

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AuthenticationActivityModule {

    @Binds
    abstract fun bindActivity(activity: AuthenticationActivity): Activity

    @ContributesAndroidInjector
    abstract fun loginFragment(): LoginFragment


    @ContributesAndroidInjector
    abstract fun signupFragment(): SignupFragment


    @ContributesAndroidInjector
    abstract fun welcomeFragment(): WelcomeFragment
}
