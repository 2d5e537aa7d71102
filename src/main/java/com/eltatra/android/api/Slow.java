package com.eltatra.android.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * A qualifier for something slower
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Slow {
}
