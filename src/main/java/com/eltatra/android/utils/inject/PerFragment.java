/*
 * Declares a runtime-retained Dagger scope annotation, paired with the component that shares its
 * bindings.
 */
package com.eltatra.android.utils.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
