/*
 * Keeps daily mission-completion counters in an ObjectBox store, one record per task id and
 * logged-in user IM id. getLocalTask finds or creates that record and rolls it over to today when
 * its stored date differs. updateTask and updateTaskJob then bump the counter and save it. Both
 * updaters return without change while logged out.
 */
package bczp.activity.ui.mission;

import android.text.TextUtils;

import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.mission.data.MissionLocalData;
import bczp.activity.ui.mission.data.MissionLocalData_;
import bczp.activity.utils.AppAccountHelper;

import io.objectbox.Box;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 本地任务帮助类
 */
public class LocalMissionHelper {
    private static LocalMissionHelper missionHelper;
    /**
     * The box is fetched when the instance is constructed, so ObjectBox must be initialised before
     * the first getHelper call.
     */
    private Box<MissionLocalData> mMissionBox = ObjectBox.get().boxFor(MissionLocalData.class);

    public static LocalMissionHelper getHelper() {
        if (missionHelper == null) {
            missionHelper = new LocalMissionHelper();
        }
        return missionHelper;
    }

    /**
     * Counts distinct job ids against the record for task id 24; a job already listed today is not
     * counted again.
     */
    public void updateTaskJob(String jobId) {
        if (!AppAccountHelper.isLogin()) {
            //未登陆时
            return;
        }
        String dateStr = MissionLocalData.DATE_FORMAT.format(new Date());
        MissionLocalData missionLocalData = getLocalTask(24);
        if (missionLocalData != null) {
            // getLocalTask has already rolled a stale record to today, so this branch runs only if
            // the date string changes between the two format calls. In that case it clears the
            // list and the count without recording jobId.
            if (!missionLocalData.dateStr.equals(dateStr)) {
                missionLocalData.setDateStr();
                missionLocalData.jobArr = "";
                missionLocalData.finishNum = 0;
            } else {
                if (!TextUtils.isEmpty(missionLocalData.jobArr)) {
                    // Example: with jobArr "12,34", jobId "34" is found and the method returns
                    // without saving; jobId "56" gives "12,34,56" and finishNum goes up by one.
                    List<String> list = Arrays.asList(missionLocalData.jobArr.split(","));
                    if (list.contains(jobId)) {
                        return;
                    }
                } else {
                    // This turns a null list into an empty string, so the append below does not
                    // produce the text "null".
                    missionLocalData.jobArr = "";
                }
                if (!TextUtils.isEmpty(missionLocalData.jobArr))
                    missionLocalData.jobArr += ",";
                missionLocalData.jobArr += jobId;
                missionLocalData.finishNum++;
            }


            mMissionBox.put(missionLocalData);
        }

    }

    public void updateTask(int id) {
        if (!AppAccountHelper.isLogin()) {
            //未登陆时
            return;
        }
        String dateStr = MissionLocalData.DATE_FORMAT.format(new Date());
        MissionLocalData missionLocalData = getLocalTask(id);
        if (missionLocalData != null) {
            if (!missionLocalData.dateStr.equals(dateStr)) {
                missionLocalData.setDateStr();
                missionLocalData.finishNum = 0;
            } else {
                // Each call counts one, with no cap here; loadMissionList later clamps the count
                // to the task's total.
                missionLocalData.finishNum++;
            }
            mMissionBox.put(missionLocalData);
        }
    }

    public MissionLocalData getLocalTask(int id) {
        String dateStr = MissionLocalData.DATE_FORMAT.format(new Date());
        // The query filters only on task and user, not on date, so one record per task and user is
        // reused and reset from day to day.
        MissionLocalData missionLocalData = mMissionBox
                .query()
                .equal(MissionLocalData_.taskId, id).and()
                .equal(MissionLocalData_.userId, AppAccountHelper.getIMID())
                .build().findFirst();
        if (missionLocalData == null) {
            missionLocalData = new MissionLocalData();
            missionLocalData.taskId = id;
            missionLocalData.userId = AppAccountHelper.getIMID();
            missionLocalData.setDateStr();
            mMissionBox.put(missionLocalData);
        } else if (!missionLocalData.dateStr.equals(dateStr)) {
            missionLocalData.setDateStr();
            missionLocalData.finishNum = 0;
            missionLocalData.jobArr = "";
            mMissionBox.put(missionLocalData);
        }
        return missionLocalData;
    }
}
