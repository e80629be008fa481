/*
 * Exercises circle topics through the app's screens under Robolectric, against the test backend.
 * openTopic goes from the site's topic-list web page to CircleTopicListActivity and into the first
 * topic, waiting for the seed topic's title. votes and latest read the adapters behind the vote
 * list and the topic's newest-posts tab, so the tests check the data rather than drawn rows. The
 * tests vote once, post into the topic and hand the result back to the topic screen, and pick then
 * untick a camera photo in the post screen.
 */
package bczp.activity.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.LoginSteps.next;
import static testsupport.LoginSteps.row;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import bczp.activity.R;
import bczp.activity.ui.circle.activity.CircleTopicDetailActivity;
import bczp.activity.ui.circle.activity.CircleTopicListActivity;
import bczp.activity.ui.circle.activity.CircleTopicPostActivity;
import bczp.activity.ui.circle.adapter.CirclePostPicAdapter;
import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.bean.CircleTopicMsg;
import bczp.activity.ui.circle.fragment.CircleTopicSub2Fragment;
import bczp.activity.widget.web.app.AppShareWebViewActivity;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseWebViewFragment2;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.Login;
import testsupport.Views;

/**
 * Circle topics: the list, a topic with its vote, posting into it.
 */
@RunWith(AppTestRunner.class)
public class CircleTopicTest {

    /** The seed topic, opened from the topic list that the site's topics page opens. */
    static CircleTopicDetailActivity openTopic() {
        // The page is passed to the web screen as AppWebViewParams; opening that URL must lead to
        // CircleTopicListActivity, which next takes from the web screen.
        AppWebViewParams page = new AppWebViewParams();
        page.setJumpUrl(Backend.server().url() + "/Circle/TopicList.aspx");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppShareWebViewActivity.class)
                .putExtra(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS, page);
        CircleTopicListActivity list = next(Robolectric.buildActivity(AppShareWebViewActivity.class, intent).setup().get(),
                CircleTopicListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Waits for at least one row before clicking the first, which the title check below
        // requires to be the seed topic.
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
        // The tab fragment sits two levels down, among the child fragments of each fragment the
        // activity holds. Only a CircleTopicSub2Fragment whose view exists counts; if none is
        // found, an empty list comes back, which the await in postIntoTopic treats as not loaded
        // yet.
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
        // The second option's count is read before voting, to check later that it rose by one.
        int before = votes(topic).get(1).getCount();

        topic.findViewById(R.id.ll_action_post_vote).performClick();
        // Voting with nothing chosen is refused with a toast.
        assertEquals("至少选择一项进行投票", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Chooses option index 1, the same option whose count was recorded.
        row(topic.findViewById(R.id.rv_votelist), 1).performClick();
        topic.findViewById(R.id.ll_action_post_vote).performClick();
        Backend.await(() -> "您已投票".equals(state.getText().toString()));

        List<CircleTopicMsg.VoteItemBean> result = votes(topic);
        assertEquals(before + 1, result.get(1).getCount());
        // All counts are summed to recompute the percent the app shows, e.g. 3 of 8 votes gives
        // Math.round(37.5) = 38, shown as 38%.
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
        // The label reads N人参加; stripping the suffix leaves N, e.g. 12人参加 becomes 12.
        int count = Integer.parseInt(before.replace("人参加", ""));

        topic.findViewById(R.id.ll_action_post_circle).performClick();
        Intent asked = shadowOf(topic).getNextStartedActivity();
        // The post screen is built from the very intent the topic started, so it receives the
        // topic's extras.
        CircleTopicPostActivity post = Robolectric.buildActivity(CircleTopicPostActivity.class, asked).setup().get();
        post.findViewById(R.id.tv_right_title).performClick();
        // Sending with no text is refused with a toast, checked before any text is typed.
        assertEquals("请输入文字描述", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        String text = "看公司和岗位" + System.nanoTime();
        ((EditText) post.findViewById(R.id.description_et)).setText(text);
        post.findViewById(R.id.tv_right_title).performClick();
        Backend.await(post::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());

        // Hands RESULT_OK back to the topic for the same intent, as returning from the post screen
        // would; the topic must then show one more participant and the new post first in its
        // newest tab.
        shadowOf(topic).receiveResult(asked, Activity.RESULT_OK, new Intent());
        Backend.await(() -> joined.getText().toString().equals((count + 1) + "人参加"));
        Backend.await(() -> !latest(topic).isEmpty() && text.equals(latest(topic).get(0).getMyContent()));
    }

    /** A photo unticked in the preview leaves the post's photo grid at once, on the screen's thread. */
    @Test
    public void aPhotoUntickedInThePreviewLeavesThePostsGrid() throws IOException {
        // CAMERA is granted up front, so choosing to shoot does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Login.asNewUser();
        CircleTopicDetailActivity topic = openTopic();
        topic.findViewById(R.id.ll_action_post_circle).performClick();
        CircleTopicPostActivity post = Robolectric.buildActivity(CircleTopicPostActivity.class,
                shadowOf(topic).getNextStartedActivity()).setup().get();
        RecyclerView grid = post.findViewById(R.id.rv_grid);
        BaseQuickAdapter<?, ?> pics = (BaseQuickAdapter<?, ?>) grid.getAdapter();

        // The camera app shoots into the file the picker named; the shot goes before the add cell.
        row(grid, 0).findViewById(R.id.iv_photo_add).performClick();
        Views.clickInLatestDialog("拍照");
        shadowOf(Looper.getMainLooper()).idle();
        // The camera request names its output file in EXTRA_OUTPUT; an 8x6 JPEG is written under
        // that name in the app's external Pictures directory, then RESULT_OK comes back with no
        // data, as camera apps do when they wrote to EXTRA_OUTPUT.
        ShadowActivity.IntentForResult shot = shadowOf(post).getNextStartedActivityForResult();
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(post.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()));
        shadowOf(post).receiveResult(shot.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Two items: the shot, then the add cell.
        assertEquals(2, pics.getData().size());

        row(grid, 0).findViewById(R.id.iv_photo_add).performClick();
        // Clicks the ☑ text in the latest dialog, unticking the photo.
        Views.clickInLatestDialog("☑");
        int[] shown = {-1};
        // Records the data size at the moment the adapter reports a change, so the check shows the
        // grid changed during the click on 完成 itself; the -1 stays if no change is reported.
        pics.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown[0] = pics.getData().size();
            }
        });
        Views.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成").performClick();
        // One item is left, and it is the add cell, whose path is PIC_ADD.
        assertEquals(1, shown[0]);
        assertEquals(CirclePostPicAdapter.PIC_ADD, ((Photo) pics.getData().get(0)).path);
    }
}
