// Stand-in for types of the Gson copy shaded into the JPush SDK (com.google.gson.jpush, obfuscated
// names): no package registry here serves that SDK. Declarations only, so that the two fragment
// files in src/main/java compile; nothing here does any work.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.a.a;
import com.google.gson.jpush.k;

import java.lang.reflect.Field;

final class r extends t {

    r(q factory, String name, boolean serialize, boolean deserialize, k gson, Field field, a<?> fieldType, boolean isPrimitive) {
        throw new UnsupportedOperationException();
    }
}
