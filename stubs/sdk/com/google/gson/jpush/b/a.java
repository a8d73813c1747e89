// Stand-in for types of the Gson copy shaded into the JPush SDK (com.google.gson.jpush, obfuscated
// names): no package registry here serves that SDK. Declarations only, so that the two fragment
// files in src/main/java compile; nothing here does any work.
package com.google.gson.jpush.b;

public class a {

    int i;

    public final Object f() {
        throw new UnsupportedOperationException();
    }

    public final int u() {
        throw new UnsupportedOperationException();
    }

    public final String q() {
        throw new UnsupportedOperationException();
    }

    static int access$5100(a reader) {
        throw new UnsupportedOperationException();
    }

    static int access$5200(a reader) {
        throw new UnsupportedOperationException();
    }
}
