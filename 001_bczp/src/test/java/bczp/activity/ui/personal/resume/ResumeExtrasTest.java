/*
 * Drives the optional parts of 简历编辑 under Robolectric: highlight tags, uploaded portfolio works,
 * resume visibility and the name companies see, blocked companies, and a second resume started by
 * a push and merged with the first. Most tests start from hub(), which logs in as the test's own
 * user and waits until the seed user's name shows. Added values carry a nanoTime suffix so that
 * text lookups match them alone. Screens that clicks start are opened through ResumeFlow, and each
 * test checks the change where it shows up.
 */
package bczp.activity.ui.personal.resume;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import bczp.activity.R;
import bczp.activity.ui.personal.blockcompany.BlockCompanyActivity;
import bczp.activity.ui.personal.blockcompany.BlockCompanyAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoGoldTagActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorksAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorksPreviewActivity;
import bczp.activity.ui.personal.resume.activity.ResumeSelectActivity;
import bczp.activity.ui.personal.resume.activity.ResumeStateActivity;
import bczp.activity.ui.personal.resume.activity.ResumeVisibleDetailActivity;
import bczp.activity.AppConfig;
import bczp.activity.ui.main.MainActivity;
import cn.cytaria.framework.select.activity.SelectAddressActivity;
import cn.cytaria.framework.select.activity.SelectIntentMultiJobActivity;
import testsupport.AppTestRunner;
import testsupport.Login;

/**
 * 我的 › 简历编辑 › highlights, portfolio works, visibility and blocked companies; and a new resume
 * made from a push, after which 简历编辑 offers the resumes to merge.
 */
@RunWith(AppTestRunner.class)
public class ResumeExtrasTest {

    /**
     * The hub counts as loaded once the seed user's name 张明 shows; buttons clicked earlier could
     * act on an empty resume.
     */
    static ResumeEditActivity hub() {
        ResumeEditActivity edit = ResumeFlow.fromMe(R.id.tv_manage_resume, ResumeEditActivity.class);
        ResumeFlow.awaitText(edit, "张明");
        return edit;
    }

    /** Adds a highlight of its own, picks it, sees it on the hub, then takes it off again. */
    @Test
    public void highlightPickedShowsOnTheHub() {
        ResumeEditActivity edit = hub();
        // The remainder of nanoTime by 10000, e.g. 1234567 gives 亮点4567, so each run adds a tag
        // not picked before.
        String tag = "亮点" + System.nanoTime() % 10000;
        ResumeInfoGoldTagActivity tags = ResumeFlow.click(edit, R.id.ll_highlight, ResumeInfoGoldTagActivity.class);
        // Waits for a preset tag, so the tag list has loaded before the new one is added.
        ResumeFlow.awaitText(tags, "沟通能力强");
        ((EditText) tags.findViewById(R.id.edit_gold_tag)).setText(tag);
        tags.findViewById(R.id.ll_action_add_gold_tag_item).performClick();
        // tap climbs from the tag's text to the nearest view with a click listener, which picks
        // the new tag. The modify button then saves the picks and closes the screen.
        ResumeFlow.tap(tags, tag);
        tags.findViewById(R.id.ll_action_modify_gold_tag).performClick();
        ResumeFlow.awaitFinish(tags);
        ResumeFlow.awaitText(edit, tag);

        tags = ResumeFlow.click(edit, R.id.ll_highlight, ResumeInfoGoldTagActivity.class);
        // A second tap on the picked tag unpicks it. After saving, the hub must drop it but keep
        // the preset 沟通能力强.
        ResumeFlow.tap(tags, tag);
        tags.findViewById(R.id.ll_action_modify_gold_tag).performClick();
        ResumeFlow.awaitFinish(tags);
        ResumeFlow.awaitGone(edit, tag);
        ResumeFlow.awaitText(edit, "沟通能力强");
    }

    /** A work uploaded from the phone opens to preview; the works saved show on the hub. */
    @Test
    public void worksUploadedAndSavedShowOnTheHub() throws IOException {
        ResumeEditActivity edit = hub();
        // The hub shows the works section when the resume already has works, and only an add entry
        // when it has none; either one opens the works screen.
        int entry = edit.findViewById(R.id.ll_resume_works).isShown() ? R.id.ll_resume_works : R.id.ll_add_works;
        ResumeInfoWorksAddActivity works = ResumeFlow.click(edit, entry, ResumeInfoWorksAddActivity.class);
        ResumeFlow.layout(works);
        // The add tile is looked for from the last list row backwards, and the lookup is repeated
        // until the list has bound a row that holds it.
        ResumeFlow.clickInLastRow(works, R.id.rv_list, R.id.ll_action_add);
        // An unchecked protocol box brings up a dialog that must be agreed to before the upload
        // choices show.
        if (!((android.widget.CheckBox) works.findViewById(R.id.check_protocol)).isChecked()) {
            ResumeFlow.confirm("同意");
        }
        // Storage permissions are granted first, so that clicking upload-from-phone starts a
        // picker that picked() can answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResumeFlow.dialogView().findViewById(R.id.ll_upload_phone).performClick();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "作品" + System.nanoTime() % 10000 + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 2048 zero bytes under a .png name, in the app's cache directory.
            out.write(new byte[2048]);
        }
        // A null class lets picked accept whatever screen the upload started, and hand it the
        // file's URI.
        ResumeFlow.picked(works, null, new Intent().setData(Uri.fromFile(file)));
        String name = "作品集" + System.nanoTime() % 10000;
        androidx.recyclerview.widget.RecyclerView grid = works.findViewById(R.id.rv_list);
        // More than one item means the uploaded work now sits beside the add tile.
        testsupport.Backend.await(() -> grid.getAdapter().getItemCount() > 1);
        ResumeFlow.layout(works);
        // The first row is the uploaded work; clicking it must open the preview with its static
        // view shown.
        grid.getChildAt(0).findViewById(R.id.ll_action_add).performClick();
        ResumeInfoWorksPreviewActivity preview = ResumeFlow.next(works, ResumeInfoWorksPreviewActivity.class);
        assertTrue(preview.findViewById(R.id.static_view).isShown());
        ((EditText) works.findViewById(R.id.edit_works_name)).setText(name);
        works.findViewById(R.id.ll_action_save).performClick();
        ResumeFlow.awaitText(edit, name);
    }

    /** Hides the resume and shows it again, and changes the name companies see, then back. */
    @Test
    public void visibilityAndShownNameAreKept() {
        ResumeEditActivity edit = hub();
        ResumeStateActivity state = ResumeFlow.click(edit, R.id.ll_action_block, ResumeStateActivity.class);
        // Each option is chosen, then the detail screen is opened again to check that the option
        // is marked. The order ends on visible and the plain name, leaving the resume as it
        // started.
        for (int option : new int[]{R.id.ll_invisible, R.id.ll_visible, R.id.ll_name2, R.id.ll_name}) {
            ResumeVisibleDetailActivity detail = ResumeFlow.click(state, R.id.ll_action_change_visible, ResumeVisibleDetailActivity.class);
            // The detail screen shows the user's surname once loaded; an option is clicked only
            // after that.
            ResumeFlow.awaitText(detail, "张");
            detail.findViewById(option).performClick();
            ResumeFlow.answered();
            detail = ResumeFlow.click(state, R.id.ll_action_change_visible, ResumeVisibleDetailActivity.class);
            ResumeFlow.awaitText(detail, "张");
            // marked compares the end compound drawable's source resource with the checked icon.
            assertTrue(ResumeFlow.marked(detail.findViewById(option), R.drawable.ic_im_chat_resume_cheked));
        }
    }

    @Test
    public void blockedCompanyAddedShowsAndGoesWhenDeleted() {
        ResumeEditActivity edit = hub();
        ResumeStateActivity state = ResumeFlow.click(edit, R.id.ll_action_block, ResumeStateActivity.class);
        // The controller is kept so the block list's lifecycle can be driven by hand further down.
        ActivityController<BlockCompanyActivity> blocked = ResumeFlow.nextController(
                clicked(state, R.id.ll_action_change_block), BlockCompanyActivity.class);
        ViewGroup tags = blocked.get().findViewById(R.id.flow_block_company);
        testsupport.Backend.await(() -> tags.getChildCount() > 0);
        // Waits for the chips, then clicks the last one, which opens the add screen.
        tags.getChildAt(tags.getChildCount() - 1).performClick();
        BlockCompanyAddActivity add = ResumeFlow.next(blocked.get(), BlockCompanyAddActivity.class);
        // The list is paused and stopped while the add screen is in front, then restarted, so that
        // whatever it does on coming back runs and it shows the new company.
        blocked.pause().stop();
        String keyword = "屏蔽" + System.nanoTime() % 10000;
        ((EditText) add.findViewById(R.id.edit_search_keyword)).setText(keyword);
        add.findViewById(R.id.btn_add_block_company).performClick();
        ResumeFlow.awaitFinish(add);
        blocked.restart().start().resume();
        ResumeFlow.awaitText(blocked.get(), keyword);

        // Tapping the chip asks to delete it, and after 确定 the chip must leave the list.
        ResumeFlow.tap(blocked.get(), keyword);
        ResumeFlow.confirm("确定");
        ResumeFlow.awaitGone(blocked.get(), keyword);
    }

    /**
     * Clicks a view and returns the screen, so a click and nextController fit in one expression.
     */
    static android.app.Activity clicked(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        return screen;
    }

    /**
     * A push opens the new-resume form; the resume it makes is offered under 简历编辑 with the
     * first one, to merge into one, which then opens to edit.
     */
    @Test
    public void newResumeFromAPushShowsUnderResumeEdit() {
        // A new user, who starts with a single resume, so the push's resume makes the second.
        Login.asNewUser();
        ActivityController<MainActivity> main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        // The push data is stored first, and the new intent to MainActivity then makes it start
        // ResumeAddActivity.
        AppConfig.setAppUMPushData("{\"Action\":\"9\"}");
        main.newIntent(new Intent());
        ResumeAddActivity add = testsupport.MainSteps.started(ResumeAddActivity.class);
        ResumeFlow.answered();
        add.findViewById(R.id.ll_user_edu_experience_education).performClick();
        // Takes the row after the one the wheel starts on, so a value is chosen without knowing
        // the list.
        ResumeFlow.pickNextOnWheel();
        add.findViewById(R.id.ll_user_birthday).performClick();
        ResumeFlow.confirmPicker();
        add.findViewById(R.id.ll_user_live).performClick();
        // Hands the form a picked district, as SelectAddressActivity would, with empty address
        // fields.
        ResumeFlow.picked(add, SelectAddressActivity.class, new Intent().putExtra("live_code", "220104")
                .putExtra("live_value", "朝阳区").putExtra("address_code", "").putExtra("address_value", ""));
        add.findViewById(R.id.ll_user_work_experience).performClick();
        ResumeFlow.pickNextOnWheel();
        add.findViewById(R.id.ll_user_intent_jobtype).performClick();
        ResumeFlow.picked(add, SelectIntentMultiJobActivity.class, new Intent()
                .putExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE, "10101")
                .putExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_NAME, "销售代表"));
        add.findViewById(R.id.ll_action_add_resume).performClick();
        ResumeFlow.awaitFinish(add);

        androidx.fragment.app.Fragment me = ResumeFlow.meLoggedIn();
        // Waits until the account knows of both resumes, since only then does the manage entry
        // offer the choice.
        testsupport.Backend.await(() -> bczp.activity.utils.AppAccountHelper.getAccountInfo().getResumeCount() == 2);
        me.getView().findViewById(R.id.tv_manage_resume).performClick();
        ResumeSelectActivity select = ResumeFlow.next(me.getActivity(), ResumeSelectActivity.class);
        // Checks 全职简历 in the select list, so the merge takes the two resumes into one.
        ResumeFlow.clickInRow(select, "全职简历", R.id.iv_check);
        select.findViewById(R.id.ll_action_merge).performClick();
        // The merged resume opens to edit and must show the job picked on the new form.
        ResumeFlow.awaitText(testsupport.MainSteps.started(ResumeEditActivity.class), "销售代表");
    }
}
