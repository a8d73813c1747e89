// Stand-in for types of the Gson copy shaded into the JPush SDK (com.google.gson.jpush, obfuscated
// names): no package registry here serves that SDK. Declarations only, so that the two fragment
// files in src/main/java compile; nothing here does any work.
package com.google.gson.jpush.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface c {

    String a();

    String[] b();
}
