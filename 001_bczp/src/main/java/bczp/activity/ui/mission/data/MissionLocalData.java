/*
 * ObjectBox entity holding a local record per task. Because the id is assignable, taskId itself is
 * the key, so putting the same task again overwrites its record. setDateStr stamps the current
 * date as an eight-digit year-month-day string.
 */
package bczp.activity.ui.mission.data;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class MissionLocalData
{
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");
	// 任务ID
	@Id(assignable = true)
	public long   taskId;
	// 完成次数
	public  int finishNum;
	// 职位ID集合
	public String  jobArr;
	// 存储日期
	public String dateStr;
	public String userId;
	
	public void setDateStr()
	{
		dateStr = DATE_FORMAT.format(new Date());
	}
}
