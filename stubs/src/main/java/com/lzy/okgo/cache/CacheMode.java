// Stand-in for OkGo's cache modes (com.lzy.okgo.cache.CacheMode), which no registry serves.
// NO_CACHE: always ask the server. IF_NONE_CACHE_REQUEST: answer from the cache while an entry is
// fresh, else ask the server and keep its answer (see request.base.Request).
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE,
    IF_NONE_CACHE_REQUEST
}
