/*
 * Lets the user write and submit a question to one company. initArguments reads the company's sn,
 * name and logo and fills the header views, and initView wires a live character counter. The title
 * bar's right "提交" button checks for empty text and sends the question through the view model.
 * When the post LiveData emits, a confirmation dialog that cannot be cancelled is shown; its
 * button sets RESULT_OK and finishes the host activity.
 */
package bczp.activity.ui.personal.question.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.question.viewmodel.EntQuestionViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.bumptech.glide.Glide;

public class EntQuestionPostFragment extends BaseViewModelFragment<EntQuestionViewModel> {

    private String mEntSn;
    private String mEntName;
    private String mEntLogo;
    /**
     * These four fields are assigned by EntQuestionPostFragment_ViewBinding and set back to null
     * when it unbinds.
     */
    @BindView(R.id.tv_ent_question_word)
    TextView mTvEntQuestionWord;
    @BindView(R.id.et_ent_question_content)
    TextView mEtEntQuestionContent;
    @BindView(R.id.iv_ent_question_ent_logo)
    ImageView mIvEntQuestionEntLogo;
    @BindView(R.id.tv_ent_question_name)
    TextView mTvEntQuestionName;

    public static EntQuestionPostFragment newInstance(Bundle bundle) {
        EntQuestionPostFragment fragment = new EntQuestionPostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mEtEntQuestionContent.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter reports the current length over 100, so 37 typed characters show
                // "37/100".
                int wordCount = s.length();
                mTvEntQuestionWord.setText(wordCount + "/100");
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mEntSn = bundle.getString("ent_sn");
        mEntName = bundle.getString("ent_name");
        mEntLogo = bundle.getString("ent_logo");
        // This uses the bound logo and name views, so it relies on binding having happened before
        // the base class calls initArguments.
        Glide.with(getActivity()).load(mEntLogo).placeholder(R.drawable.ic_app_default_ent_logo).into(mIvEntQuestionEntLogo);
        mTvEntQuestionName.setText(mEntName);
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);
        // mRightTitle comes from the base fragment, and here it becomes the submit button.
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("提交");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postEntQuestion();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Any emission counts as success, since the emitted object is ignored.
        mViewModel.getPostEntQuestionLveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                final AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity())
                        .content("提交成功，请等待审核")
                        .showAnim(new Swing())
                        .btnNum(1)
                        .btnText("确定");
                // The dialog cannot be dismissed by back or an outside touch, so the only way out
                // is the button, which sets the result and closes the screen.
                appBaseConfirmDialog.setCancelable(false);
                appBaseConfirmDialog.setCanceledOnTouchOutside(false);
                appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        appBaseConfirmDialog.dismiss();
                        // RESULT_OK lets the screen that started this one with
                        // REQUEST_CODE_POST_ENT_QUESTION tell that a question was posted.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                });
                appBaseConfirmDialog.show();
            }
        });
    }

    private void postEntQuestion() {
        String content = mEtEntQuestionContent.getText().toString();
        // Empty input shows a toast and returns, so the view model is not called.
        if (AppTextHelper.isEmpty(content)) {
            AppToastHelper.show("请输入你要咨询的问题");
            return;
        }
        // The text is sent exactly as typed, with no trimming or length cut applied here.
        mViewModel.postEntQuestion(mEntSn, content);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.personal_ent_question_post_activity;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }
}
