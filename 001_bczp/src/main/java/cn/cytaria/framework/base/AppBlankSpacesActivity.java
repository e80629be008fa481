/*
 * Edits one text value described by an AppBlankSpaces taken from the intent extras and returns the
 * text to the launcher through setResult. show() stores the bean under its canonical class name
 * and starts the screen for a result; initArguments reads the bean back, then initData fills the
 * label, prefilled text, input type, length filter, hint and required marker from it. The value is
 * returned either by tapping the top-right title or by the keyboard's Done action; both paths
 * reject an empty value with a toast when the field is required. The keyboard is shown on each
 * resume and hidden on finish.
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
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

/**
 * 编辑框词汇
 */

public class AppBlankSpacesActivity extends BaseActivity {

     /**
      * Result key for the edited text, which the caller reads from the returned intent in
      * onActivityResult.
      */
     public static final String ARGUMENT_STRING_BLANK_SPACES_VALUE = "blank_spaces_value";

     /**
      * Request key is the canonical class name, "cn.cytaria.framework.base.AppBlankSpaces".
      * AppBlankSpacesCommentActivity uses the same key.
      */
     public static final String ARGUMENT_CLASS_APP_BLANK_SPACES = AppBlankSpaces.class.getCanonicalName();

     private ImageView mIvActivityLeftBack;

     private TextView mTvRightTitle;
     private TextView mTvBlankSpacesName;
     private EditText mEditBlanckSpacesValue;
     private ImageView mIvBlankSpacesValueRequire;

     /**
      * Read by initData and by both submit listeners, so the launch bundle must carry it under
      * ARGUMENT_CLASS_APP_BLANK_SPACES.
      */
     private AppBlankSpaces mAppBlankSpaces;


     /**
      * code is the request code the fragment gets back in onActivityResult; no window transition
      * is overridden here.
      */
     public static void show(Fragment fragment, int code, AppBlankSpaces appBlankSpaces) {

          Intent intent = new Intent(fragment.getContext(), AppBlankSpacesActivity.class);

          Bundle bundle = new Bundle();
          bundle.putSerializable(ARGUMENT_CLASS_APP_BLANK_SPACES, appBlankSpaces);
          intent.putExtras(bundle);

          fragment.startActivityForResult(intent, code);
     }

     public static void show(Activity activity, int code, AppBlankSpaces appBlankSpaces) {

          Intent intent = new Intent(activity, AppBlankSpacesActivity.class);

          Bundle bundle = new Bundle();
          bundle.putSerializable(ARGUMENT_CLASS_APP_BLANK_SPACES, appBlankSpaces);
          intent.putExtras(bundle);

          activity.startActivityForResult(intent, code);
     }

     @Override
     protected StatusBarStyle initStatusBar() {
          return StatusBarStyle.TRANSPARENTDARK;
     }

     @Override
     protected int getLayoutId() {
          return R.layout.app_blank_spaces_activity;
     }

     @Override
     protected void initTitle() {

     }

     @Override
     protected void initView() {

          mIvActivityLeftBack = (ImageView) findViewById(R.id.iv_activity_left_back);
          mTvRightTitle = (TextView) findViewById(R.id.tv_right_title);
          mTvBlankSpacesName = (TextView) findViewById(R.id.tv_blank_spaces_name);
          mEditBlanckSpacesValue = (EditText) findViewById(R.id.edit_blank_spaces_value);
          mIvBlankSpacesValueRequire = (ImageView) findViewById(R.id.iv_blank_space_require);

          mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    // The back arrow closes without setResult, so the caller gets RESULT_CANCELED
                    // and no value.
                    finish();
               }
          });

          // 右上角点击事件
          mTvRightTitle.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    // The required check runs before the keyboard is hidden and the result set, so
                    // an empty required value keeps the screen open with a toast naming the field.
                    if (mAppBlankSpaces.getBlankSpacesRequire() && AppTextHelper.isEmpty(mEditBlanckSpacesValue.getText().toString())) {
                         AppToastHelper.error(String.format("%s不能为空", mAppBlankSpaces.getBlankSpacesName()));
                         return;
                    }
                    AppSystemHelper.hideSoftKeyboard(AppBlankSpacesActivity.this, mEditBlanckSpacesValue);

                    // 返回成功
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString(ARGUMENT_STRING_BLANK_SPACES_VALUE, mEditBlanckSpacesValue.getText().toString());
                    intent.putExtras(bundle);
                    // RESULT_OK carries the raw text, which can be empty when the field is
                    // optional.
                    setResult(RESULT_OK, intent);

                    finish();
               }
          });

          // 软键盘回车事件
          mEditBlanckSpacesValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
               @Override
               public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The empty check runs for every editor action, not only Done; returning true
                    // consumes the action and the screen stays open.
                    if (mAppBlankSpaces.getBlankSpacesRequire() && AppTextHelper.isEmpty(mEditBlanckSpacesValue.getText().toString())) {
                         AppToastHelper.error(String.format("%s不能为空", mAppBlankSpaces.getBlankSpacesName()));
                         return true;
                    } else {
                         // Only Done finishes with the value; other actions reach return false,
                         // which leaves them to the editor's default handling.
                         if (actionId == EditorInfo.IME_ACTION_DONE) {

                              Intent intent = new Intent();
                              Bundle bundle = new Bundle();
                              bundle.putString(ARGUMENT_STRING_BLANK_SPACES_VALUE, mEditBlanckSpacesValue.getText().toString());
                              intent.putExtras(bundle);
                              setResult(RESULT_OK, intent);
                              finish();
                         }
                    }
                    return false;
               }
          });

     }

     @Override
     protected void initArguments(Bundle bundle) {
          super.initArguments(bundle);

          mAppBlankSpaces = (AppBlankSpaces) bundle.getSerializable(ARGUMENT_CLASS_APP_BLANK_SPACES);
     }

     @Override
     protected void initData() {

          // The label reads 请输入 followed by the field name, e.g. the name 姓名 shows 请输入姓名.
          mTvBlankSpacesName.setText(String.format("请输入%s", mAppBlankSpaces.getBlankSpacesName()));
          if (!AppTextHelper.isEmpty(mAppBlankSpaces.getBlankSpacesValue())) {
               mEditBlanckSpacesValue.setText(mAppBlankSpaces.getBlankSpacesValue());
               // Puts the cursor after the prefilled text, e.g. a 5-character value places it at
               // index 5.
               mEditBlanckSpacesValue.setSelection(mAppBlankSpaces.getBlankSpacesValue().length());
          }
          // The type comes from the bean unchanged: TYPE_CLASS_TEXT unless the caller set another.
          mEditBlanckSpacesValue.setInputType(mAppBlankSpaces.getBlankSpacesType());

          // 设置输入框最大长度 默认长度是50
          if (mAppBlankSpaces.getLength() > 0) {
               // setFilters replaces any filters the editor already had with this one
               // LengthFilter, e.g. the default 50 stops input at 50 characters.
               InputFilter[] filters = {new InputFilter.LengthFilter(mAppBlankSpaces.getLength())};
               mEditBlanckSpacesValue.setFilters(filters);
          }

          // 提示内容
          if (!AppTextHelper.isEmpty(mAppBlankSpaces.getBlankSpaceHint())) {
               mEditBlanckSpacesValue.setHint(mAppBlankSpaces.getBlankSpaceHint());
          }

          // 是否必填
          if (mAppBlankSpaces.getBlankSpacesRequire()) {
               mIvBlankSpacesValueRequire.setVisibility(View.VISIBLE);
          } else {
               mIvBlankSpacesValueRequire.setVisibility(View.GONE);
          }
     }

     @Override
     protected void onResume() {
          super.onResume();
          // Runs on every resume, so coming back to this screen reopens the keyboard on the edit
          // field.
          AppSystemHelper.showSoftKeyboard(AppBlankSpacesActivity.this, mEditBlanckSpacesValue);
     }

     @Override
     public void finish() {
          super.finish();
          // Runs after super.finish() and covers every close path: the back arrow, the title tap
          // and Done.
          AppSystemHelper.hideSoftKeyboard(AppBlankSpacesActivity.this, mEditBlanckSpacesValue);
     }

}
