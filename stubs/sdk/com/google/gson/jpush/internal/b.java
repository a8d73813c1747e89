// Stand-in for types of the Gson copy shaded into the JPush SDK (com.google.gson.jpush, obfuscated
// names): no package registry here serves that SDK. Declarations only, so that the two fragment
// files in src/main/java compile; nothing here does any work.
package com.google.gson.jpush.internal;

import java.lang.reflect.Type;

public final class b {

    public static Type a(Type context, Class<?> contextRawType, Type toResolve) {
        throw new UnsupportedOperationException();
    }
}
