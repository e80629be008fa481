/*
 * Shows sample texts for one résumé section and lets the user cycle through them or copy the
 * current one. initArguments reads the section type and title. initData sets the title and asks
 * the view model for examples of that type, and the LiveData observer stores the returned list and
 * shows the next entry. changeResumeInfoExample moves mPosition around the list and is shared by
 * the observer and the change button. The copy button puts the shown text on the system clipboard.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.ResumeInfoExample;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

public class ResumeInfoExampleFragment extends BaseViewModelFragment<ResumeManageViewModel> {

  @BindView(R.id.edit_example)
  TextView mEditExample;

  @BindView(R.id.ll_change_resume_info_example)
  RoundFrameLayout mLLChangeResumeInfoExample;

  @BindView(R.id.ll_copy_resume_info_example)
  RoundTextView mLLCopyResumeInfoExample;

  @BindView(R.id.tv_change_resume_info_example)
  TextView mTvChangeResumeInfoExample;

  String mTitleString;
  String mTypeString;
  /**
   * -1 means nothing has been shown yet, so the first advance lands on index 0.
   */
  private int mPosition = -1;
  ArrayList<ResumeInfoExample> mResumeInfoExamples;

  public static ResumeInfoExampleFragment newInstance(Bundle bundle) {

    ResumeInfoExampleFragment resumeInfoExampleFragment = new  ResumeInfoExampleFragment();
    resumeInfoExampleFragment.setArguments(bundle);
    return resumeInfoExampleFragment;
  }

  @Override
  protected void initTitleBar(View view) {
    super.initTitleBar(view);
  }

  @Override
  protected int getTitleId() {
    return R.layout.app_base_title_white;
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.resume_info_evaluation_example_fragment;
  }


  @Override
  protected void initView() {
    super.initView();

    mLLChangeResumeInfoExample.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        changeResumeInfoExample();
      }
    });
    // The copy button is hidden when AppConfig.isYunNan() is true; its listener is still attached,
    // but a GONE view cannot be tapped.
    mLLCopyResumeInfoExample.setVisibility(AppConfig.isYunNan() ? View.GONE : View.VISIBLE);
    mLLCopyResumeInfoExample.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        final ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        // The listener is registered before setPrimaryClip so that it sees this change, and it
        // removes itself on its first callback, so each tap shows at most one success toast.
        cm.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
          @Override
          public void onPrimaryClipChanged() {

            cm.removePrimaryClipChangedListener(this);
            AppToastHelper.success("复制成功");
          }
        });

        // 将文本内容放到系统剪贴板里。
        ClipData clipData = ClipData.newPlainText("Label", mEditExample.getText().toString());
        cm.setPrimaryClip(clipData);

      }
    });
  }

  @Override
  protected void initLifeCycles(Lifecycle lifecycle) {
    super.initLifeCycles(lifecycle);

    mViewModel.getResumeInfoExamplesLiveData().observe(this, new Observer<ArrayList<ResumeInfoExample>>() {
      @Override
      public void onChanged(ArrayList<ResumeInfoExample> examples) {

        // A new list replaces the old one without resetting mPosition. changeResumeInfoExample
        // then advances from the old index and wraps to 0 if that index is at or past the new
        // list's end.
        mResumeInfoExamples = examples;
        changeResumeInfoExample();
      }
    });
  }

  @Override
  protected void initArguments(Bundle savedInstanceState) {
    super.initArguments(savedInstanceState);

    mTypeString = savedInstanceState.getString("type");
    mTitleString = savedInstanceState.getString("title");
  }

  @Override
  protected void initData() {
    super.initData();

    mTitle.setText(String.format("%s示例", mTitleString));
    mViewModel.getResumeInfoExample(mTypeString);
  }

  public void changeResumeInfoExample() {

    // When the list is empty, the text and the counter stay as they are.
    if (!AppCollectionHelper.isEmpty(mResumeInfoExamples)) {
      // Advances cyclically: with 3 examples mPosition goes -1→0→1→2→0, and the label shows
      // position+1 over size, e.g. (1/3) on the first display.
      if (mPosition >= mResumeInfoExamples.size() - 1) {
        mPosition = 0;
      } else {
        mPosition = mPosition + 1;
      }

      ResumeInfoExample example = mResumeInfoExamples.get(mPosition);
      mEditExample.setText(example.getProgContent());
      mTvChangeResumeInfoExample.setText(String.format("不满意，换一个(%s/%s)", mPosition + 1, mResumeInfoExamples.size()));
    }
  }
}
