// Stand-in for the one-click login SDK's pre-login callback
// (com.rich.oauth.callback.PreLoginCallback), which no registry serves.
package com.rich.oauth.callback;

public interface PreLoginCallback {

    void onPreLoginSuccess();

    void onPreLoginFailure(String message);
}
