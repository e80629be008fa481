/*
 * Search screen for school job fairs: a keyword field, a two-tab drop-down menu of area and time
 * filters, and a result list fragment. All of them share one RequestSchoolJobFairs object. The
 * search field writes the keyword and each filter view holder writes its own selection, and every
 * change ends by calling onRefresh on the fragment. getRequestParams exposes that same object to
 * other code. initView must create the request object before the view holders and listeners that
 * capture it.
 */
package bczp.activity.ui.search.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.base.BaseTitleActivity;
import bczp.activity.ui.search.bean.RequestSchoolJobFairs;
import bczp.activity.ui.search.fragment.SearchSchoolJobFairFragment;
import bczp.activity.ui.search.viewholder.SchoolJobFairAreaViewHolder;
import bczp.activity.ui.search.viewholder.SchoolJobFairTimeViewHolder;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.view.DropDownMenu;

import java.util.ArrayList;
import java.util.List;

public class SearchSchoolJobFairActivity extends BaseTitleActivity {
  @BindView(R.id.dropdown_menu)
  DropDownMenu mDropDownMenu;
  public static void show(Context context) {
    Intent intent = new Intent(context, SearchSchoolJobFairActivity.class);
    context.startActivity(intent);
  }

  /**
   * Headers and popup views are added in pairs, area first and then time, so index i of each list
   * describes the same tab.
   */
  List<String> mHeaders = new ArrayList<>();
  List<View> mPopupViews = new ArrayList<>();
  @BindView(R.id.tv_left_back)
  TextView mTvLeftBack;
  @BindView(R.id.search_et)
  TextView mEditSearch;
  @BindView(R.id.ll_action_clear_search_content)
  ImageView mLLActionClearSearchContent;
  RequestSchoolJobFairs mRequestSchoolJobFairs;
  private SearchSchoolJobFairFragment mSearchSchoolJobFairFragment;


  @Override
  public AppTurnBackHelper.BackPress onTurnBack() {
    // Back first collapses an open filter menu and returns CANCEL so the screen stays. Only a back
    // press with the menu closed returns CLOSE.
    if (mDropDownMenu.isShowing()) {
      mDropDownMenu.closeMenu();
      return AppTurnBackHelper.BackPress.CANCEL;
    }
    return AppTurnBackHelper.BackPress.CLOSE;
  }

  @Override
  protected void initTitle() {
    mTvLeftBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Routing the click through onBackPressed gives the arrow the same handling as the system
        // back key, including closing an open menu first.
        onBackPressed();
      }
    });
  }

  public RequestSchoolJobFairs getRequestParams(){
    return mRequestSchoolJobFairs;
  }

  @Override
  protected void initView() {
    mRequestSchoolJobFairs = new RequestSchoolJobFairs();
    mSearchSchoolJobFairFragment = SearchSchoolJobFairFragment.newInstance();
    mEditSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping the search field closes any open filter menu so it does not cover the field
        // while typing.
        mDropDownMenu.closeMenu();
      }
    });
    mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // On the keyboard's search action, the current text becomes the keyword even when it is
        // empty, then the list reloads and the soft keyboard is hidden.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          mRequestSchoolJobFairs.setKeyword(mEditSearch.getText().toString());
          mSearchSchoolJobFairFragment.onRefresh();
          AppSystemHelper.hideSoftKeyboard(mActivity);
          return false;
        }

        return true;
      }
    });
    mEditSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {


      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is shown only while the field holds text. For example, typing one
        // character shows it and deleting that character hides it again.
        if (AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
          mLLActionClearSearchContent.setVisibility(View.GONE);
        } else {
          mLLActionClearSearchContent.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    mLLActionClearSearchContent.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Emptying the field also fires onTextChanged, which hides this clear button. The keyword
        // is reset separately because the watcher never touches the request.
        mEditSearch.setText("");
        mRequestSchoolJobFairs.setKeyword("");
        mSearchSchoolJobFairFragment.onRefresh();
      }
    });
    mHeaders.add("地区选择");
    SchoolJobFairAreaViewHolder schoolJobFairAreaViewHolder = new SchoolJobFairAreaViewHolder(this);
    schoolJobFairAreaViewHolder.setRequestParams(mRequestSchoolJobFairs);
    schoolJobFairAreaViewHolder.setSelectedListener(new SchoolJobFairAreaViewHolder.OnSelectedListener() {
      @Override
      public void onSelected() {
        // After an area is picked, the tab label changes to the chosen city name, the list reloads
        // with the updated request and the menu closes.
        mDropDownMenu.setTabText(mRequestSchoolJobFairs.getCityName());
        mSearchSchoolJobFairFragment.onRefresh();
        mDropDownMenu.closeMenu();

      }
    });
    mPopupViews.add(schoolJobFairAreaViewHolder.getView());
    mHeaders.add("未过期");
    SchoolJobFairTimeViewHolder schoolJobFairTimeViewHolder = new SchoolJobFairTimeViewHolder(this);
    schoolJobFairTimeViewHolder.setRequestParams(mRequestSchoolJobFairs);
    schoolJobFairTimeViewHolder.setSelectedListener(new SchoolJobFairTimeViewHolder.OnSelectedListener() {
      @Override
      public void onSelected() {
        mDropDownMenu.setTabText(mRequestSchoolJobFairs.getUnexpiredString());
        mSearchSchoolJobFairFragment.onRefresh();
        mDropDownMenu.closeMenu();

      }
    });
    mPopupViews.add(schoolJobFairTimeViewHolder.getView());
    addFragment(R.id.ll_page_content, mSearchSchoolJobFairFragment);
    mDropDownMenu.setDropDownMenu(mHeaders, mPopupViews);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.search_school_jobfair_activity;
  }

  @Override
  protected void initData() {

  }
}
