package bczp.activity.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bczp.activity.R;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import org.robolectric.shadows.ShadowDialog;

import bczp.activity.ui.circle.activity.CircleDetailActivity;
import bczp.activity.ui.circle.activity.CircleForwardActivity;
import bczp.activity.ui.circle.activity.CircleMeListActivity;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.utils.AppAccountHelper;
import testsupport.Views;
import bczp.activity.ui.circle.bean.CircleCommentData;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.Login;

/**
 * A circle post: reading it, commenting, replying, liking, forwarding, deleting, reporting.
 */
@RunWith(AppTestRunner.class)
public class CircleDetailTest {

    /** The seed user's post (stubs/server seed.json). */
    static final int POST = 8102;

    static CircleDetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class);
        intent.putExtra(CircleDetailActivity.ARGUMENT_INT_CIRCLE_ID, id);
        CircleDetailActivity screen = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        TextView content = screen.findViewById(R.id.tv_circle_detail_content);
        Backend.await(() -> content.getText().length() > 0);
        return screen;
    }

    /** Answers the screen the host opened last with this text, as the composer screens return it. */
    static void answer(Activity host, String text) {
        Intent asked = shadowOf(host).getNextStartedActivity();
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("blank_spaces_value", text));
    }

    static boolean listed(Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        for (Object o : adapter.getData()) {
            if (text.equals(((CircleCommentData) o).getContent())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void readPostCommentAndLike() {
        Login.asSeedUser();
        CircleDetailActivity screen = open(POST);
        assertEquals("今天参加了一场招聘会，收获很多。", ((TextView) screen.findViewById(R.id.tv_circle_detail_content)).getText().toString());
        Backend.await(() -> listed(screen, "祝顺利！"));

        String text = "评论" + System.nanoTime();
        screen.findViewById(R.id.tv_circle_detail_comment_num).performClick();
        answer(screen, text);
        Backend.await(() -> listed(screen, text));
        assertEquals("评论成功！内容审核中，请耐心等待。", ShadowToast.getTextOfLatestToast());

        TextView likes = screen.findViewById(R.id.tv_circle_detail_like_num);
        int before = Integer.parseInt(likes.getText().toString());
        screen.findViewById(R.id.like_button).performClick();
        Backend.await(() -> likes.getText().toString().equals(String.valueOf(before + 1)));
        screen.findViewById(R.id.like_button).performClick();
        Backend.await(() -> likes.getText().toString().equals(String.valueOf(before)));
    }

    static android.view.View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static int position(Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        java.util.List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (text.equals(((CircleCommentData) data.get(i)).getContent())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void replyToAnotherUsersComment() {
        Login.asNewUser();
        String comment = "评论" + System.nanoTime();
        CircleDetailActivity theirs = open(POST);
        theirs.findViewById(R.id.tv_circle_comment_input).performClick();
        answer(theirs, comment);
        Backend.await(() -> listed(theirs, comment));

        Login.asSeedUser();
        CircleDetailActivity screen = open(POST);
        Backend.await(() -> listed(screen, comment));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        row(list, position(screen, comment)).findViewById(R.id.ll_circle_comment_action_reply).performClick();
        answer(screen, "谢谢");
        Backend.await(() -> {
            int at = position(screen, comment);
            CircleCommentData c = at < 0 ? null : (CircleCommentData) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(at);
            return c != null && c.getReplyCount() == 1;
        });
    }

    @Test
    public void ownCommentCannotBeRepliedTo() {
        Login.asSeedUser();
        CircleDetailActivity screen = open(POST);
        Backend.await(() -> listed(screen, "祝顺利！"));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        row(list, position(screen, "祝顺利！")).findViewById(R.id.ll_circle_comment_action_reply).performClick();
        assertEquals("不能回复自己的信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportPost() {
        Login.asSeedUser();
        CircleDetailActivity screen = open(POST);
        screen.findViewById(R.id.iv_circle_detail_report).performClick();
        testsupport.Views.clickInLatestDialog("广告");
        Intent asked = shadowOf(screen).getNextStartedActivity();
        bczp.activity.ui.circle.activity.MsgReportActivity report =
                Robolectric.buildActivity(bczp.activity.ui.circle.activity.MsgReportActivity.class, asked).setup().get();
        report.findViewById(R.id.iv_right_title).performClick();
        assertEquals("举报理由不能为空", ShadowToast.getTextOfLatestToast());

        ((android.widget.EditText) report.findViewById(R.id.et_report_content)).setText("广告内容");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        report.findViewById(R.id.iv_right_title).performClick();
        Backend.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && testsupport.Views.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报成功") != null);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static HomePageActivity homepage(Activity from, String sn) {
        HomePageInfo me = new HomePageInfo();
        me.setSn(sn);
        me.setSnType(0);
        HomePageActivity.show(from, me);
        return next(from, HomePageActivity.class);
    }

    @Test
    public void forwardThenFindItOnMyHomepageAndDeleteIt() {
        Login.asNewUser();
        String me = AppAccountHelper.getAccount().getJwSn();
        CircleDetailActivity post = open(POST);
        post.findViewById(R.id.iv_circle_detail_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        ((View) Views.findText(share.getWindow().getDecorView(), "圈子").getParent()).performClick();
        CircleForwardActivity forward = next(post, CircleForwardActivity.class);
        ((EditText) forward.findViewById(R.id.edit_blank_spaces_value)).setText("转给大家看看");
        forward.findViewById(R.id.tv_right_title).performClick();
        Backend.await(forward::isFinishing);

        HomePageActivity home = homepage(post, me);
        TextView count = home.findViewById(R.id.tv_circle_count);
        Backend.await(() -> "1条".equals(count.getText().toString()));
        home.findViewById(R.id.ll_his_circle).performClick();
        CircleMeListActivity mine = next(home, CircleMeListActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.circle_foward_normal_item).performClick();

        CircleDetailActivity repost = next(mine, CircleDetailActivity.class);
        Backend.await(() -> repost.findViewById(R.id.tv_circle_detail_delete).getVisibility() == View.VISIBLE);
        repost.findViewById(R.id.tv_circle_detail_delete).performClick();
        Views.clickInLatestDialog("删除");
        Backend.await(repost::isFinishing);

        TextView after = homepage(post, me).findViewById(R.id.tv_circle_count);
        Backend.await(() -> "0条".equals(after.getText().toString()));
    }
}
