/*
 * Runs a new phone's registration through the three resume steps, a second login after step one,
 * and the "how did you hear of us" channel survey. A second test checks that switching channel
 * drops the sub-channel picked under the previous one. Picker screens are never run: pick taps a
 * row and passes LoginSteps.answer a result intent built by extra or by hand, and wheel confirms
 * the latest dialog as it stands. Success is checked in the account's state and in the backend's
 * resumes and investigations records.
 */
package bczp.activity.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.LoginSteps.answer;
import static testsupport.LoginSteps.next;
import static testsupport.LoginSteps.row;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bczp.activity.R;
import bczp.activity.ui.login.activity.PerfectResumeStep1Activity;
import bczp.activity.ui.login.activity.PerfectResumeStep2Activity;
import bczp.activity.ui.login.activity.PerfectResumeStep3Activity;
import bczp.activity.ui.login.activity.SelectRegisterChannelActivity;
import bczp.activity.ui.login.data.RegisterInfo;
import bczp.activity.ui.personal.resume.activity.ResumeInfoCompanyActivity;
import bczp.activity.utils.AppAccountHelper;
import cn.cytaria.framework.select.activity.SelectCityActivity;
import cn.cytaria.framework.select.activity.SelectIntentMultiJobActivity;
import cn.cytaria.framework.select.bean.PickMultiCityParams;
import cn.cytaria.framework.view.AppBlankSpacesView;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.FwSteps;
import testsupport.Login;
import testsupport.SearchSteps;

/**
 * A new user's registration: the three resume steps (taken up again after leaving), then "how did
 * you hear of us".
 */
@RunWith(AppTestRunner.class)
public class RegisterTest {

    /** Taps a row, then answers the picker screen it opened with the data. */
    static void pick(Activity host, int row, Intent data) {
        host.findViewById(row).performClick();
        answer(host, data);
    }

    /** Taps a row, then confirms the wheel it opened as it stands. */
    static void wheel(Activity host, int row) {
        host.findViewById(row).performClick();
        // Confirm is looked up in the latest dialog, so that dialog must be the wheel this tap
        // just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    static Intent extra(String key, java.io.Serializable value) {
        // The value must be Serializable, because it travels as an Intent extra under the key the
        // picker's host reads.
        return new Intent().putExtra(key, value);
    }

    @Test
    public void newUserFillsTheThreeStepsThenSaysHowTheyHeard() {
        String phone = LoginTest.newPhone();
        PerfectResumeStep1Activity step1 = next(LoginTest.loginByCode(phone), PerfectResumeStep1Activity.class);
        View next1 = step1.findViewById(R.id.ll_action_next);
        // Step 1's next button gets its listener only after loading, so the first tap waits for
        // it.
        Backend.await(() -> next1.hasOnClickListeners());

        // With nothing filled in, next must stop at the real-name check.
        next1.performClick();
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());

        pick(step1, R.id.ll_user_name, extra("blank_spaces_value", "王小明"));
        step1.findViewById(R.id.tv_resume_sex_male).performClick();
        // Each wheel confirmed as it stands keeps its preset value.
        wheel(step1, R.id.ll_user_birthday);
        wheel(step1, R.id.ll_jw_type);
        wheel(step1, R.id.ll_first_work_time);
        step1.findViewById(R.id.ll_user_hope_jobcategory).performClick();
        SelectIntentMultiJobActivity jobs = next(step1, SelectIntentMultiJobActivity.class);
        FwSteps.clickRow(jobs.findViewById(R.id.rv_industry), "技术/IT");
        FwSteps.clickRow(jobs.findViewById(R.id.rv_job), "Java开发工程师");
        // The right-hand title ends the job picker, and returnResult passes its result back to
        // step 1.
        jobs.findViewById(R.id.tv_right_title).performClick();
        SearchSteps.returnResult(step1, jobs);
        // The work place goes back as a PickMultiCityParams extra carrying code 220100 and the
        // name shown for it.
        PickMultiCityParams city = new PickMultiCityParams();
        city.setAddressCode("220100");
        city.setAddressName("长春市");
        pick(step1, R.id.ll_user_intent_work_place, extra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS, city));
        wheel(step1, R.id.ll_user_intent_salary);
        // The residence result carries both a city code and name and a district code and name.
        pick(step1, R.id.ll_user_live, new Intent().putExtra("live_code", "220100").putExtra("live_value", "长春市")
                .putExtra("address_code", "220104").putExtra("address_value", "朝阳区"));
        next1.performClick();
        // Step 2 is only reached here. The test leaves it and logs in again to check that step 1
        // was saved.
        next(step1, PerfectResumeStep2Activity.class);

        // Left after step 1: the next login comes back to it, filled in as saved, and goes on.
        PerfectResumeStep1Activity again = next(LoginTest.loginByCode(phone), PerfectResumeStep1Activity.class);
        AppBlankSpacesView name = again.findViewById(R.id.ll_user_name);
        // Saved values load after the screen opens, so the name field is polled.
        Backend.await(() -> "王小明".equals(name.getTvBlankSpacesValueString()));
        again.findViewById(R.id.ll_action_next).performClick();
        PerfectResumeStep2Activity step2 = next(again, PerfectResumeStep2Activity.class);
        wheel(step2, R.id.ll_user_edu_experience_education);
        step2.findViewById(R.id.ll_action_next).performClick();

        PerfectResumeStep3Activity step3 = next(step2, PerfectResumeStep3Activity.class);
        View next3 = step3.findViewById(R.id.ll_action_next);
        // Step 3's next button also gets its listener late, so the picks wait until it has one.
        Backend.await(() -> next3.hasOnClickListeners());
        pick(step3, R.id.ll_user_work_experience_company_name, extra(ResumeInfoCompanyActivity.ARGUMENT_STRING_COMPANY_NAME, "长春软件公司"));
        pick(step3, R.id.ll_user_work_experience_company_job, extra("blank_spaces_value", "Java开发"));
        wheel(step3, R.id.tv_start_time);
        wheel(step3, R.id.tv_end_time);
        pick(step3, R.id.ll_user_work_experience_work_content, extra("blank_spaces_large_value", "后台开发"));
        next3.performClick();

        SelectRegisterChannelActivity channel = next(step3, SelectRegisterChannelActivity.class);
        RecyclerView channels = channel.findViewById(R.id.rv_list);
        // Once the channel list has rows, the first one is picked and posted.
        Backend.await(() -> channels.getAdapter().getItemCount() > 0);
        row(channels, 0).performClick();
        channel.findViewById(R.id.ll_action_post_channel).performClick();

        Backend.await(channel::isFinishing);
        // Only the prefix of the success toast is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已提交"));

        // Registered: the next login goes straight in.
        LoginTest.loginByCode(phone);
        // After a third login, the account's state is 0.
        assertEquals(0, AppAccountHelper.getAccount().getState());
        String resume = Backend.server().record("resumes", String.valueOf(AppAccountHelper.getAccount().getResSn()));
        // The resume record stored under the account's ResSn must hold the typed name and
        // JobCategory 20101, and its text is the failure message.
        assertTrue(resume, resume.contains("\"Name\":\"王小明\"") && resume.contains("\"JobCategory\":\"20101\""));
    }

    /** A sub-channel picked under one channel is not posted with another channel picked after it. */
    @Test
    public void switchingChannelAsksForItsOwnSubChannel() {
        Login.asNewUser();
        // The channel screen is opened directly for a fresh user with an empty RegisterInfo,
        // skipping the resume steps.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SelectRegisterChannelActivity.class)
                .putExtra(SelectRegisterChannelActivity.ARGUMENT_CLASS_REGISTERINFO, new RegisterInfo());
        SelectRegisterChannelActivity channel = Robolectric.buildActivity(SelectRegisterChannelActivity.class, open).setup().get();
        RecyclerView channels = channel.findViewById(R.id.rv_list);
        RecyclerView subs = channel.findViewById(R.id.rv_list2);
        // The await lasts until exactly three channels are listed, so the row indexes below exist.
        Backend.await(() -> channels.getAdapter().getItemCount() == 3);
        // Sub-row 1 is picked under channel 1, then channel 2 is chosen. Posting must then be
        // refused with 请选择渠道 because no sub-channel of channel 2 is chosen.
        row(channels, 1).performClick();
        row(subs, 1).performClick();
        row(channels, 2).performClick();
        channel.findViewById(R.id.ll_action_post_channel).performClick();
        assertEquals("请选择渠道", ShadowToast.getTextOfLatestToast());

        // Sub-row 0 under channel 2 completes the choice, and the post goes through.
        row(subs, 0).performClick();
        channel.findViewById(R.id.ll_action_post_channel).performClick();
        Backend.await(channel::isFinishing);
        StringBuilder posted = new StringBuilder();
        // Only this user's investigation records are collected, each written as Answer/Answer2
        // followed by a semicolon.
        for (JsonElement e : JsonParser.parseString(Backend.server().records("investigations")).getAsJsonArray()) {
            JsonObject answer = e.getAsJsonObject();
            if (AppAccountHelper.getAccount().getJwSn().equals(answer.get("JwSn").getAsString())) {
                posted.append(answer.get("Answer").getAsString()).append('/').append(answer.get("Answer2").getAsString()).append(';');
            }
        }
        // Exactly one answer must exist, so the first channel's sub-channel was never posted.
        assertEquals("线下活动/招聘会;", posted.toString());
    }
}
