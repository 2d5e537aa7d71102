package com.eltatra.android.utils.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Inject a {@link android.content.Context} with the application lifecycle using this annotation
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface UseAppContext {
}
