/*
 * Shows the circle message being forwarded, takes the user's accompanying text and sends a forward
 * request through CircleViewModel when the right title is tapped. The CircleMsg comes from the
 * fragment arguments, and its item type (0, 1 or 5) decides both which preview card initData fills
 * and which view model call the tap makes. When the view model's post-state live data emits true,
 * the hosting activity is finished with RESULT_OK. mMsgCircleItem is read by both initData and the
 * click handler, so the arguments must supply it.
 */
package bczp.activity.ui.circle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.circle.activity.CircleForwardActivity;
import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.viewmodel.CircleViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.RoundConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class CircleForwardFragment extends BaseViewModelFragment<CircleViewModel> {

  @BindView(R.id.ll_topic_msg)
  RoundConstraintLayout mLLTopicMsg;
  @BindView(R.id.ll_normal_msg)
  RoundConstraintLayout mLLNoramlMsg;
  @BindView(R.id.iv_normal_msg_user_face)
  ImageView           mIvNoramlMsgUserFace;
  @BindView(R.id.tv_topic_name)
  TextView            mTvTopicName;
  @BindView(R.id.tv_topic_content)
  TextView            mTvTopicContent;
  @BindView(R.id.tv_normal_msg_user_name)
  TextView            mTvNoramlMsgUserName;
  @BindView(R.id.tv_normal_msg_content)
  TextView            mTvNoramlMsgContent;
  @BindView(R.id.edit_blank_spaces_value)
  EditText            mEditBlanckSpacesValue;
  @BindView(R.id.edit_blank_spaces_value_count)
  TextView            mEditBlanckSpacesValueCount;

  /**
   * The message being forwarded; null if the arguments lack the key, in which case initData and
   * the send tap would throw NullPointerException.
   */
  private CircleMsg          mMsgCircleItem;

  /**
   * args should carry a Serializable CircleMsg under
   * CircleForwardActivity.ARGUMENT_CLASS_MSGCIRCLEITEM, which initArguments reads back.
   */
  public static CircleForwardFragment newInstance(Bundle args) {
    CircleForwardFragment fragment = new CircleForwardFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initTitleBar(View view) {
    super.initTitleBar(view);
    // The right title acts as the send button.
    mRightTitle.setText("转发");
    mRightTitle.setVisibility(View.VISIBLE);
    mRightTitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Empty text shows a toast and sends nothing, so no request is made without content.
        if (AppTextHelper.isEmpty(mEditBlanckSpacesValue.getText().toString())) {
          AppToastHelper.show("请输入要发布的消息内容");
          return;
        }
        // Type 0 forwards by the item's own id, type 1 also passes its ext message's id, and type
        // 5 passes only the ext message's id as a string; any other type makes the tap do nothing,
        // with no toast.
        switch (mMsgCircleItem.getItemType()) {
          case 0:
            mViewModel.forwardNormalMsg(mMsgCircleItem.getId(), mEditBlanckSpacesValue.getText().toString());
            break;
          case 1:
            mViewModel.forwardForwarNormalMsg(mMsgCircleItem.getId(), mMsgCircleItem.getExtMsg().getId(), mEditBlanckSpacesValue.getText().toString());
            break;
          case 5:
            mViewModel.forwardTopicMsg(String.valueOf(mMsgCircleItem.getExtMsg().getId()), mEditBlanckSpacesValue.getText().toString());
            break;
          default:
            break;
        }
      }
    });
  }

  @Override
  protected void initView() {
    super.initView();
    mEditBlanckSpacesValue.addTextChangedListener(new AppTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the current length against a fixed 200, for example typing "hello"
        // shows "5/200"; nothing here stops input beyond 200.
        mEditBlanckSpacesValueCount.setText(String.format("%s/200", mEditBlanckSpacesValue.getText().toString().length()));
      }
    });
  }

  @Override
  protected void initArguments(Bundle argumentsBundle) {
    super.initArguments(argumentsBundle);
    mMsgCircleItem = (CircleMsg) argumentsBundle.getSerializable(CircleForwardActivity.ARGUMENT_CLASS_MSGCIRCLEITEM);
  }

  @Override
  protected void initLifeCycles(Lifecycle lifecycle) {
    super.initLifeCycles(lifecycle);
    // The observer is tied to this fragment's lifecycle; only true closes the screen, and false
    // leaves it open so the user can retry.
    mViewModel.getCircleMsgPostStateMutableLiveData().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        if (aBoolean) {
          // An empty result intent is enough, since the caller only learns success from RESULT_OK.
          Intent upIntent = new Intent();
          getActivity().setResult(Activity.RESULT_OK, upIntent);
          getActivity().finish();
        }
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    // Type 0 previews the item itself in the normal card, type 1 previews its ext message in the
    // same card, and type 5 shows the topic card using the ext message's name and content; other
    // types leave both cards as the layout sets them.
    switch (mMsgCircleItem.getItemType()) {
      case 0:
        mLLTopicMsg.setVisibility(View.GONE);
        mLLNoramlMsg.setVisibility(View.VISIBLE);
        mTvNoramlMsgUserName.setText(mMsgCircleItem.getUserName());
        mTvNoramlMsgContent.setText(mMsgCircleItem.getMyContent());
        // Placeholder choice: a nonzero snType picks the enterprise logo, otherwise sex 2 keeps
        // the woman icon and any other sex picks the man icon; for example snType 0 and sex 1
        // gives ic_man.
        int pho = R.drawable.ic_woman;
        if (mMsgCircleItem.getSnType() != 0) {
          pho = R.drawable.ic_app_default_ent_logo;
        } else if (mMsgCircleItem.getSex() != 2) {
          pho = R.drawable.ic_man;
        }
        // The placeholder shows while the photo loads, and CircleCrop crops the loaded image to a
        // circle.
        GlideApp.with(getContext()).load(mMsgCircleItem.getUserPhoto())
            .placeholder(pho)
            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
            .into(mIvNoramlMsgUserFace);
        break;
      case 1:
        mLLTopicMsg.setVisibility(View.GONE);
        mLLNoramlMsg.setVisibility(View.VISIBLE);
        // Same placeholder rule as type 0, but applied to the ext message's fields, since that is
        // the card shown.
        int pho1 = R.drawable.ic_woman;
        if (mMsgCircleItem.getExtMsg().getSnType() != 0) {
          pho1 = R.drawable.ic_app_default_ent_logo;
        } else if (mMsgCircleItem.getExtMsg().getSex() != 2) {
          pho1 = R.drawable.ic_man;
        }
        GlideApp.with(getContext()).load(mMsgCircleItem.getExtMsg().getUserPhoto())
            .placeholder(pho1)
            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
            .into(mIvNoramlMsgUserFace);
        mTvNoramlMsgUserName.setText(mMsgCircleItem.getExtMsg().getUserName());
        mTvNoramlMsgContent.setText(mMsgCircleItem.getExtMsg().getMyContent());

        break;
      case 5:
        mLLTopicMsg.setVisibility(View.VISIBLE);
        mLLNoramlMsg.setVisibility(View.GONE);
        mTvTopicName.setText(mMsgCircleItem.getExtMsg().getUserName());
        mTvTopicContent.setText(mMsgCircleItem.getExtMsg().getMyContent());
        break;
      default:
        break;
    }
  }

  @Override
  protected int getContentLayoutId() {
    // The inflated layout must contain every id bound by the matching view binding.
    return R.layout.circle_forward_fragment;
  }

}
