/*
 * A web-page fragment that hides the inherited title bar and drives its own secondary back button
 * from the page state. After each meta description callback the button is shown only while the web
 * view has history and the current URL does not contain the configured jump URL. Tapping the
 * button calls onTurnBack.
 */
package bczp.activity.ui.discovery.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import bczp.activity.R;
import bczp.activity.widget.web.app.AppShareWebViewFragment;

import cn.cytaria.framework.base.AppTurnBackHelper;

public class WorryFragment extends AppShareWebViewFragment {


    public static WorryFragment newInstance(Bundle bundle) {
        WorryFragment worryFragment = new WorryFragment();
        worryFragment.setArguments(bundle);
        return worryFragment;
    }

    @Override
    protected void initTitleBar(View root) {
        super.initTitleBar(root);
        mRvActivityTitle.setVisibility(View.GONE);
    }


    @Override
    protected void initView() {
        super.initView();
        $(R.id.iv_activity_left_back2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorryFragment.this.onTurnBack();
                AppTurnBackHelper.BackPress backPress = AppTurnBackHelper.BackPress.CLOSE;
            }
        });
    }

    @Override
    public void webMetaDescriptionCallback(WebView webView) {
        super.webMetaDescriptionCallback(webView);
        // Example: after moving from the jump page to another page, canGoBack is true and the URL
        // no longer contains the jump URL, so the button shows. On any page whose URL contains the
        // jump URL it hides.
        if (mAppWebView.canGoBack() && !mAppWebView.getUrl().contains(mWebViewParams.getJumpUrl())) {
            $(R.id.iv_activity_left_back2).setVisibility(View.VISIBLE);
        } else {
            $(R.id.iv_activity_left_back2).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.worry_fragment;
    }


}
