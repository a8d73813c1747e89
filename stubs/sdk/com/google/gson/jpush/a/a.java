// Stand-in for types of the Gson copy shaded into the JPush SDK (com.google.gson.jpush, obfuscated
// names): no package registry here serves that SDK. Declarations only, so that the two fragment
// files in src/main/java compile; nothing here does any work.
package com.google.gson.jpush.a;

import java.lang.reflect.Type;

public class a<T> {

    public final Class<? super T> a() {
        throw new UnsupportedOperationException();
    }

    public final Type b() {
        throw new UnsupportedOperationException();
    }

    public static a<?> a(Type type) {
        throw new UnsupportedOperationException();
    }
}
