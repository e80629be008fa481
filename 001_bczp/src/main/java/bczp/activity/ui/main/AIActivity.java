/*
 * Full-screen waiting screen for an AI analysis. It reads the request params from its extras and
 * hands them to the view model at once, and it plays a looping GIF meanwhile. When the view
 * model's AI content live data emits, it puts that AIAnalysisHistory into the result under
 * AIAnalysisActivity's history key, sets RESULT_OK and finishes. Callers start it through show
 * from a fragment, so the result comes back to that fragment's onActivityResult with the given
 * request code.
 */
package bczp.activity.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseViewModelActivity;

public class AIActivity extends BaseViewModelActivity<ResumeManageViewModel> {

    /**
     * Bundle key for the params, the canonical class name of AIRequestParams; show writes it and
     * initArguments reads it.
     */
    public static final String ARGUMENT_CLASS_AIREQUESTPARAMS = AIRequestParams.class.getCanonicalName();
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;

    private AIRequestParams mAIRequestParams;

    public static void show(Fragment fragment, int requestCode, AIRequestParams requestParams) {
        Intent intent = new Intent(fragment.getContext(), AIActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_AIREQUESTPARAMS, requestParams);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        GlideApp.with(mActivity)
                .asGif()
                .load(R.drawable.ic_ai_animate)
                .into(mIvLoading);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The first value delivered ends the screen, because the handler returns the result and
        // calls finish.
        mViewModel.getAIContentLiveData().observe(this, new Observer<AIAnalysisHistory>() {
            @Override
            public void onChanged(AIAnalysisHistory bean) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable(AIAnalysisActivity.ARGUMENT_CLASS_AIANALYSISHISTORY, bean);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The params go straight to AIAnalysis, so the request starts as soon as the arguments are
        // read; a missing extra passes null on.
        mAIRequestParams = (AIRequestParams) bundle.getSerializable(ARGUMENT_CLASS_AIREQUESTPARAMS);
        mViewModel.AIAnalysis(mAIRequestParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ai_activity;
    }
}
