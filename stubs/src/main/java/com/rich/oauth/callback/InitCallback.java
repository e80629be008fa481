// Stand-in for the one-click login SDK's init callback (com.rich.oauth.callback.InitCallback),
// which no registry serves.
package com.rich.oauth.callback;

public interface InitCallback {

    void onInitSuccess();

    void onInitFailure(String message);
}
