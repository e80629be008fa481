package bczp.activity.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.LoginSteps.next;
import static testsupport.LoginSteps.row;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import bczp.activity.R;
import bczp.activity.ui.circle.activity.CircleTopicDetailActivity;
import bczp.activity.ui.circle.activity.CircleTopicListActivity;
import bczp.activity.ui.circle.activity.CircleTopicPostActivity;
import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.bean.CircleTopicMsg;
import bczp.activity.ui.circle.fragment.CircleTopicSub2Fragment;
import bczp.activity.widget.web.app.AppShareWebViewActivity;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseWebViewFragment2;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.Login;

/**
 * Circle topics: the list, a topic with its vote, posting into it.
 */
@RunWith(AppTestRunner.class)
public class CircleTopicTest {

    /** The seed topic, opened from the topic list that the site's topics page opens. */
    static CircleTopicDetailActivity openTopic() {
        AppWebViewParams page = new AppWebViewParams();
        page.setJumpUrl(Backend.server().url() + "/Circle/TopicList.aspx");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppShareWebViewActivity.class)
                .putExtra(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS, page);
        CircleTopicListActivity list = next(Robolectric.buildActivity(AppShareWebViewActivity.class, intent).setup().get(),
                CircleTopicListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        Backend.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        row(rows, 0).performClick();
        CircleTopicDetailActivity topic = next(list, CircleTopicDetailActivity.class);
        TextView title = topic.findViewById(R.id.tv_circle_topic_title);
        Backend.await(() -> "你会为了高薪接受加班吗？".equals(title.getText().toString()));
        return topic;
    }

    @SuppressWarnings("unchecked")
    static List<CircleTopicMsg.VoteItemBean> votes(Activity topic) {
        RecyclerView list = topic.findViewById(R.id.rv_votelist);
        return ((BaseQuickAdapter<CircleTopicMsg.VoteItemBean, ?>) list.getAdapter()).getData();
    }

    /** The topic's posts, newest first (its second tab). */
    @SuppressWarnings("unchecked")
    static List<CircleMsg> latest(CircleTopicDetailActivity topic) {
        for (Fragment page : topic.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : page.getChildFragmentManager().getFragments()) {
                if (tab instanceof CircleTopicSub2Fragment && tab.getView() != null) {
                    RecyclerView list = tab.getView().findViewById(R.id.rv_list);
                    return ((BaseQuickAdapter<CircleMsg, ?>) list.getAdapter()).getData();
                }
            }
        }
        return java.util.Collections.emptyList();
    }

    @Test
    public void voteOnceAndSeeTheCount() {
        Login.asNewUser();
        CircleTopicDetailActivity topic = openTopic();
        TextView state = topic.findViewById(R.id.tv_vote_state);
        assertEquals("投票正在进行(单选)", state.getText().toString());
        int before = votes(topic).get(1).getCount();

        topic.findViewById(R.id.ll_action_post_vote).performClick();
        assertEquals("至少选择一项进行投票", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        row(topic.findViewById(R.id.rv_votelist), 1).performClick();
        topic.findViewById(R.id.ll_action_post_vote).performClick();
        Backend.await(() -> "您已投票".equals(state.getText().toString()));

        List<CircleTopicMsg.VoteItemBean> result = votes(topic);
        assertEquals(before + 1, result.get(1).getCount());
        int total = 0;
        for (CircleTopicMsg.VoteItemBean item : result) {
            total += item.getCount();
        }
        assertEquals(Math.round(100.0 * result.get(1).getCount() / total) + "%", result.get(1).getPercent());

        // The vote is kept: the topic opened again shows the result, with no vote button.
        CircleTopicDetailActivity again = openTopic();
        assertEquals("您已投票", ((TextView) again.findViewById(R.id.tv_vote_state)).getText().toString());
    }

    @Test
    public void postIntoTopic() {
        Login.asNewUser();
        CircleTopicDetailActivity topic = openTopic();
        TextView joined = topic.findViewById(R.id.tv_topic_join_count);
        String before = joined.getText().toString();
        int count = Integer.parseInt(before.replace("人参加", ""));

        topic.findViewById(R.id.ll_action_post_circle).performClick();
        Intent asked = shadowOf(topic).getNextStartedActivity();
        CircleTopicPostActivity post = Robolectric.buildActivity(CircleTopicPostActivity.class, asked).setup().get();
        post.findViewById(R.id.tv_right_title).performClick();
        assertEquals("请输入文字描述", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        String text = "看公司和岗位" + System.nanoTime();
        ((EditText) post.findViewById(R.id.description_et)).setText(text);
        post.findViewById(R.id.tv_right_title).performClick();
        Backend.await(post::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());

        shadowOf(topic).receiveResult(asked, Activity.RESULT_OK, new Intent());
        Backend.await(() -> joined.getText().toString().equals((count + 1) + "人参加"));
        Backend.await(() -> !latest(topic).isEmpty() && text.equals(latest(topic).get(0).getMyContent()));
    }
}
