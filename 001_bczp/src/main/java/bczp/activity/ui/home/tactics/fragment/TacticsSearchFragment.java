/*
 * Runs the search entry screen. It has a text box, tags for saved history keywords, tags for hot
 * keywords, and a fixed list of hot items with no refresh or load-more. History is reloaded in
 * every onResume, so keywords saved during a search show up on return. getContentData asks the
 * view model for the hot keywords and hot items. Observers in initLifeCycles rebuild the tag rows
 * and fill the list whenever the view model's data changes. Submitting the text box or tapping a
 * non-empty search tag first saves the keyword to history, then opens TacticsSearchResultActivity.
 * Tapping a hot item opens the video detail screen instead.
 */
package bczp.activity.ui.home.tactics.fragment;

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
import bczp.activity.ui.home.tactics.activity.TacticsSearchResultActivity;
import bczp.activity.ui.home.tactics.activity.TacticsTopActivity;
import bczp.activity.ui.home.tactics.adapter.TacticsHotItemAdapter;
import bczp.activity.ui.home.tactics.bean.TacticsItem;
import bczp.activity.ui.home.tactics.bean.TacticsRequest;
import bczp.activity.ui.home.tactics.viewmodel.TacticsViewModel;
import bczp.activity.ui.lesson.activity.LessonVideoDetailActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TacticsSearchFragment extends BaseRvListNoRefreshAndMoreFragment<TacticsViewModel> {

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

    /**
     * This code is passed to LessonVideoDetailActivity with each item tap.
     */
    private final int ARGUMENT_INT_REQUEST_CODE = 1;

    public static TacticsSearchFragment newInstance(){
        Bundle bundle = new Bundle();
        TacticsSearchFragment tacticsSearchFragment = new TacticsSearchFragment();
        tacticsSearchFragment.setArguments(bundle);
        return tacticsSearchFragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tactics_search_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // The hot banner only opens TacticsTopActivity and passes it no keyword.
        mLLJumpTactisHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TacticsTopActivity.show(getActivity());
            }
        });

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Either the IME search action or an Enter key counts as a submit. The keyEvent is
                // checked for null because IME actions can arrive without one.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Empty text still opens the result screen, but only non-empty text is saved
                    // to history first.
                    if (!AppTextHelper.isEmpty(mEditSearch.getText().toString())){
                        mViewModel.addTactisHistoryKeyWord(mEditSearch.getText().toString());
                        enterSearchResultListActivity(mEditSearch.getText().toString());
                        return true;
                    }else{
                        enterSearchResultListActivity(mEditSearch.getText().toString());
                        return true;
                    }
                }
                // Any other action returns false, so the text view's default handling still runs.
                return false;
            }
        });

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button follows the text: it is hidden when the text is empty and shown
                // otherwise. Clearing the text through the button below runs this method again,
                // which hides the button.
                if(AppTextHelper.isEmpty(mEditSearch.getText().toString())){
                    mLLActionClearSearchContent.setVisibility(View.GONE);
                }else{
                    mLLActionClearSearchContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mLLActionClearSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditSearch.setText("");
            }
        });

        mLLActionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // The list does not take part in nested scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new TacticsHotItemAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here instead of once at creation picks up keywords saved by searches started
        // from this screen.
        mViewModel.getTactisHistoryKeyWordList();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getTactisHistoryKeyWordEntityLiveData().observe(this, new Observer<List<TactisHistoryKeyWordEntity>>() {
            @Override
            public void onChanged(List<TactisHistoryKeyWordEntity> tactisHistoryKeyWordEntities) {
                // Old tags are removed before new ones are added, so repeated updates don't stack
                // duplicate tags.
                mHistoryFlowLayout.removeAllViews();
                // Each history entry becomes one clickable tag, in the order the list gives.
                for(TactisHistoryKeyWordEntity keyWord: tactisHistoryKeyWordEntities){
                    mHistoryFlowLayout.addView(generateTagView(keyWord.getKeyWord(),mHistoryFlowLayout));
                }
            }
        });
        mIvSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the view model is called here, so the tag row changes only when it
                // publishes a new history list to the observer above.
                mViewModel.removeAllTactisHistoryKeyWords();
            }
        });

        mViewModel.getHotTacticsItemLiveData().observe(this, new Observer<ArrayList<TacticsItem>>() {
            @Override
            public void onChanged(ArrayList<TacticsItem> tacticsItems) {
                    mBaseAdapter.setNewData(tacticsItems);
            }
        });

        mViewModel.getHotTacticsSearchKeyWordsLiveData().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> keyWords) {
                // Removing all tags first makes each update replace the hot keyword row.
                mHotSearchFlowLayout.removeAllViews();
                for(String keyWord: keyWords){
                    mHotSearchFlowLayout.addView(generateTagView(keyWord,mHotSearchFlowLayout));
                }
            }
        });

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TacticsRequest tacticsRequest = new TacticsRequest();
                // Opening from the hot list always sends page "1", an empty keyword and sort "2",
                // unlike the result grid, which uses its own page and keyword.
                tacticsRequest.setPageIndex("1");
                tacticsRequest.setKeyword("");
                tacticsRequest.setSort("2");
                LessonVideoDetailActivity.show(TacticsSearchFragment.this, (ArrayList) adapter.getData(),tacticsRequest,position,ARGUMENT_INT_REQUEST_CODE);
            }
        });
    }



    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getHotTacticsSearchKeyWords();
        // Hot keywords and hot items are two separate requests, each with its own observer.
        mViewModel.getHotTactis("6");
    }

    protected View generateTagView(final String keyWord, FlowLayout parent) {
        // The tag is inflated with attachToRoot false, so the caller decides when to add it to the
        // FlowLayout.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.search_keyword_list_history_item, parent, false);
        textView.setText(keyWord);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a tag saves its keyword to history again, then opens the results, just
                // like submitting it in the text box.
                mViewModel.addTactisHistoryKeyWord(keyWord);
                enterSearchResultListActivity(keyWord);
            }
        });
        return textView;
    }

    public void enterSearchResultListActivity(String keyWord) {
        // Only the keyword is passed to the result screen, and the context comes from getContext.
        TacticsSearchResultActivity.show(getContext(), keyWord);
    }
}
