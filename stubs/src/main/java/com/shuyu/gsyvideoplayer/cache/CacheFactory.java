// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves:
// the video cache. This player streams through VideoView and keeps no copies, so there is
// never anything to clear.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;

public final class CacheFactory {

    private static final ICacheManager NO_CACHE = new ICacheManager() {
        @Override
        public void clearCache(Context context, File cachePath, String url) {
        }
    };

    private CacheFactory() {
    }

    public static ICacheManager getCacheManager() {
        return NO_CACHE;
    }
}
