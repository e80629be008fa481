/*
 * Shows a comment-style input over a full-screen container and returns the typed text to the
 * launcher. show() puts the AppBlankSpaces bean into the extras under its canonical class name,
 * starts the screen for a result and turns off the window transition. initArguments reads the
 * bean, and initData uses only its name, as the edit hint. Tapping the container or pressing back
 * closes without a result, while the send action returns the text with RESULT_OK. A text watcher
 * switches send on or off with each edit, and the keyboard is shown on each resume and hidden on
 * finish.
 */
package cn.cytaria.framework.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;

/**
 * 输入框词汇评论类型页面
 */
public class AppBlankSpacesCommentActivity extends BaseActivity {

    /**
     * Same key string as AppBlankSpacesActivity's result key, so a caller can read either screen's
     * result with one key.
     */
    public static final String ARGUMENT_STRING_BLANK_SPACES_VALUE = "blank_spaces_value";

    public static final String ARGUMENT_CLASS_APP_BLANK_SPACES = AppBlankSpaces.class.getCanonicalName();

    private AppBlankSpaces mAppBlankSpaces;

    FrameLayout mContentView;
    EditText mEditComment;
    /**
     * Its enabled state is set by the text watcher in initData.
     */
    TextView mActionSend;

    public static void show(Fragment fragment, int code, AppBlankSpaces appBlankSpaces) {

        Intent intent = new Intent(fragment.getContext(), AppBlankSpacesCommentActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_APP_BLANK_SPACES, appBlankSpaces);
        intent.putExtras(bundle);

        fragment.startActivityForResult(intent, code);
        fragment.getActivity().overridePendingTransition(0, 0);
    }

    public static void show(Activity activity, int code, AppBlankSpaces appBlankSpaces) {

        Intent intent = new Intent(activity, AppBlankSpacesCommentActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_APP_BLANK_SPACES, appBlankSpaces);
        intent.putExtras(bundle);

        activity.startActivityForResult(intent, code);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_blank_spaces_comment_activity;
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULL;
    }

    @Override
    protected void initTitle() {
    }

    /**
     * Back goes straight to finish(), so it closes with no result and no transition, like a tap on
     * the container.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void initView() {
        mEditComment = (EditText) findViewById(R.id.edit_comment);
        mContentView = (FrameLayout) findViewById(R.id.content_view);
        mActionSend = (TextView) findViewById(R.id.ll_action_send);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

        mAppBlankSpaces = (AppBlankSpaces) bundle.getSerializable(ARGUMENT_CLASS_APP_BLANK_SPACES);
    }

    @Override
    protected void initData() {
        // A container tap closes without setResult, so the caller gets RESULT_CANCELED.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The field name serves as the hint; the bean's value, type, length and required settings
        // are not applied on this screen.
        mEditComment.setHint(mAppBlankSpaces.getBlankSpacesName());
        mEditComment.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the editor's full text on each change, e.g. deleting the last character
                // disables send and typing one enables it again.
                if (AppTextHelper.isEmpty(mEditComment.getText().toString())) {
                    mActionSend.setEnabled(false);
                } else {
                    mActionSend.setEnabled(true);
                }
            }
        });
        mActionSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // There is no required check here; a disabled view gets no clicks, so once the
                // watcher has run, empty text cannot be sent this way.
                bundle.putString(ARGUMENT_STRING_BLANK_SPACES_VALUE, mEditComment.getText().toString());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppSystemHelper.showSoftKeyboard(AppBlankSpacesCommentActivity.this, mEditComment);
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden and the exit transition cleared right after super.finish(), in
        // line with the zero-transition launch in show().
        AppSystemHelper.hideSoftKeyboard(AppBlankSpacesCommentActivity.this, mEditComment);
        overridePendingTransition(0,0);
    }


}
