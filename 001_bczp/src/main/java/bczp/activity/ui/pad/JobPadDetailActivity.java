/*
 * Opens the pad job detail screen and hosts JobPadDetailFragment inside BaseDetailActivity. Each
 * show overload packs a JobDetailRequestParams into the intent under JOB_PARAMS. The fragment
 * overload also carries a resume id and starts for a result. Activity results are passed on to the
 * sharing SDK.
 */
package bczp.activity.ui.pad;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.job.bean.JobDetailRequestParams;
import bczp.activity.ui.pad.fragment.JobPadDetailFragment;

import cn.cytaria.framework.base.BaseActivity;

import com.umeng.socialize.UMShareAPI;

/**
 * 内容摘要：职位详情 <br>
 */
public class JobPadDetailActivity extends BaseDetailActivity {
  /*- 职位参数 -*/
  public static final String ARGUMENT_CLASS_JOB_PARAMS = "JOB_PARAMS";
  /**
   * Request code used by the fragment overload, so the calling fragment can match the result in
   * its own onActivityResult.
   */
  public static final int ARGUMENT_REQUEST_CODE_APPLY_JOB = 101;

  /**
   * 打开
   *
   * @param context
   * @param params
   */
  public static void show(Context context, JobDetailRequestParams params) {
    Intent intent = new Intent(context, JobPadDetailActivity.class);
    intent.putExtra(ARGUMENT_CLASS_JOB_PARAMS, params);
    context.startActivity(intent);
  }

  /**
   * 打开
   *
   * @param context
   * @param jobSn
   */
  public static void show(Context context, String jobSn) {
    JobDetailRequestParams params = new JobDetailRequestParams(jobSn);
    show(context, params);
  }

  /**
   * Unlike the other overloads, this one starts from the fragment so the result returns to it, and
   * it sets mResumeId on the params.
   */
  public static void show(Fragment fragment, String jobSn, String resumnId) {
    JobDetailRequestParams params = new JobDetailRequestParams(jobSn);
    params.mResumeId = resumnId;
    Intent intent = new Intent(fragment.getContext(), JobPadDetailActivity.class);
    intent.putExtra(ARGUMENT_CLASS_JOB_PARAMS, params);
    fragment.startActivityForResult(intent, ARGUMENT_REQUEST_CODE_APPLY_JOB);
  }

  @Override
  protected BaseActivity.StatusBarStyle initStatusBar() {
    return BaseActivity.StatusBarStyle.FULLDARK;
  }

  @Override
  public Fragment getFragment() {
    // Builds the content fragment from mBundle, handed over as is.
    return JobPadDetailFragment.newInstance(mBundle);
  }

  @Override
  protected void onResume() {
    super.onResume();

  }

  //分享回调
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes every result to UMShareAPI after the base handling, so share flows started from this
    // screen get their callback.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }
}
