// Stand-in for the JPush push SDK (cn.jpush.android.api): the real SDK registers with and talks to
// its maker's push servers, which no run here may use. Holds only what the app calls.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Receives the outcome of an alias/tags change; code 0 means it was accepted.
 */
public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
