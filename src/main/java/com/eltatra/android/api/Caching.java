/*
 * Runtime-retained qualifier annotation for telling apart otherwise identical bindings.
 */
package com.eltatra.android.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface Caching {

}
