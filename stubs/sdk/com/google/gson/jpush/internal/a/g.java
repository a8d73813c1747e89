// Stand-in for types of the Gson copy shaded into the JPush SDK (com.google.gson.jpush, obfuscated
// names): no package registry here serves that SDK. Declarations only, so that the two fragment
// files in src/main/java compile; nothing here does any work.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.a.a;
import com.google.gson.jpush.al;
import com.google.gson.jpush.internal.f;
import com.google.gson.jpush.k;

final class g {

    static al<?> a(f constructorConstructor, k gson, a<?> type, com.google.gson.jpush.annotations.b annotation) {
        throw new UnsupportedOperationException();
    }
}
