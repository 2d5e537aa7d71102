/*
 * Declares a runtime-retained qualifier that separates injection bindings of the same type.
 */
package com.eltatra.android.utils.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface UseActivityContext {
}
