/*
 * Walks a seeded circle post through the app's real screens under Robolectric, against the test
 * backend, covering reading, comments, replies, likes, reporting, forwarding, deleting, quoting
 * and the picture grid. open enters through SplashActivity2 with a push-style extra, follows the
 * started MainActivity to the post's CircleDetailActivity and waits for its text. The tests then
 * act through clicks, helped by write, comments, position and homepage. Tests that add posts to
 * the backend remove them in finally blocks, so later tests see only the seed data. Logins switch
 * between the seed user, who owns POST, and a new user.
 */
package bczp.activity.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.LoginSteps.answer;
import static testsupport.LoginSteps.next;
import static testsupport.LoginSteps.row;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.circle.activity.CircleDetailActivity;
import bczp.activity.ui.circle.activity.CircleForwardActivity;
import bczp.activity.ui.circle.activity.CircleMeListActivity;
import bczp.activity.ui.circle.activity.CircleReplyActivity;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.activity.MsgReportActivity;
import bczp.activity.ui.circle.bean.CircleCommentData;
import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.splash.activity.SplashActivity2;
import bczp.activity.utils.AppAccountHelper;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.Login;
import testsupport.MainSteps;
import testsupport.Screens;
import testsupport.Views;

/**
 * A circle post: reading it, commenting, replying, liking, forwarding, deleting, reporting; the
 * homepage that lists one's posts.
 */
@RunWith(AppTestRunner.class)
public class CircleDetailTest {

    /** The seed user's post and its comment (stubs/server seed.json). */
    static final int POST = 8102;
    static final String SEED_COMMENT = "祝顺利！";

    /** Opens a post as a notification opened through Umeng does (the app's start, MainActivity, the post) and waits for its text. */
    static CircleDetailActivity open(int id) {
        // Privacy consent and the guide are both marked done, so neither prompt stops the start at
        // the splash screen.
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        // Screens started before this push are not its.
        MainSteps.forgetStarted();
        // The push payload's custom field is itself JSON text, hence the double escaping; it
        // carries the action and the post id as ExtObject, e.g. "8102" for POST.
        Intent click = new Intent(RuntimeEnvironment.getApplication(), SplashActivity2.class)
                .putExtra("body", "{\"body\":{\"custom\":\"{\\\"Action\\\":\\\"113\\\",\\\"ExtObject\\\":\\\"" + id + "\\\"}\"}}");
        Robolectric.buildActivity(SplashActivity2.class, click).setup();
        // Screens are taken in order: first the MainActivity the splash started, then the post
        // detail that MainActivity started.
        MainSteps.started(MainActivity.class);
        CircleDetailActivity screen = MainSteps.started(CircleDetailActivity.class);
        TextView content = screen.findViewById(R.id.tv_circle_detail_content);
        // Only the post's text is awaited; its comments may still be loading, which is why tests
        // await position separately.
        Backend.await(() -> content.getText().length() > 0);
        return screen;
    }

    /** Writes in the comment screen the post opened, as it returns the text. */
    static void write(Activity post, String text) {
        answer(post, new Intent().putExtra("blank_spaces_value", text));
    }

    @SuppressWarnings("unchecked")
    static List<CircleCommentData> comments(Activity post) {
        RecyclerView list = post.findViewById(R.id.rv_list);
        // The cast is unchecked, hence the suppression; it fails if rv_list holds another kind of
        // adapter.
        return ((BaseQuickAdapter<CircleCommentData, ?>) list.getAdapter()).getData();
    }

    /**
     * Linear search by exact content, returning -1 when absent, which the awaits treat as not yet
     * loaded. The first of several equal comments wins, so the tests make their text unique.
     */
    static int position(Activity post, String text) {
        List<CircleCommentData> data = comments(post);
        for (int i = 0; i < data.size(); i++) {
            if (text.equals(data.get(i).getContent())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds a HomePageInfo for the given user number with SnType 0, opens that homepage from the
     * given screen and returns the HomePageActivity it started.
     */
    static HomePageActivity homepage(Activity from, String sn) {
        HomePageInfo info = new HomePageInfo();
        info.setSn(sn);
        info.setSnType(0);
        HomePageActivity.show(from, info);
        return next(from, HomePageActivity.class);
    }

    @Test
    public void readPostCommentAndLike() {
        Login.asSeedUser();
        CircleDetailActivity post = open(POST);
        assertEquals("今天参加了一场招聘会，收获很多。", ((TextView) post.findViewById(R.id.tv_circle_detail_content)).getText().toString());
        // Waits for the seed comment so the list has loaded before a new comment is added.
        Backend.await(() -> position(post, SEED_COMMENT) >= 0);

        // nanoTime keeps the text unique across runs against the same backend, so position finds
        // this comment rather than an older one.
        String text = "评论" + System.nanoTime();
        post.findViewById(R.id.tv_circle_detail_comment_num).performClick();
        write(post, text);
        Backend.await(() -> position(post, text) >= 0);
        // The toast says the comment awaits review, yet the new comment already appears in the
        // list.
        assertEquals("评论成功！内容审核中，请耐心等待。", ShadowToast.getTextOfLatestToast());

        TextView likes = post.findViewById(R.id.tv_circle_detail_like_num);
        // The count is parsed from the label, so it must be a plain number; one tap adds one like,
        // a second tap takes it back.
        int before = Integer.parseInt(likes.getText().toString());
        post.findViewById(R.id.like_button).performClick();
        Backend.await(() -> likes.getText().toString().equals(String.valueOf(before + 1)));
        post.findViewById(R.id.like_button).performClick();
        Backend.await(() -> likes.getText().toString().equals(String.valueOf(before)));
    }

    @Test
    public void replyToAnotherUsersComment() {
        // A new user comments first, so the seed user, who owns the post, has someone else's
        // comment to reply to.
        Login.asNewUser();
        String comment = "评论" + System.nanoTime();
        CircleDetailActivity theirs = open(POST);
        theirs.findViewById(R.id.tv_circle_comment_input).performClick();
        write(theirs, comment);
        Backend.await(() -> position(theirs, comment) >= 0);

        Login.asSeedUser();
        CircleDetailActivity post = open(POST);
        Backend.await(() -> position(post, comment) >= 0);
        row(post.findViewById(R.id.rv_list), position(post, comment)).findViewById(R.id.ll_circle_comment_action_reply).performClick();
        write(post, "谢谢");
        // The row is found again by its text on each poll, so the check follows the comment even
        // if the list reloads and rows move.
        Backend.await(() -> comments(post).get(position(post, comment)).getReplyCount() == 1);

        // Opened again, the comment opens with its replies.
        CircleDetailActivity again = open(POST);
        Backend.await(() -> position(again, comment) >= 0);
        // Tapping the comment's body, not its reply action, opens CircleReplyActivity, which must
        // list exactly the one reply.
        row(again.findViewById(R.id.rv_list), position(again, comment)).findViewById(R.id.ll_circle_comment_item).performClick();
        CircleReplyActivity replies = next(again, CircleReplyActivity.class);
        Backend.await(() -> comments(replies).size() == 1);
        assertEquals("谢谢", comments(replies).get(0).getContent());
    }

    @Test
    public void ownCommentCannotBeRepliedTo() {
        Login.asSeedUser();
        CircleDetailActivity post = open(POST);
        Backend.await(() -> position(post, SEED_COMMENT) >= 0);
        // The reply action on one's own comment only shows a toast; a null next started activity
        // proves no reply screen opened.
        row(post.findViewById(R.id.rv_list), position(post, SEED_COMMENT)).findViewById(R.id.ll_circle_comment_action_reply).performClick();
        assertEquals("不能回复自己的信息", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(post).getNextStartedActivity());
    }

    @Test
    public void reportPostWithAReason() {
        Login.asSeedUser();
        CircleDetailActivity post = open(POST);
        post.findViewById(R.id.iv_circle_detail_report).performClick();
        // Picks the 广告 reason in the report dialog, which must lead to MsgReportActivity.
        Views.clickInLatestDialog("广告");
        MsgReportActivity report = next(post, MsgReportActivity.class);
        // Submitting with the reason text empty must only show the empty-reason toast.
        report.findViewById(R.id.iv_right_title).performClick();
        assertEquals("举报理由不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) report.findViewById(R.id.et_report_content)).setText("广告内容");
        // Runs pending main-looper work so the typed text is handled before the second submit.
        shadowOf(Looper.getMainLooper()).idle();
        report.findViewById(R.id.iv_right_title).performClick();
        // Success shows as a dialog holding the text; the null check covers the time before any
        // dialog exists.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null
                && Views.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报成功") != null);
    }

    @Test
    public void forwardThenFindItOnMyHomepageAndDeleteIt() {
        Login.asNewUser();
        // The new user's own number, used to open their homepage after forwarding.
        String me = AppAccountHelper.getAccount().getJwSn();
        CircleDetailActivity post = open(POST);
        post.findViewById(R.id.iv_circle_detail_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        RecyclerView platforms = share.findViewById(R.id.share_recycler);
        row(platforms, platforms.getAdapter().getItemCount() - 1);
        ((View) Views.findText(platforms, "圈子").getParent()).performClick();
        CircleForwardActivity forward = next(post, CircleForwardActivity.class);
        ((EditText) forward.findViewById(R.id.edit_blank_spaces_value)).setText("转给大家看看");
        forward.findViewById(R.id.tv_right_title).performClick();
        // The forward screen finishing marks the send as done, so the homepage is opened only
        // after it.
        Backend.await(forward::isFinishing);

        HomePageActivity home = homepage(post, me);
        TextView count = home.findViewById(R.id.tv_circle_count);
        // The count label reads N条; the new user's single forward makes it 1条.
        Backend.await(() -> "1条".equals(count.getText().toString()));
        home.findViewById(R.id.ll_his_circle).performClick();
        CircleMeListActivity mine = next(home, CircleMeListActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_list);
        // The null check covers the time before an adapter is set; exactly one row, the forward,
        // must then be listed.
        Backend.await(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        row(list, 0).findViewById(R.id.circle_foward_normal_item).performClick();

        CircleDetailActivity repost = next(mine, CircleDetailActivity.class);
        View delete = repost.findViewById(R.id.tv_circle_detail_delete);
        // Waits until the delete action becomes visible, so the click does not land on a hidden
        // view.
        Backend.await(() -> delete.getVisibility() == View.VISIBLE);
        delete.performClick();
        Views.clickInLatestDialog("删除");
        Backend.await(repost::isFinishing);

        // A fresh homepage reads the count again; after the delete it must be back to 0条.
        TextView after = homepage(post, me).findViewById(R.id.tv_circle_count);
        Backend.await(() -> "0条".equals(after.getText().toString()));
    }

    /** A repost's detail quotes the original once, also after a comment reloads the detail. */
    @Test
    public void repostQuotesTheOriginalOnceAfterAComment() {
        Login.asNewUser();
        String me = AppAccountHelper.getAccount().getJwSn();
        // Adds a repost of POST owned by the new user straight into the backend; the finally block
        // removes it again even if the test fails.
        Backend.server().addRecord("posts", "{\"MsgId\": 8903, \"JwSn\": " + me + ", \"Content\": \"转给大家看看\", \"MsgType\": 1,"
                + " \"TurnMsgId\": " + POST + ", \"IsAnonymous\": false, \"Pics\": [], \"SiteCode\": \"1\", \"AddDate\": \"2024-05-01 10:00:00\"}");
        try {
            CircleDetailActivity repost = open(8903);
            FrameLayout quote = repost.findViewById(R.id.feed_content_view_stub_wrapper);
            // The quoted original is added into this wrapper; any child means it has shown.
            Backend.await(() -> quote.getChildCount() > 0);

            String text = "评论" + System.nanoTime();
            repost.findViewById(R.id.tv_circle_detail_comment_num).performClick();
            write(repost, text);
            Backend.await(() -> position(repost, text) >= 0);
            // After the comment reloads the detail, the wrapper must still hold exactly one child,
            // not a second quote.
            assertEquals(1, quote.getChildCount());
        } finally {
            Backend.server().removeRecord("posts", "8903");
        }
    }

    /** A post's two and three pictures show in its grid with a height, as the layouts set no picture size. */
    @Test
    public void picturesShowInTheGridWithAHeight() {
        Login.asSeedUser();
        // Runs once with two and once with three pictures, re-adding post 8904 each round and
        // removing it in finally, so each round opens a fresh record.
        for (String pics : new String[] {"\"a.png\", \"b.png\"", "\"a.png\", \"b.png\", \"c.png\""}) {
            Backend.server().addRecord("posts", "{\"MsgId\": 8904, \"JwSn\": 2001, \"Content\": \"图片\", \"MsgType\": 0,"
                    + " \"TurnMsgId\": 0, \"IsAnonymous\": false, \"Pics\": [" + pics + "], \"SiteCode\": \"1\", \"AddDate\": \"2024-05-01 10:00:00\"}");
            try {
                CircleDetailActivity post = open(8904);
                Screens.saveIfAsked(Screens.draw(post), "circle.png");
                ViewGroup grid = post.findViewById(R.id.gv_container);
                // Splitting the JSON fragment on commas gives the picture count: 2 in the first
                // round, 3 in the second.
                assertEquals(pics.split(",").length, grid.getChildCount());
                for (int i = 0; i < grid.getChildCount(); i++) {
                    assertTrue(grid.getChildAt(i).getWidth() > 0 && grid.getChildAt(i).getHeight() > 0);
                }
                assertTrue(grid.getHeight() > 0 && grid.getHeight() < 2160);
            } finally {
                Backend.server().removeRecord("posts", "8904");
            }
        }
    }

    /** On a user's list of posts, a like lands on its own row even when another row is tapped before the answer. */
    @Test
    @SuppressWarnings("unchecked")
    public void aLikeLandsOnItsRowWhenAnotherRowIsTappedMeanwhile() {
        Login.asNewUser();
        HomePageActivity home = homepage(open(POST), Login.JW_SN);
        home.findViewById(R.id.ll_his_circle).performClick();
        CircleMeListActivity theirs = next(home, CircleMeListActivity.class);
        RecyclerView list = theirs.findViewById(R.id.rv_list);
        // At least two rows are needed: one to like and one to tap while the like's answer is
        // still pending.
        Backend.await(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= 2);
        List<CircleMsg> rows = ((BaseQuickAdapter<CircleMsg, ?>) list.getAdapter()).getData();

        // The like on row 0 and the avatar tap on row 1 both happen before the like's answer
        // arrives; the like must then land on row 0 and leave row 1 unliked.
        row(list, 0).findViewById(R.id.ll_like).performClick();
        row(list, 1).findViewById(R.id.iv_user_face).performClick();
        Backend.await(() -> rows.get(0).getIsLike() == 1);
        assertEquals(0, rows.get(1).getIsLike());
    }
}
