/*
 * A dialog that shows another user's portrait and name above an edit field, and lets the caller
 * read back the text typed there. Callers set portrait, name and sex before showing it, because
 * setUiBeforShow reads those fields to load the circle-cropped image and fill the name. Each show
 * clears the field and forces the soft keyboard open, and dismiss closes the keyboard first.
 * getContentText only works after onCreateView has created the edit field.
 */
package bczp.activity.ui.circle.view;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.GlideApp;
import bczp.activity.R;

import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.widget.tip.dialog.BaseAlertDialog;

import com.bumptech.glide.request.RequestOptions;

public class AddFriendLabelEditDialog extends BaseAlertDialog<AddFriendLabelEditDialog> {
    public String mPortraitUrlStr;
    public String mNameStr;
    EditText mEditText;
    ImageView mPortrait;
    TextView mUserName;
    int mSex;

    public AddFriendLabelEditDialog(Context context) {
        super(context);
        mIsEditMode = true;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.homepage_dialog_add_friend, null);

        mEditText = (EditText) inflate.findViewById(R.id.et_content);
        mPortrait = inflate.findViewById(R.id.iv_portrait);
        mUserName = inflate.findViewById(R.id.tv_user_name);
        // Fills the base class's button fields with this layout's cancel and confirm views.
        mTvBtnLeft = (TextView) inflate.findViewById(R.id.tv_cancel);
        mTvBtnRight = (TextView) inflate.findViewById(R.id.tv_confirm);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();

        // sex 2 is female
        int defaultImgResId = mSex == 2 ? R.drawable.ic_app_default_female_face : R.drawable.ic_app_default_male_face;
        GlideApp.with(mContext).load(mPortraitUrlStr).placeholder(defaultImgResId).apply(RequestOptions.circleCropTransform()).into(mPortrait);
        mUserName.setText(mNameStr);
    }

    public String getContentText() {
        return mEditText.getText().toString();
    }

    public void portrait(String portraitStr) {
        mPortraitUrlStr = portraitStr;
    }

    public void name(String nameStr) {
        mNameStr = nameStr;
    }

    public void sex(int sex) {
        mSex = sex;
    }


    @Override
    public void show() {
        super.show();
        // Cleared on each show so that text typed the last time the dialog was open does not carry
        // over.
        mEditText.setText("");
        // Keeps only the adjust bits of the current mode and replaces any state bits, so a resize
        // or pan setting stays while the keyboard is forced visible.
        int adjust = getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST;
        getWindow().setSoftInputMode(adjust | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void dismiss() {
        // Done before super.dismiss, while the edit field is still on screen to release the
        // keyboard from.
        AppSystemHelper.hideSoftKeyboard(mContext, mEditText);
        super.dismiss();
    }
}
