// Stand-in for types of the Gson copy shaded into the JPush SDK (com.google.gson.jpush, obfuscated
// names): no package registry here serves that SDK. Declarations only, so that the two fragment
// files in src/main/java compile; nothing here does any work.
package com.google.gson.jpush.internal;

import java.lang.reflect.Field;

public final class s {

    public final boolean a(Class<?> clazz, boolean serialize) {
        throw new UnsupportedOperationException();
    }

    public final boolean a(Field field, boolean serialize) {
        throw new UnsupportedOperationException();
    }
}
