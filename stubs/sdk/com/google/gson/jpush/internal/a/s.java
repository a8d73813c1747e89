// Stand-in for types of the Gson copy shaded into the JPush SDK (com.google.gson.jpush, obfuscated
// names): no package registry here serves that SDK. Declarations only, so that the two fragment
// files in src/main/java compile; nothing here does any work.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.al;
import com.google.gson.jpush.internal.ae;

import java.util.Map;

final class s<T> extends al<T> {

    s(ae<T> constructor, Map<String, t> boundFields, byte unused) {
        throw new UnsupportedOperationException();
    }
}
