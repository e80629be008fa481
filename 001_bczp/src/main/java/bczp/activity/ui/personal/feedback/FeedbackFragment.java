/*
 * Lets the user pick one feedback type and enter text, then submits both through
 * FeedbackViewModel. initData requests the type list. When it arrives, the observer set up in
 * initLifeCycles inflates one tag view per type into the flow layout and records it in
 * tagViewList. Tapping a tag makes it the selection and restyles every tag. The submit button
 * needs a selection and non-empty text before it calls feedback, and a successful submit makes the
 * host activity switch to the history tab.
 */
package bczp.activity.ui.personal.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.FeedbackTypeData;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FeedbackFragment extends BaseViewModelFragment<FeedbackViewModel> {

    @BindView(R.id.flType)
    FlowLayout flowLayout;

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvLimit)
    TextView tvLimit;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * The selected type; it stays null until a tag is tapped, and while null the submit click only
     * shows an error toast.
     */
    private FeedbackTypeData mSelectTag;
    /**
     * Every tag view created so far, kept so that notifyText can restyle all of them on each
     * selection.
     */
    private List<RoundTextView> tagViewList = new ArrayList<>();

    public static FeedbackFragment newInstance() {
        Bundle bundle = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        etContent.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 500, so 37 characters display as "37/500"; this
                // listener only updates the counter text.
                tvLimit.setText(String.format("%s/500", s.length()));
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectTag == null) {
                    AppToastHelper.error("请选择反馈类型");
                    return;
                }

                String content = etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    AppToastHelper.error("请输入反馈内容");
                    return;
                }

                // Sends the type's code, not its display name. The content goes as typed, so text
                // made only of spaces passes the empty check above.
                mViewModel.feedback(mSelectTag.getCode(), content);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.feed_back_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getFeedbackTypeList();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getFeedbackTypeListLiveData().observe(this, new Observer<ArrayList<FeedbackTypeData>>() {
            @Override
            public void onChanged(ArrayList<FeedbackTypeData> feedbackTypeDataArrayList) {
                // Each delivery appends views for the list it carries; tags already in the layout
                // stay in place.
                for (FeedbackTypeData data : feedbackTypeDataArrayList) {
                    flowLayout.addView(generateTagView(data, flowLayout));
                }
            }
        });

        // The value is ignored. The fragment must be hosted by FeedbackActivity, since it casts
        // its activity to switch to tab 1, the history list.
        mViewModel.getFeedbackLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ((FeedbackActivity) getActivity()).setCurrentIndex(1);
            }
        });
    }

    private void notifyText(final FeedbackTypeData feedbackTypeData) {
        mSelectTag = feedbackTypeData;
        for (int i = 0; i < tagViewList.size(); i++) {
            RoundTextView view = tagViewList.get(i);
            // This is an identity comparison, true only for the very instance stored with setTag
            // in generateTagView. A view is therefore highlighted exactly when it was built for
            // the chosen type.
            if (feedbackTypeData == view.getTag()) {
                view.getDelegate().setStrokeColor(getResources().getColor(R.color.app_primary_color));
                view.setTextColor(getResources().getColor(R.color.app_primary_color));
            } else {
                view.getDelegate().setStrokeColor(getResources().getColor(R.color.color_eeeeee));
                view.setTextColor(getResources().getColor(R.color.color_666666));
            }
        }
    }

    /**
     * Inflates without attaching, since the caller adds the returned view. It tags the inner
     * RoundTextView with its data so that notifyText can match it later.
     */
    protected View generateTagView(final FeedbackTypeData tag, FlowLayout parent) {
        final View tagView = LayoutInflater.from(getContext()).inflate(R.layout.feed_back_type_tag_item_view, parent, false);
        RoundTextView tvContent = tagView.findViewById(R.id.tvContent);
        tvContent.setTag(tag);
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyText(tag);
            }
        });
        tagViewList.add(tvContent);
        tvContent.setText(tag.getName());
        return tagView;
    }
}
