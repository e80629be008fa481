/*
 * Supplies fixed option lists and id-to-label lookups for job and resume forms. It also converts
 * part-time availability between a comma-separated list of grid cell numbers and a bit mask. The
 * grid has seven rows of three slots, numbered 1 to 21 row by row; rows 0 to 4 form the weekday
 * group and rows 5 and 6 the weekend group. getPartJobWorkTime folds a cell list into the six
 * PART_TIME bits, parsePartJobWorkTime expands a mask back into cell numbers, and
 * getPartJobWorkTimeStr renders a mask as text. Every list method builds a new ArrayList on each
 * call, and several lookups scan those lists, so list ids and switch ids must stay in step.
 */
package cn.cytaria.framework.base;

import cn.cytaria.framework.utils.AppTextHelper;

import java.util.ArrayList;

public class JobInfoDataProvider {

    /**
     * Weekend-group bits, one per slot (0 morning, 1 noon, 2 night); the six constants use
     * distinct bits from 0x0002 to 0x0040, so they can be OR-ed into one mask.
     */
    public final static int PART_TIME_WEEK_MORNING = 0x0002;
    public final static int PART_TIME_WEEK_NOON = 0x0004;
    public final static int PART_TIME_WEEK_NIGHT = 0x0008;

    /**
     * Weekday-group bits, using the same slot order as the weekend bits above.
     */
    public final static int PART_TIME_WORK_MORNING = 0x0010;
    public final static int PART_TIME_WORK_NOON = 0x0020;
    public final static int PART_TIME_WORK_NIGHT = 0x0040;

    /**
     * 兼职时间
     *
     * @param partJobTimes 8,9,10,14,15,16,27,28,29,
     */
    public static int getPartJobWorkTime(String partJobTimes) {
        // Starts with the weekend-morning bit already set; the XOR further down clears it when any
        // weekend morning is missing, so in the end it behaves like the other five bits.
        int worktime = 0x0002;

        // Seven rows of three slots, all false at first; an empty input leaves every cell false,
        // and the method then returns 0.
        boolean[][] workWorktimes = new boolean[7][3];
        if (!AppTextHelper.isEmpty(partJobTimes)) {
            // Java's split drops trailing empty strings, so a trailing comma such as "8,9," is
            // harmless, but an empty or non-numeric piece in the middle makes Integer.parseInt
            // throw NumberFormatException.
            String[] values = partJobTimes.split(",");
            for (int i = 0; i < values.length; i++) {
                // Converts the one-based cell number to a zero-based index; the row is index / 3
                // and the slot is index % 3, so 16 gives index 15, row 5, slot 0 (weekend
                // morning).
                int index = Integer.parseInt(values[i]) - 1;
                // Numbers above 21 fall outside the grid and are skipped, and 0 (index -1) is
                // skipped too; for example, 27, 28 and 29 in the sample input are ignored.
                if (index < 21 && index != -1) {
                    int v1 = index / 3;
                    int v2 = index % 3;
                    workWorktimes[v1][v2] = true;
                }
            }
        }

        // Each flag starts true and is cleared as soon as one day in its group lacks that slot, so
        // a bit is granted only when every day of its group has the slot.
        boolean isHasWeekMorning = true;
        boolean isHasWeekNoon = true;
        boolean isHasWeekNight = true;

        boolean isWorkHasMorning = true;
        boolean isWorkHasNoon = true;
        boolean isWorkHasNight = true;

        for (int i = 0; i < workWorktimes.length; i++) {
            boolean[] worktimes = workWorktimes[i];
            // 第一排
            if (!worktimes[0]) {
                // Rows 0 to 4 (cells 1 to 15) count toward the weekday flags; rows 5 and 6 (cells
                // 16 to 21) count toward the weekend flags.
                if (i <= 4) {
                    isWorkHasMorning = false;
                } else {
                    isHasWeekMorning = false;
                }
            }

            // 第二排
            if (!worktimes[1]) {
                if (i <= 4) {
                    isWorkHasNoon = false;
                } else {
                    isHasWeekNoon = false;
                }
            }

            // 第三排
            if (!worktimes[2]) {
                if (i <= 4) {
                    isWorkHasNight = false;
                } else {
                    isHasWeekNight = false;
                }
            }
        }

        // week
        if (!isHasWeekMorning) {
            // Clears the preset bit. Example: "16,17,18,19,20,21" fills both weekend rows
            // completely and no weekday slot, so the result is 0x0002 | 0x0004 | 0x0008 = 0x000E.
            worktime ^= PART_TIME_WEEK_MORNING;
        }

        if (isHasWeekNoon) {
            worktime |= PART_TIME_WEEK_NOON;
        }

        if (isHasWeekNight) {
            worktime |= PART_TIME_WEEK_NIGHT;
        }

        if (isWorkHasMorning) {
            worktime |= PART_TIME_WORK_MORNING;
        }

        if (isWorkHasNoon) {
            worktime |= PART_TIME_WORK_NOON;
        }

        if (isWorkHasNight) {
            worktime |= PART_TIME_WORK_NIGHT;
        }

        return worktime;
    }

    /**
     * Builds a label line for the weekday bits and another for the weekend bits; each line starts
     * with its group name and keeps a trailing space after every word.
     */
    public static String getPartJobWorkTimeStr(int workTime) {
        String workday = "";
        String weekday = "";

        // work
        if ((workTime & PART_TIME_WORK_MORNING) > 0 || (workTime & PART_TIME_WORK_NOON) > 0 || (workTime & PART_TIME_WORK_NIGHT) > 0) {
            workday += "工作日 ";
        }

        if ((workTime & PART_TIME_WORK_MORNING) > 0) {
            workday += "早上 ";
        }

        if ((workTime & PART_TIME_WORK_NOON) > 0) {
            workday += "下午 ";
        }

        if ((workTime & PART_TIME_WORK_NIGHT) > 0) {
            workday += "晚上 ";
        }

        // week
        if ((workTime & PART_TIME_WEEK_MORNING) > 0 || (workTime & PART_TIME_WEEK_NOON) > 0 || (workTime & PART_TIME_WEEK_NIGHT) > 0) {
            weekday += "双休日 ";
        }

        if ((workTime & PART_TIME_WEEK_MORNING) > 0) {
            weekday += "早上 ";
        }

        if ((workTime & PART_TIME_WEEK_NOON) > 0) {
            weekday += "下午 ";
        }

        if ((workTime & PART_TIME_WEEK_NIGHT) > 0) {
            weekday += "晚上 ";
        }

        // A newline is inserted only when both lines are non-empty; for example, 0x0030 gives "工作日
        // 早上 下午 " with no newline, and 0 gives "".
        return workday + ((!AppTextHelper.isEmpty(workday) && !AppTextHelper.isEmpty(weekday)) ? "\n" : "") + weekday;
    }

    /**
     * 解析兼职时间，返回位置 8,9,10,14,15,16,27,28,29,
     */
    public static String parsePartJobWorkTime(int partJobTimes) {
        // Builds the list without a trailing comma by adding a separator only when the string is
        // already non-empty.
        String times = "";
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 3; j++) {
                // For a selected slot, every row of its group is emitted, so a mask is the inverse
                // of getPartJobWorkTime: 0x000E yields "16,17,18,19,20,21", and
                // PART_TIME_WORK_MORNING alone yields "1,4,7,10,13".
                if (i <= 4) {
                    if ((partJobTimes & PART_TIME_WORK_MORNING) > 0 || (partJobTimes & PART_TIME_WORK_NOON) > 0 || (partJobTimes & PART_TIME_WORK_NIGHT) > 0) {
                        if ((j == 0 && (partJobTimes & PART_TIME_WORK_MORNING) > 0)
                                || (j == 1 && (partJobTimes & PART_TIME_WORK_NOON) > 0)
                                || (j == 2 && (partJobTimes & PART_TIME_WORK_NIGHT) > 0)) {
                            if (!AppTextHelper.isEmpty(times)) {
                                times += ",";
                            }
                            // Recomputes the one-based cell number from row and slot, matching the
                            // index / 3 and index % 3 split used when parsing.
                            times += i * 3 + j + 1;
                        }
                        continue;
                    }
                }

                // Weekday rows never pass this test, so a weekday row with no weekday bits set
                // adds nothing.
                if (i > 4) {
                    if ((partJobTimes & PART_TIME_WEEK_MORNING) > 0 || (partJobTimes & PART_TIME_WEEK_NOON) > 0 || (partJobTimes & PART_TIME_WEEK_NIGHT) > 0) {
                        if ((j == 0 && (partJobTimes & PART_TIME_WEEK_MORNING) > 0)
                                || (j == 1 && (partJobTimes & PART_TIME_WEEK_NOON) > 0)
                                || (j == 2 && (partJobTimes & PART_TIME_WEEK_NIGHT) > 0)) {
                            if (!AppTextHelper.isEmpty(times)) {
                                times += ",";
                            }
                            times += i * 3 + j + 1;
                        }
                    }
                }
            }
        }

        return times;
    }

    /**
     * Salary bands with ids 1 to 11; the same ids are keys for getResumeSalaryMin,
     * getResumeSalaryMax and getResumeSalaryStr.
     */
    public static ArrayList<DataInfo> getJobInfoSalary() {
        ArrayList<DataInfo> datas = new ArrayList<DataInfo>();
        datas.add(new DataInfo("1", "1K以下"));
        datas.add(new DataInfo("2", "1K-2K"));
        datas.add(new DataInfo("3", "2K-3K"));
        datas.add(new DataInfo("4", "3K-5K"));
        datas.add(new DataInfo("5", "5K-7K"));
        datas.add(new DataInfo("6", "7K-10K"));
        datas.add(new DataInfo("7", "10K-15K"));
        datas.add(new DataInfo("8", "15K-20K"));
        datas.add(new DataInfo("9", "20K-30K"));
        datas.add(new DataInfo("10", "30K-50K"));
        datas.add(new DataInfo("11", "50K以上"));
        return datas;
    }

    /**
     * Same bands as getJobInfoSalary, led by an extra id "15" entry that the salary min, max and
     * text lookups do not map.
     */
    public static ArrayList<DataInfo> getJobInfoSalaryWithTalk() {
        ArrayList<DataInfo> datas = new ArrayList<DataInfo>();
        datas.add(new DataInfo("15", "面议"));
        datas.add(new DataInfo("1", "1K以下"));
        datas.add(new DataInfo("2", "1K-2K"));
        datas.add(new DataInfo("3", "2K-3K"));
        datas.add(new DataInfo("4", "3K-5K"));
        datas.add(new DataInfo("5", "5K-7K"));
        datas.add(new DataInfo("6", "7K-10K"));
        datas.add(new DataInfo("7", "10K-15K"));
        datas.add(new DataInfo("8", "15K-20K"));
        datas.add(new DataInfo("9", "20K-30K"));
        datas.add(new DataInfo("10", "30K-50K"));
        datas.add(new DataInfo("11", "50K以上"));
        return datas;
    }

    /**
     * Matches on the label, not the id, and scans the list without the id "15" entry, so "3K-5K"
     * returns "4" and any label not in that list returns "".
     */
    public static String getSalaryIdByValue(String salary) {
        ArrayList<DataInfo> salarys = JobInfoDataProvider.getJobInfoSalary();
        for (DataInfo each : salarys) {
            if (each.getName().equals(salary)) {
                return each.getId();
            }
        }

        return "";
    }

    public static ArrayList<DataInfo> getJobInfoEducations() {
        ArrayList<DataInfo> datas = new ArrayList<DataInfo>();
        datas.add(new DataInfo("0", "不限"));
        datas.add(new DataInfo("10", "小学"));
        datas.add(new DataInfo("20", "初中"));
        datas.add(new DataInfo("30", "高中"));
        datas.add(new DataInfo("40", "中专"));
        datas.add(new DataInfo("50", "大专"));
        datas.add(new DataInfo("60", "本科"));
        datas.add(new DataInfo("70", "硕士"));
        datas.add(new DataInfo("80", "博士"));
        return datas;
    }

    public static ArrayList<DataInfo> getJobWorkExperience() {
        ArrayList<DataInfo> datas = new ArrayList<DataInfo>();
        datas.add(new DataInfo("0", "无经验"));
        datas.add(new DataInfo("1", "1年"));
        datas.add(new DataInfo("2", "2年"));
        datas.add(new DataInfo("3", "3年"));
        datas.add(new DataInfo("4", "4年"));
        datas.add(new DataInfo("5", "5年"));
        datas.add(new DataInfo("6", "6-10年"));
        datas.add(new DataInfo("7", "11-15年"));
        datas.add(new DataInfo("8", "15年以上"));
        return datas;
    }

    /**
     * Unknown ids fall back to the same label as id "0" rather than to an empty string.
     */
    public static String getJobWorkExprById(String id) {
        ArrayList<DataInfo> datas = getJobWorkExperience();
        for (DataInfo each : datas) {
            if (each.getId().equals(id)) {
                return each.getName();
            }
        }
        return "无经验";
    }

    /**
     * Any key other than the listed codes, including "0", yields "不限"; a null key makes the string
     * switch throw NullPointerException.
     */
    public static String getEducationByKey(String key) {
        switch (key) {
            case "0":
            default:
                return "不限";
            case "10":
                return "小学";
            case "20":
                return "初中";
            case "30":
                return "高中";
            case "40":
                return "中专";
            case "50":
                return "大专";
            case "60":
                return "本科";
            case "70":
                return "硕士";
            case "80":
                return "博士";
        }
    }

    public static ArrayList<DataInfo> getJobPropertys() {
        ArrayList<DataInfo> datas = new ArrayList<DataInfo>();
        datas.add(new DataInfo("0", "全职"));
        datas.add(new DataInfo("1", "SOHO"));
        datas.add(new DataInfo("2", "实习"));
        return datas;
    }

    public static ArrayList<DataInfo> getJobMatchings() {
        ArrayList<DataInfo> datas = new ArrayList<DataInfo>();
        datas.add(new DataInfo("0", "无需匹配，所有求职者都可投递简历"));
        datas.add(new DataInfo("1", "部分匹配，与职位要求不相符时，提醒被录取机会低，但仍可继续投递"));
        datas.add(new DataInfo("2", "绝对匹配，与职位要求不相符时，拒绝其投递简历"));
        return datas;
    }

    /**
     * Returns an empty string when the id matches none of the three matching modes.
     */
    public static String getJobMatchingById(String id) {
        ArrayList<DataInfo> datas = getJobMatchings();
        for (DataInfo each : datas) {
            if (each.getId().equals(id)) {
                return each.getName();
            }
        }
        return "";
    }

    public static ArrayList<DataInfo> getJobDepartment() {
        ArrayList<DataInfo> datas = new ArrayList<DataInfo>();
        datas.add(new DataInfo("0", "面议"));
        datas.add(new DataInfo("1", "不解决住宿问题"));
        datas.add(new DataInfo("2", "提供住宿"));
        datas.add(new DataInfo("3", "提供住房补贴"));
        return datas;
    }

    public static ArrayList<DataInfo> getResumeInfoAllSexs() {
        ArrayList<DataInfo> datas = new ArrayList<DataInfo>();
        datas.add(new DataInfo("0", "全部"));
        datas.add(new DataInfo("1", "男"));
        datas.add(new DataInfo("2", "女"));
        return datas;
    }

    /**
     * Every id other than "1" and "2" falls to "全部", the label that getResumeInfoAllSexs gives id
     * "0".
     */
    public static String getJobSexById(String id) {
        switch (id) {
            case "1":
                return "男";

            case "2":
                return "女";

            default:
                return "全部";
        }
    }

    /**
     * The part-time salary units, with the ids getPayWayById and getResumeInfoPtPayWayStrById read.
     */
    public static ArrayList<DataInfo> getPartSalaryType() {
        return getResumeInfoPtPayWay();
    }

    public static ArrayList<DataInfo> getResumeInfoPtPayWay() {
        ArrayList<DataInfo> datas = new ArrayList<DataInfo>();
        datas.add(new DataInfo("1", "元/小时"));
        datas.add(new DataInfo("2", "元/天"));
        datas.add(new DataInfo("3", "元/周"));
        datas.add(new DataInfo("4", "元/月"));
        datas.add(new DataInfo("5", "元/单"));
        datas.add(new DataInfo("6", "元/次"));
        return datas;
    }

    public static ArrayList<DataInfo> getResumeInfoPtPayWayMode() {
        ArrayList<DataInfo> datas = new ArrayList<DataInfo>();
        datas.add(new DataInfo("1", "日结"));
        datas.add(new DataInfo("2", "周结"));
        datas.add(new DataInfo("3", "月结"));
        return datas;
    }

    /**
     * Ids outside 1 to 3 return an empty string.
     */
    public static String getPayModeById(String id) {
        switch (id) {
            case "1":
                return "日结";
            case "2":
                return "周结";
            case "3":
                return "月结";
        }

        return "";
    }

    /**
     * Uses the same ids as getResumeInfoPtPayWay, but an unknown id gives "" here, while
     * getResumeInfoPtPayWayStrById falls back to "元/天".
     */
    public static String getPayWayById(String id) {
        switch (id) {
            case "1":
                return "元/小时";
            case "2":
                return "元/天";
            case "3":
                return "元/周";
            case "4":
                return "元/月";
            case "5":
                return "元/单";
            case "6":
                return "元/次";
        }
        return "";
    }

    /**
     * Looks the id up in the pay-unit list and falls back to "元/天" (id "2") when nothing matches.
     */
    public static String getResumeInfoPtPayWayStrById(String id) {
        ArrayList<DataInfo> datas = getResumeInfoPtPayWay();
        for (DataInfo each : datas) {
            if (each.getId().equals(id)) {
                return each.getName();
            }
        }

        return "元/天";
    }

    /**
     * Ages 16 to 60 inclusive, 45 entries, with the id equal to the label.
     */
    public static ArrayList<DataInfo> getAges() {
        ArrayList<DataInfo> datas = new ArrayList<>();
        for (int i = 16; i < 61; i++) {
            datas.add(new DataInfo(String.valueOf(i), String.valueOf(i)));
        }
        return datas;
    }

    /**
     * Sort positions 1 to 999 inclusive.
     */
    public static ArrayList<DataInfo> getSorts() {
        ArrayList<DataInfo> datas = new ArrayList<>();
        for (int i = 1; i <= 999; i++) {
            datas.add(new DataInfo(String.valueOf(i), String.valueOf(i)));
        }
        return datas;
    }

    /**
     * Headcounts 0 to 99; the list starts at 0, unlike getSorts.
     */
    public static ArrayList<DataInfo> getJobPeopleCounts() {
        ArrayList<DataInfo> datas = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            datas.add(new DataInfo(String.valueOf(i), String.valueOf(i)));
        }
        return datas;
    }

    /**
     * Lower bound of the band with this id; for example, "4" gives "3000", matching the "3K-5K"
     * label in getJobInfoSalary, and an unknown key gives "".
     */
    public static String getResumeSalaryMin(String key) {
        switch (key) {
            case "1":
                return "0";
            case "2":
                return "1000";
            case "3":
                return "2000";
            case "4":
                return "3000";
            case "5":
                return "5000";
            case "6":
                return "7000";
            case "7":
                return "10000";
            case "8":
                return "15000";
            case "9":
                return "20000";
            case "10":
                return "30000";
            case "11":
                return "50000";
        }

        return "";
    }

    /**
     * Upper bound for the same ids; the open-ended band "11" is capped at "100000".
     */
    public static String getResumeSalaryMax(String key) {
        switch (key) {
            case "1":
                return "1000";
            case "2":
                return "2000";
            case "3":
                return "3000";
            case "4":
                return "5000";
            case "5":
                return "7000";
            case "6":
                return "10000";
            case "7":
                return "15000";
            case "8":
                return "20000";
            case "9":
                return "30000";
            case "10":
                return "50000";
            case "11":
                return "100000";
        }

        return "";
    }

    /**
     * Band text spelled out in full numbers, with the same ids as getJobInfoSalary.
     */
    public static String getResumeSalaryStr(String key) {
        switch (key) {
            case "1":
                return "1000以下";
            case "2":
                return "1000-2000";
            case "3":
                return "2000-3000";
            case "4":
                return "3000-5000";
            case "5":
                return "5000-7000";
            case "6":
                return "7000-10000";
            case "7":
                return "10000-15000";
            case "8":
                return "15000-20000";
            case "9":
                return "20000-30000";
            case "10":
                return "30000-50000";
            case "11":
                return "50000以上";
        }

        return "";
    }

    public static ArrayList<DataInfo> getAutoRefreshMode() {
        ArrayList<DataInfo> datas = new ArrayList<>();
        datas.add(new DataInfo("0", "每日刷新"));
        datas.add(new DataInfo("1", "指定日期"));
        return datas;
    }

    /**
     * Intervals from 30 to 240 minutes in steps of one, 211 entries, each labelled like "30分钟".
     */
    public static ArrayList<DataInfo> getAutoRefreshInterval() {
        ArrayList<DataInfo> datas = new ArrayList<>();
        for (int i = 30; i < 241; i++) {
            datas.add(new DataInfo(String.valueOf(i), String.format("%s分钟", i)));
        }
        return datas;
    }

    public static ArrayList<DataInfo> getAutoRefreshJobAll() {
        ArrayList<DataInfo> datas = new ArrayList<>();
        datas.add(new DataInfo(String.valueOf(0), "全部职位刷新"));
        datas.add(new DataInfo(String.valueOf(1), "部分职位刷新"));
        return datas;
    }

    /**
     * Ids run from 1 to max with labels like "1次"; a max of zero or less gives an empty list.
     */
    public static ArrayList<DataInfo> getAutoRefreshNum(int max) {
        ArrayList<DataInfo> datas = new ArrayList<>();
        for (int i = 0; i < max; i++) {
            datas.add(new DataInfo(String.valueOf(i + 1), String.format("%s次", i + 1)));
        }
        return datas;
    }
}
