/*
 * Suggestion list for school or profession keywords, launched for a result from a Fragment or an
 * Activity with the current keyword in the bundle under ARGUMENT_STRING_SERARCH_KEYWORD.
 * getFragment passes that bundle, through mBundle, to SearchReSchoolProfessionKeyWordListFragment,
 * which this activity hosts.
 */
package bczp.activity.ui.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.search.fragment.SearchReSchoolProfessionKeyWordListFragment;

import cn.cytaria.framework.base.BaseActivity;

public class SearchReSchoolProfessionalKeyWordListActivity extends BaseDetailActivity {
  /**
   * Its value equals the key used by SearchReKeyWordListActivity, but the two are separate
   * constants that must stay in step with their own fragments.
   */
  public static final String ARGUMENT_STRING_SERARCH_KEYWORD = "search_keyword";

  public static void show(Fragment fragment, int requestCode, String keyword) {
    Bundle bundle = new Bundle();
    bundle.putString(ARGUMENT_STRING_SERARCH_KEYWORD, keyword);
    Intent intent = new Intent(fragment.getContext(), SearchReSchoolProfessionalKeyWordListActivity.class);
    intent.putExtras(bundle);
    fragment.startActivityForResult(intent, requestCode);
    fragment.getActivity().overridePendingTransition(0, 0);
  }


  public static void show(Activity activity, int requestCode, String keyword) {
    Bundle bundle = new Bundle();
    bundle.putString(ARGUMENT_STRING_SERARCH_KEYWORD, keyword);
    Intent intent = new Intent(activity, SearchReSchoolProfessionalKeyWordListActivity.class);
    intent.putExtras(bundle);
    activity.startActivityForResult(intent, requestCode);
    activity.overridePendingTransition(0, 0);
  }

  @Override
  protected BaseActivity.StatusBarStyle initStatusBar() {
    return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
  }

  @Override
  public Fragment getFragment() {
    return SearchReSchoolProfessionKeyWordListFragment.newInstance(mBundle);
  }

  @Override
  public void finish() {
    super.finish();
    // Disables the exit animation to match the zero transition used when the screen was opened, so
    // the list vanishes and the caller reappears instantly.
    overridePendingTransition(0, 0);
  }

}
