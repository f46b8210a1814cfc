// Stand-in for OkGo 3.x (com.lzy.okgo.cache.CacheMode): the two modes the app uses.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Always ask the server, store nothing. */
    NO_CACHE,
    /** Hand over the cached body first (if any), then ask the server and store its reply. */
    FIRST_CACHE_THEN_REQUEST
}
