/*
 * Shows a full-screen editor for one text value and hands the edited text back to the caller as an
 * activity result. Callers start it through one of the show overloads, which put a serializable
 * AppBlankSpacesLarge into the extras. BaseActivity.onCreate runs initView, then initArguments,
 * then initData. The listeners are therefore wired before the config field is set, but they read
 * it only when the user acts. initData fills in the label, hint, initial text, length cap and
 * counters. Confirming with the title button or the keyboard's done action checks whether the
 * value is required, then returns the text with RESULT_OK.
 */
package cn.cytaria.framework.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

public class AppBlankSpacesLargeActivity extends BaseActivity {
    /**
     * Bundle key for the config object. It is the canonical class name of AppBlankSpacesLarge, and
     * both show and initArguments use it, so the two sides always agree.
     */
    public static final String ARGUMENT_CLASS_APP_BLANK_SPACES_LARGE = AppBlankSpacesLarge.class.getCanonicalName();
    /**
     * Key under which the edited text is put into the result Intent. The caller reads it in
     * onActivityResult when the result is RESULT_OK.
     */
    public static final String ARGUMENT_STRING_BLANK_SPACES_LARGE_VALUE = "blank_spaces_large_value";
    private ImageView mIvActivityLeftBack;
    private TextView mTvRightTitle;
    private TextView mTvBlankSpacesName;
    private EditText mEditBlanckSpacesValue;
    private TextView mEditBlanckSpacesValueCount;
    private TextView mEditBlanckSpacesValueCountLimit;
    private AppBlankSpacesLarge mAppBlankSpacesLarge;

    /**
     * The result is delivered to this fragment's onActivityResult under requestCode, not to its
     * host activity's.
     */
    public static void show(Fragment fragment, int requestCode, AppBlankSpacesLarge appBlankLarge) {
        Intent intent = new Intent(fragment.getContext(), AppBlankSpacesLargeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_APP_BLANK_SPACES_LARGE, appBlankLarge);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void show(Activity activity, int requestCode, AppBlankSpacesLarge appBlankLarge) {
        Intent intent = new Intent(activity, AppBlankSpacesLargeActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_APP_BLANK_SPACES_LARGE, appBlankLarge);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        // BaseActivity.initWindow maps this style to a transparent tint plus dark status bar mode.
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_blank_spaces_large_activity;
    }

    /**
     * Left empty because the title bar views are looked up and wired in initView.
     */
    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mIvActivityLeftBack = findViewById(R.id.iv_activity_left_back);
        mTvRightTitle = findViewById(R.id.tv_right_title);
        mTvBlankSpacesName = findViewById(R.id.tv_blank_spaces_name);
        mEditBlanckSpacesValue = findViewById(R.id.edit_blank_spaces_value);
        mEditBlanckSpacesValueCount = findViewById(R.id.edit_blank_spaces_value_count);
        mEditBlanckSpacesValueCountLimit = findViewById(R.id.edit_blank_spaces_value_count_limit);

        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the default RESULT_CANCELED, so the caller
                // gets no value from the back arrow.
                finish();
            }
        });

        mTvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A required value with empty text shows a toast such as "名称不能为空" (the configured
                // name plus "cannot be empty") and keeps the screen open.
                if (mAppBlankSpacesLarge.getBlankSpacesRequire() &&
                        AppTextHelper.isEmpty(mEditBlanckSpacesValue.getText().toString())) {
                    AppToastHelper.show(String.format("%s不能为空", mAppBlankSpacesLarge.getBlankSpacesName()));
                    return;
                }
                // Hides the keyboard before the result is set and the screen closes.
                AppSystemHelper.hideSoftKeyboard(AppBlankSpacesLargeActivity.this, mEditBlanckSpacesValue);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(ARGUMENT_STRING_BLANK_SPACES_LARGE_VALUE, mEditBlanckSpacesValue.getText().toString());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mEditBlanckSpacesValue.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputes the live count on every change. It is shown beside the "/max" label
                // from initData, for example "12" next to "/200".
                mEditBlanckSpacesValueCount.setText(String.valueOf(mEditBlanckSpacesValue.getText().toString().length()));
            }
        });

        mEditBlanckSpacesValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // This required check runs for every editor action, not only done. Returning true
                // consumes the action, so the keyboard does not go on to its default handling.
                if (mAppBlankSpacesLarge.getBlankSpacesRequire() &&
                        AppTextHelper.isEmpty(mEditBlanckSpacesValue.getText().toString())) {
                    AppToastHelper.show(String.format("%s不能为空", mAppBlankSpacesLarge.getBlankSpacesName()));
                    return true;
                }
                // Only IME_ACTION_DONE commits and closes. Other actions fall through and return
                // false, which leaves them to the default handling.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString(ARGUMENT_STRING_BLANK_SPACES_LARGE_VALUE, mEditBlanckSpacesValue.getText().toString());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                return false;
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // BaseActivity calls this only when the launch Intent has extras. initData then reads the
        // field unconditionally, so launching without show leaves it null.
        mAppBlankSpacesLarge = (AppBlankSpacesLarge) bundle.getSerializable(ARGUMENT_CLASS_APP_BLANK_SPACES_LARGE);
    }

    @Override
    protected void initData() {
        mTvBlankSpacesName.setText(mAppBlankSpacesLarge.getBlankSpacesName());
        // A non-empty configured hint wins. Otherwise the hint becomes "请输入" followed by the name,
        // for example "请输入名称" ("please enter" plus the name).
        if (!AppTextHelper.isEmpty(mAppBlankSpacesLarge.getBlankSplacesHint())) {
            mEditBlanckSpacesValue.setHint(mAppBlankSpacesLarge.getBlankSplacesHint());
        } else {
            mEditBlanckSpacesValue.setHint(String.format("请输入%s", mAppBlankSpacesLarge.getBlankSpacesName()));
        }
        if (!AppTextHelper.isEmpty(mAppBlankSpacesLarge.getBlankSpacesValue())) {
            mEditBlanckSpacesValue.setText(mAppBlankSpacesLarge.getBlankSpacesValue());
            // setText runs before the LengthFilter is installed, so a preset value is not trimmed
            // here. The cursor is clamped instead: a 250-character value with a max of 200 puts it
            // at 200, and a 30-character value puts it at 30.
            mEditBlanckSpacesValue.setSelection(mAppBlankSpacesLarge.getBlankSpacesValue().length() > mAppBlankSpacesLarge.getBlankSpacesValueMaxCount() ? mAppBlankSpacesLarge.getBlankSpacesValueMaxCount() : mAppBlankSpacesLarge.getBlankSpacesValue().length());
        }
        // From here on, typing and pasting are capped at the configured maximum number of
        // characters.
        mEditBlanckSpacesValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mAppBlankSpacesLarge.getBlankSpacesValueMaxCount()) {
        }});
        // Seeds the counter, because the watcher registered in initView is the only other place
        // that updates it.
        mEditBlanckSpacesValueCount.setText(String.valueOf(mEditBlanckSpacesValue.getText().toString().length()));
        mEditBlanckSpacesValueCountLimit.setText("/" + String.valueOf(mAppBlankSpacesLarge.getBlankSpacesValueMaxCount()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the keyboard also reopens when the user returns from another
        // app.
        AppSystemHelper.showSoftKeyboard(this, mEditBlanckSpacesValue);
    }

    @Override
    public void finish() {
        super.finish();
        // Every path that closes the screen goes through finish, including the back arrow, so the
        // keyboard is always dismissed.
        AppSystemHelper.hideSoftKeyboard(this, mEditBlanckSpacesValue);
    }
}
