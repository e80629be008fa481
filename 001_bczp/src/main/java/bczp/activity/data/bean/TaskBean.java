/*
 * Nests tasks three levels deep: the top object holds a list of parent tasks, and each parent
 * holds its sub-tasks. Every level uses public fields with no accessors.
 */
package bczp.activity.data.bean;

import java.util.ArrayList;

public class TaskBean {

    public String ResJobKind;
    public String ResSn;
    public boolean DailyTaskStatus;
    public String VipDays;
    public String VipDaysMsg;
    public ArrayList<JwTaskBean> JwTask;

    public static class JwTaskBean {

        public int ParentTaskId;
        public String TaskName;
        public ArrayList<SubTaskBean> SubTask;

        public static class SubTaskBean {

            public int TaskId;
            public int TaskStatus;
            public String TaskName;
            public String TaskIcon;
            public String TaskDesc;
        }
    }
}
