// Stand-in for Alibaba Cloud VOD's video info (com.alibaba.sdk.android.vod.upload.model.VodInfo),
// which no registry serves: the title/tags of an uploaded video. The app sets none.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {

    public VodInfo() {
    }
}
