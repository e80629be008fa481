/*
 * A no-op View.OnClickListener whose onClick ignores every click it receives.
 */
package cn.cytaria.framework.base.listener;

import android.view.View;

public class AppOnClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
