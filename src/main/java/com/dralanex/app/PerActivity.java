/*
 * Custom scope; bindings marked with it are cached per component sharing it.
 */
package com.dralanex.app;

import javax.inject.Scope;

@Scope
public @interface PerActivity {
}
