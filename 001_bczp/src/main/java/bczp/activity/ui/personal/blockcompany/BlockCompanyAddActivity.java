/*
 * Lets the user type a keyword, search for matching companies and add the keyword as a block rule.
 * Each text change enables or disables the add button. Unless the change came from picking a
 * suggestion, it also asks the HandlerComponent to start a 500 ms delay, and that component's
 * message listener, set in initLifeCycles, runs the search. Results fill a dropdown of at most
 * five suggestions whose tip line offers blocking every company that contains the keyword. The add
 * button sends the Add action and, on success, closes the screen with RESULT_OK.
 */
package bczp.activity.ui.personal.blockcompany;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.base.BaseTitleActivity;
import bczp.activity.data.RequestHelper;
import bczp.activity.data.bean.CompanyBean;
import bczp.activity.data.bean.JsonResultBean;
import bczp.activity.data.bean.ListResultBean;
import bczp.activity.utils.StringHelper;
import bczp.activity.utils.TextHelper;
import bczp.activity.utils.UrlHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class BlockCompanyAddActivity extends BaseTitleActivity implements Handler.Callback {
    @BindView(R.id.edit_search_keyword)
    EditText mEditSearchKeyWord;

    @BindView(R.id.btn_add_block_company)
    TextView mBtnAddBlockCompany;

    @BindView(R.id.rv_company)
    RecyclerView mRvCompany;

    @BindView(R.id.ll_wrapper_block_company)
    LinearLayout mLLBlockCompanyWrapper;

    @BindView(R.id.tv_block_company_result_tip)
    TextView mBlockCompanyResultTip;

    @BindView(R.id.fl_close)
    FrameLayout mFlClose;

    private BlockCompanyAddAdapter mBlockCompanyAddAdapter;
    private HandlerComponent mHanderComponent;
    /**
     * Cleared just before a suggestion's name is written into the search box, so the text change
     * caused by that write skips one search; afterTextChanged then sets it back to true.
     */
    private boolean mIsSearch = true;

    public static void show(Context context) {
        Intent intent = new Intent(context, BlockCompanyAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_block_company;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Starts disabled because the box starts empty; afterTextChanged toggles it from then on.
        mBtnAddBlockCompany.setEnabled(false);

        /*
         * 添加屏蔽企业
         */
        mBtnAddBlockCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = mEditSearchKeyWord.getEditableText().toString();
                // An empty keyword gets a prompt instead of a request, so addBlockCompany only
                // ever receives non-empty text.
                if (TextHelper.isEmpty(keyword)) {
                    AppToastHelper.show("请输入需要屏蔽的企业关键字");
                    return;
                }
                addBlockCompany(mEditSearchKeyWord.getText().toString());
            }
        });

        /*
         * 搜索输入框
         */
        mEditSearchKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = mEditSearchKeyWord.getEditableText().toString();
                // Clearing the box hides the suggestion dropdown and disables adding, and no
                // search is scheduled for empty text.
                if (TextHelper.isEmpty(keyword)) {
                    mBtnAddBlockCompany.setEnabled(false);
                    mLLBlockCompanyWrapper.setVisibility(View.GONE);
                    return;
                }
                mBtnAddBlockCompany.setEnabled(true);
                // A change caused by picking a suggestion uses up the flag and returns, so
                // choosing "ABC Ltd" does not search again for "ABC Ltd" and reopen the list.
                if (!mIsSearch) {
                    mIsSearch = true;
                    return;
                }
                // The search is scheduled rather than sent here; the listener reads the box again
                // when it fires, so it searches whatever text is in the box at that moment.
                mHanderComponent.startDelay(500);
            }
        });

       mRvCompany.setLayoutManager(new LinearLayoutManager(this));
        // Created with no data; searchCompanyByName fills it later through setNewData.
        mBlockCompanyAddAdapter = new BlockCompanyAddAdapter(null);
        mRvCompany.setAdapter(mBlockCompanyAddAdapter);

        /*
         * 搜索Item点击
         */
        mBlockCompanyAddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds exactly the rows shown, at most five, so the clicked position
                // indexes straight into its data.
                CompanyBean companyBean = (CompanyBean) adapter.getData().get(position);
                mIsSearch = false;
                mEditSearchKeyWord.setText(companyBean.EntName);
                // Puts the cursor after the inserted name so the user can keep typing at the end.
                mEditSearchKeyWord.setSelection(companyBean.EntName.length());
                mLLBlockCompanyWrapper.setVisibility(View.GONE);
            }
        });

        mFlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mBlockCompanyResultTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tip only hides the dropdown; the keyword is blocked only through the
                // add button.
                mLLBlockCompanyWrapper.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Created and attached to the lifecycle here; its message listener is the only place where
        // the search request starts.
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void handleMessageListener(Message msg) {
                // Emptiness is checked again because the box may have been cleared while the delay
                // was running.
                if (!TextHelper.isEmpty(mEditSearchKeyWord.getEditableText().toString())) {
                    searchCompanyByName(mEditSearchKeyWord.getEditableText().toString());
                }
            }
        });
        lifecycle.addObserver(mHanderComponent);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return true;
    }

    /**
     * 添加屏蔽企业
     */
    private void addBlockCompany(String companyStr) {
        // Sends the keyword with Action=Add to the same endpoint that the search and the list page
        // use.
        OkHttpUtils.get().url(UrlHelper.SHIELDCOMPANY)
                .addParams("Action", "Add")
                .addParams("Keyword", companyStr)
                .build().execute(new AppJsonCallback<JsonResultBean<ListResultBean<CompanyBean>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                AppToastHelper.show("网络连接错误,请检查一下网络设置");
            }

            @Override
            public void onResponse(JsonResultBean<ListResultBean<CompanyBean>> response, int id) {
                // On success, a task delayed by 300 ms shows a toast, sets RESULT_OK and closes
                // the screen; on failure, the server's message is shown and the screen stays open.
                if (RequestHelper.isSuccessStatusCode(response)) {
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppToastHelper.show("操作成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, 300);
                } else {
                    AppToastHelper.show(response.getMessage());
                }
            }
        });
    }

    /**
     * 根据关键字搜索企业
     */
    private void searchCompanyByName(String companyStr) {
        // Posts the keyword with Action=SearchEnt; network errors are ignored, so the previous
        // suggestions stay as they were.
        OkHttpUtils.post().url(UrlHelper.SHIELDCOMPANY)
                .addParams("Keyword", companyStr)
                .addParams("Action", "SearchEnt")
                .build().execute(new AppJsonCallback<JsonResultBean<ListResultBean<CompanyBean>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JsonResultBean<ListResultBean<CompanyBean>> response, int id) {
                // The tip embeds the current keyword and highlights it in the primary color; for
                // example, typing "abc" gives a line that offers to block all companies containing
                // "abc".
                mBlockCompanyResultTip.setText(StringHelper.lightKeyWord("屏蔽包含 “"+mEditSearchKeyWord.getText().toString()+"” 关键字的全部公司", mEditSearchKeyWord.getText().toString(), getResources().getColor(R.color.app_primary_color)));
                if (response.Data != null) {
                    if (response.Data.Datas != null) {
                        if (response.Data.Datas.size() > 0) {
                            mLLBlockCompanyWrapper.setVisibility(View.VISIBLE);
                            // The keyword is set before setNewData so the rows bound next
                            // highlight the current text.
                            mBlockCompanyAddAdapter.setKeyword(mEditSearchKeyWord.getText().toString());

                            // Only the first five results are shown: a response of 8 companies is
                            // cut with subList(0, 5) to indices 0 to 4, and a response of 3 is
                            // shown whole.
                            if (response.Data.Datas.size() > 5) {
                                mBlockCompanyAddAdapter.setNewData(response.Data.Datas.subList(0, 5));
                            } else {
                                mBlockCompanyAddAdapter.setNewData(response.Data.Datas);
                            }
                        } else {
                            // An empty result hides the dropdown, clears the adapter and shows the
                            // server's message; a missing Data or Datas only shows the message.
                            mLLBlockCompanyWrapper.setVisibility(View.GONE);
                            mBlockCompanyAddAdapter.setNewData(null);
                            AppToastHelper.show(response.Message);
                        }
                    } else {
                        AppToastHelper.show(response.Message);
                    }
                } else {
                    AppToastHelper.show(response.Message);
                }
            }
        });
    }
}
