/*
 * Search screen for tactics: it shows past keywords and server-provided hot keywords as tappable
 * tags, a hot tactics list and a search box. A keyword the user picks or types is saved to history
 * when non-empty and then handed back to the calling activity as the result, and the screen
 * closes. initLifeCycles subscribes to the view model's history, hot-keyword and hot-list data,
 * while getContentData and onResume trigger the loads that feed those subscriptions. Each keyword
 * selection ends in enterSearchResultListActivity, so the search itself runs in the caller, not
 * here.
 */
package bczp.activity.ui.home.tactics.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.dao.TactisHistoryKeyWordEntity;
import bczp.activity.ui.home.tactics.activity.TacticsTopActivity;
import bczp.activity.ui.home.tactics.adapter.TacticsHotItemAdapter;
import bczp.activity.ui.home.tactics.bean.TacticsItem;
import bczp.activity.ui.home.tactics.viewmodel.TacticsViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TacticsReSearchFragment extends BaseRvListNoRefreshAndMoreFragment<TacticsViewModel> {


    /**
     * Tag container for history keywords, rebuilt from scratch each time the history list changes.
     */
    @BindView(R.id.history_flowlayout)
    FlowLayout mHistoryFlowLayout;
    @BindView(R.id.hot_search_flowlayout)
    FlowLayout mHotSearchFlowLayout;
    @BindView(R.id.tv_search)
    EditText mEditSearch;
    @BindView(R.id.iv_search_delete)
    ImageView mIvSearchDelete;
    @BindView(R.id.ll_action_clear_search_content)
    ImageView mLLActionClearSearchContent;
    @BindView(R.id.ll_jump_tactic_hot)
    LinearLayout mLLJumpTactisHot;
    @BindView(R.id.ll_action_cancel)
    TextView mLLActionCancel;
    @BindView(R.id.ll_hot_search_keyword)
    LinearLayout mLLHotSearchKeyWord;

    /**
     * Initial text for the search box, read from the "keyword" argument.
     */
    String keyWord;

    /**
     * The bundle becomes the fragment arguments; initArguments reads its "keyword" entry, so
     * callers put the pre-filled search text there.
     */
    public static TacticsReSearchFragment newInstance(Bundle bundle) {
        TacticsReSearchFragment fragment = new TacticsReSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adapter for the hot tactics list, filled by the hot-list observer in initLifeCycles.
     */
    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new TacticsHotItemAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads history on every resume, so keywords added while another screen was in front
        // show up when the user returns.
        mViewModel.getTactisHistoryKeyWordList();
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // A bundle without "keyword" yields null here, and TextView treats null text as empty, so
        // the box starts blank.
        keyWord = arguments.getString("keyword");
        mEditSearch.setText(keyWord);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tactics_search_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observers are tied to this fragment's lifecycle, so LiveData delivers only while it is
        // started and drops them when it is destroyed.
        mViewModel.getTactisHistoryKeyWordEntityLiveData().observe(this, new Observer<List<TactisHistoryKeyWordEntity>>() {
            @Override
            public void onChanged(List<TactisHistoryKeyWordEntity> phoneSearchKeywordEntities) {
                // Clearing first keeps tags in step with the list; without it each delivery would
                // append another copy of every keyword.
                mHistoryFlowLayout.removeAllViews();
                for (TactisHistoryKeyWordEntity phoneSearchKeywordEntity : phoneSearchKeywordEntities) {
                    mHistoryFlowLayout.addView(generateTagView(phoneSearchKeywordEntity.getKeyWord(), mHistoryFlowLayout));
                }
            }
        });

        mIvSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks the view model to clear stored history; the tags vanish only if the
                // view model then publishes the changed list to the observer above.
                mViewModel.removeAllTactisHistoryKeyWords();
            }
        });


        mViewModel.getHotTacticsItemLiveData().observe(this, new Observer<ArrayList<TacticsItem>>() {
            @Override
            public void onChanged(ArrayList<TacticsItem> cardPackItems) {
                // setNewData replaces the whole list rather than appending to it.
                mBaseAdapter.setNewData(cardPackItems);
            }
        });

        mViewModel.getHotTacticsSearchKeyWordsLiveData().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> strings) {
                // Same clear-then-fill pattern as the history tags, so repeated deliveries do not
                // duplicate chips.
                mHotSearchFlowLayout.removeAllViews();
                for (String s : strings) {
                    mHotSearchFlowLayout.addView(generateTagView(s, mHotSearchFlowLayout));
                }
            }
        });
    }

    @Override
    protected void getContentData() {
        // Hot keywords and the hot list are requested when content loads, while history is loaded
        // in onResume instead; the hot list request passes a fixed argument as given.
        super.getContentData();
        // 热门搜索关键字
        mViewModel.getHotTacticsSearchKeyWords();
        // 热门列表
        mViewModel.getHotTactis("6");
    }

    /**
     * Builds one tag from the keyword item layout; parent only supplies layout params because
     * attachToRoot is false, so the caller must add the view itself, as both observers do.
     */
    protected View generateTagView(final String keyWord, final FlowLayout parent) {
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.search_keyword_list_history_item, parent, false);
        tv.setText(keyWord);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tapped tag, history or hot, is recorded in history again before being
                // returned; whether a repeated keyword is stored twice depends on the view model.
                mViewModel.addTactisHistoryKeyWord(keyWord);
                enterSearchResultListActivity(keyWord);
            }
        });
        return tv;
    }

    @Override
    protected void initView() {
        super.initView();
        mLLHotSearchKeyWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mLLJumpTactisHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the search flow for TacticsTopActivity; no result is set here.
                TacticsTopActivity.show(getActivity());
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or an Enter key event; event is null
                // when the callback comes from an editor action rather than a key, hence the null
                // check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // Empty text is not stored in history, but it is still returned below, so
                    // submitting an empty box closes the screen with an empty keyword.
                    if (!AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                        mViewModel.addTactisHistoryKeyWord(mEditSearch.getText().toString());
                    }
                    enterSearchResultListActivity(mEditSearch.getText().toString());
                    // Returning true consumes the action so the keyboard's default handling does
                    // not also run.
                    return true;
                }
                return false;
            }
        });

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the box has text, e.g. typing "a" shows it and
                // deleting back to "" hides it.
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
                // Emptying the text fires onTextChanged above, which then hides this same button.
                mEditSearch.setText("");
            }
        });

        mLLActionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setting a result leaves the caller with RESULT_CANCELED
                // instead of a keyword.
                getActivity().finish();
            }
        });
    }

    /**
     * Returns the keyword under "keyword" with Activity.RESULT_OK and closes the
     * host activity. The caller runs the actual search.
     */
    public void enterSearchResultListActivity(String keyWord) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyWord);
        intent.putExtras(bundle);
        // The result must be set before finish() so that it is delivered to the caller along with
        // the closing activity.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
