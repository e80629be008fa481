/*
 * Supplies the fixed option lists behind a job-search form, each as a freshly built list of
 * id/name pairs (job type, salary, work years, sex, age, education, welfare, job-seeking state,
 * posting time). The lookup methods rebuild the matching list on every call, scan it in order, and
 * return the first entry whose id equals the argument. When nothing matches, each lookup returns
 * its own fallback. The default getters at the end return ids that line up with the first and last
 * salary entries and the first job-type entry.
 */
package cn.cytaria.framework.base;

import java.util.ArrayList;

public class SearcherDataProvider {

	/**
	 * Every call builds a new list, so a caller may sort or edit the result without affecting
	 * later calls. Only the catch-all uses id "0"; the other ids equal their names.
	 */
	public static ArrayList<DataInfo> getJobTypes() {
		ArrayList<DataInfo> data = new ArrayList<DataInfo>();
		data.add(new DataInfo("0", "不限"));
		data.add(new DataInfo("全职", "全职"));
		data.add(new DataInfo("兼职", "兼职"));
		data.add(new DataInfo("实习", "实习"));
		data.add(new DataInfo("SOHO", "SOHO"));
		return data;
	}

	/**
	 * An id matching no entry, including null, returns a new catch-all pair equal to the first
	 * list entry.
	 */
	public static DataInfo getJobTypeById(String id) {
		ArrayList<DataInfo> data = getJobTypes();
		for (DataInfo info : data) {
			if (info.getId().equals(id)) {
				return info;
			}
		}

		return new DataInfo("0", "不限");
	}

	/**
	 * Ids here are amounts as strings, so only exact text matches. For example "2000" gives 2K,
	 * but "1000" or "2500" match nothing and fall back to the lowest entry, 0/1K.
	 */
	public static DataInfo getMinSalaryById(String id) {
		ArrayList<DataInfo> data = getSalarys();
		for (DataInfo info : data) {
			if (info.getId().equals(id)) {
				return info;
			}
		}

		// The fallback equals the list's first entry, so an unknown minimum leaves the lower bound
		// fully open.
		return new DataInfo("0", "1K");
	}

	/**
	 * Same scan as the minimum lookup, but an unmatched id such as "25000" yields the top entry
	 * 50000/50K, so an unknown maximum leaves the upper bound fully open.
	 */
	public static DataInfo getMaxSalaryById(String id) {
		ArrayList<DataInfo> data = getSalarys();
		for (DataInfo info : data) {
			if (info.getId().equals(id)) {
				return info;
			}
		}

		return new DataInfo("50000", "50K");
	}

	/**
	 * Entries run in ascending order of amount, and lookups return the first match. Ids must be
	 * amounts, not the band indexes used by getSalarys2.
	 */
	public static ArrayList<DataInfo> getSalarys() {
		ArrayList<DataInfo> data = new ArrayList<DataInfo>();
		data.add(new DataInfo("0", "1K"));
		data.add(new DataInfo("2000", "2K"));
		data.add(new DataInfo("3000", "3K"));
		data.add(new DataInfo("4000", "4K"));
		data.add(new DataInfo("5000", "5K"));
		data.add(new DataInfo("6000", "6K"));
		data.add(new DataInfo("7000", "7K"));
		data.add(new DataInfo("8000", "8K"));
		data.add(new DataInfo("9000", "9K"));
		data.add(new DataInfo("10000", "10K"));
		data.add(new DataInfo("11000", "11K"));
		data.add(new DataInfo("12000", "12K"));
		data.add(new DataInfo("13000", "13K"));
		data.add(new DataInfo("14000", "14K"));
		data.add(new DataInfo("15000", "15K"));
		data.add(new DataInfo("16000", "16K"));
		data.add(new DataInfo("17000", "17K"));
		data.add(new DataInfo("18000", "18K"));
		data.add(new DataInfo("19000", "19K"));
		data.add(new DataInfo("20000", "20K"));
		data.add(new DataInfo("20000", "20K"));
		data.add(new DataInfo("30000", "30K"));
		data.add(new DataInfo("30000", "30K"));
		data.add(new DataInfo("40000", "40K"));
		data.add(new DataInfo("40000", "40K"));
		data.add(new DataInfo("50000", "50K"));
		data.add(new DataInfo("50000", "50K"));
		return data;
	}

	/**
	 * Ids 0 to 6 equal the year count, but id 7 stands for 10 years and id 8 for 15. Code that
	 * does arithmetic on ids must map them through this list first.
	 */
	public static ArrayList<DataInfo> getWorkAges() {
		ArrayList<DataInfo> data = new ArrayList<DataInfo>();
		data.add(new DataInfo("0", "0年"));
		data.add(new DataInfo("1", "1年"));
		data.add(new DataInfo("2", "2年"));
		data.add(new DataInfo("3", "3年"));
		data.add(new DataInfo("4", "4年"));
		data.add(new DataInfo("5", "5年"));
		data.add(new DataInfo("6", "6年"));
		data.add(new DataInfo("7", "10年"));
		data.add(new DataInfo("7", "10年"));
		data.add(new DataInfo("8", "15年"));
		data.add(new DataInfo("8", "15年"));
		return data;
	}

	/**
	 * 获取最低工作年限ID对应的value
	 */
	public static DataInfo getMinWorkAgeById(String id) {
		ArrayList<DataInfo> data = getWorkAges();
		for (DataInfo info : data) {
			if (info.getId().equals(id)) {
				return info;
			}
		}

		// Falls back to the first entry (0 years), matching the open lower bound used for salary.
		return new DataInfo("0", "0年");
	}

	/**
	 * 获取最高工作年限ID对应的value
	 */
	public static DataInfo getMaxWorkAgeById(String id) {
		ArrayList<DataInfo> data = getWorkAges();
		for (DataInfo info : data) {
			if (info.getId().equals(id)) {
				return info;
			}
		}

		// Falls back to the highest entry, id 8 for 15 years, so an unknown maximum means no upper
		// limit.
		return new DataInfo("8", "15年");
	}

	/**
	 * Same ids as getWorkAges, but the names are bare numbers without a unit, so
	 * getWorkAgesValueByKey can return a plain year count.
	 */
	public static ArrayList<DataInfo> getWorkAges2() {
		ArrayList<DataInfo> data = new ArrayList<DataInfo>();
		data.add(new DataInfo("0", "0"));
		data.add(new DataInfo("1", "1"));
		data.add(new DataInfo("2", "2"));
		data.add(new DataInfo("3", "3"));
		data.add(new DataInfo("4", "4"));
		data.add(new DataInfo("5", "5"));
		data.add(new DataInfo("6", "6"));
		data.add(new DataInfo("7", "10"));
		data.add(new DataInfo("7", "10"));
		data.add(new DataInfo("8", "15"));
		data.add(new DataInfo("8", "15"));
		return data;
	}
	
	/**
	 * 根据key取得工作年限值
	 */
	public static String getWorkAgesValueByKey(String key) {
		// Stays empty when no key matches. For example "7" yields "10", while "9" or null leaves
		// the empty string.
		String value = "";
		ArrayList<DataInfo> data = getWorkAges2();
		for (DataInfo info : data) {
			if (info.getId().equals(key)) {
				value = info.getName();
				break;
			}
		}
		return value;
	}

	/**
	 * 0 :不限,1 : 男,2 : 女
	 */
	public static ArrayList<DataInfo> getSexs() {
		ArrayList<DataInfo> data = new ArrayList<DataInfo>();
		data.add(new DataInfo("0", "不限"));
		data.add(new DataInfo("1", "男"));
		data.add(new DataInfo("2", "女"));
		return data;
	}

	public static DataInfo getSexsById(String id) {
		ArrayList<DataInfo> data = getSexs();
		for (DataInfo info : data) {
			if (info.getId().equals(id)) {
				return info;
			}
		}

		// Unknown codes fall back to code "0", the unrestricted option, never to a specific sex.
		return new DataInfo("0", "不限");
	}

	public static ArrayList<DataInfo> getAges() {
		ArrayList<DataInfo> data = new ArrayList<DataInfo>();
		// Both bounds are inclusive, giving 48 entries from 16 to 63. Each id and name is the same
		// decimal string.
		for (int i = 16; i <= 63; i++) {
			data.add(new DataInfo(String.valueOf(i), String.valueOf(i)));
		}
		return data;
	}

	/**
	 * 10：小学 20：初中 30：高中 40：中专 50：大专 60：本科 70：硕士 80：博士
	 */
	public static ArrayList<DataInfo> getQualifications() {
		// Codes rise in steps of ten with education level, so callers can compare codes
		// numerically to order levels.
		ArrayList<DataInfo> data = new ArrayList<DataInfo>();
		data.add(new DataInfo("10", "小学"));
		data.add(new DataInfo("20", "初中"));
		data.add(new DataInfo("30", "高中"));
		data.add(new DataInfo("40", "中专"));
		data.add(new DataInfo("50", "大专"));
		data.add(new DataInfo("60", "本科"));
		data.add(new DataInfo("70", "硕士"));
		data.add(new DataInfo("80", "博士"));
		return data;
	}

	/**
	 * 获取最低学历要求ID对应的value
	 */
	public static DataInfo getMinQualificationValueById(String id) {
		ArrayList<DataInfo> data = getQualifications();
		for (DataInfo info : data) {
			if (info.getId().equals(id)) {
				return info;
			}
		}

		// Falls back to the lowest level, code 10.
		return new DataInfo("10", "小学");
	}

	/**
	 * 获取最高学历要求ID对应的value
	 */
	public static DataInfo getMaxQualificationValueById(String id) {
		ArrayList<DataInfo> data = getQualifications();
		for (DataInfo info : data) {
			if (info.getId().equals(id)) {
				return info;
			}
		}

		// Falls back to the highest level, code 80, mirroring the minimum lookup.
		return new DataInfo("80", "博士");
	}

	/**
	 * 根据key取得学历值
	 */
	public static String getQualificationValueByKey(String key) {
		ArrayList<DataInfo> data = getQualifications();
		for (DataInfo info : data) {
			if (info.getId().equals(key)) {
				return info.getName();
			}
		}

		// Unlike the two lookups above, a miss returns only a name, the unrestricted label, not
		// the lowest or highest level.
		return "不限";
	}

	/**
	 * 福利
	 */
	public static ArrayList<DataInfo> getWelfares() {
		// Ids run 1 to 28 in order. No lookup method exists for this list, so callers match ids
		// themselves.
		ArrayList<DataInfo> data = new ArrayList<DataInfo>();
		data.add(new DataInfo("1", "高薪职位"));
		data.add(new DataInfo("2", "每周双休"));
		data.add(new DataInfo("3", "公积金"));
		data.add(new DataInfo("4", "年假"));
		data.add(new DataInfo("5", "年终奖"));
		data.add(new DataInfo("6", "工作餐"));
		data.add(new DataInfo("7", "公费旅游"));
		data.add(new DataInfo("8", "公费培训"));
		data.add(new DataInfo("9", "标准工时"));
		data.add(new DataInfo("10", "优质企业"));
		data.add(new DataInfo("11", "社会保险"));
		data.add(new DataInfo("12", "环境优雅"));
		data.add(new DataInfo("13", "房补"));
		data.add(new DataInfo("14", "车补"));
		data.add(new DataInfo("15", "餐补"));
		data.add(new DataInfo("16", "晋升快"));
		data.add(new DataInfo("17", "有补助"));
		data.add(new DataInfo("18", "全勤奖"));
		data.add(new DataInfo("19", "有提成"));
		data.add(new DataInfo("20", "帅哥多"));
		data.add(new DataInfo("21", "美女多"));
		data.add(new DataInfo("22", "朝九晚五"));
		data.add(new DataInfo("23", "加班费"));
		data.add(new DataInfo("24", "包吃"));
		data.add(new DataInfo("25", "包住宿"));
		data.add(new DataInfo("26", "年底双薪"));
		data.add(new DataInfo("27", "下午茶"));
		data.add(new DataInfo("28", "班车接送"));
		return data;
	}

	/**
	 * 求职状态（不限、我目前暂不想换工作、我目前随时可到岗接受面试、我目前已经在职，但可以考虑换个更好的机会）
	 */
	public static ArrayList<DataInfo> getJobRequestState() {
		ArrayList<DataInfo> data = new ArrayList<DataInfo>();
		// The unrestricted option uses the empty string as its id, while states start at "0", so
		// "0" here means a real state.
		data.add(new DataInfo("", "不限"));
		data.add(new DataInfo("0", "暂不换工作"));
		data.add(new DataInfo("1", "找工作,随时到岗"));
		data.add(new DataInfo("2", "在职,会考虑好机会"));
		return data;
	}

	public static DataInfo getJobRequestStateById(String id) {
		ArrayList<DataInfo> data = getJobRequestState();
		for (DataInfo info : data) {
			if (info.getId().equals(id)) {
				return info;
			}
		}

		// The fallback equals the first entry, so an unknown id behaves like passing the empty id.
		return new DataInfo("", "不限");
	}

	/**
	 * ->学历要求 10：小学 20：初中 30：高中 40：中专 50：大专 60：本科 70：硕士 80：博士 0：无学历要求
	 */
	public static ArrayList<DataInfo> getEduExprs() {
		ArrayList<DataInfo> data = new ArrayList<DataInfo>();
		// Here the empty id means all, and "0" is a separate last entry for no requirement. This
		// differs from getEduExprs2, where "0" is the unrestricted option.
		data.add(new DataInfo("", "全部"));
		data.add(new DataInfo("10", "小学"));
		data.add(new DataInfo("20", "初中"));
		data.add(new DataInfo("30", "高中"));
		data.add(new DataInfo("40", "中专"));
		data.add(new DataInfo("50", "大专"));
		data.add(new DataInfo("60", "本科"));
		data.add(new DataInfo("70", "硕士"));
		data.add(new DataInfo("80", "博士"));
		data.add(new DataInfo("0", "无学历要求"));
		return data;
	}

	/**
	 * ->学历要求 0：不限 10：小学以下 20：初中以下 30：高中以下 40：中专以下 50：大专以下 60：本科以下 70：硕士以下 80：博士以下
	 */
	public static ArrayList<DataInfo> getEduExprs2() {
		ArrayList<DataInfo> data = new ArrayList<DataInfo>();
		// Each code from 10 up is read as an upper bound on education level rather than an exact
		// level.
		data.add(new DataInfo("0", "不限"));
		data.add(new DataInfo("10", "小学以下"));
		data.add(new DataInfo("20", "初中以下"));
		data.add(new DataInfo("30", "高中以下"));
		data.add(new DataInfo("40", "中专以下"));
		data.add(new DataInfo("50", "大专以下"));
		data.add(new DataInfo("60", "本科以下"));
		data.add(new DataInfo("70", "硕士以下"));
		data.add(new DataInfo("80", "博士以下"));
		return data;
	}

	/**
	 * 发布时间
	 */
	public static ArrayList<DataInfo> getTimes() {
		ArrayList<DataInfo> data = new ArrayList<DataInfo>();
		// Apart from "0" for unrestricted, each id is the day count its label covers, for example
		// 7 for within a week and 365 for within a year.
		data.add(new DataInfo("0", "不限"));
		data.add(new DataInfo("1", "一天内"));
		data.add(new DataInfo("2", "两天内"));
		data.add(new DataInfo("3", "三天内"));
		data.add(new DataInfo("7", "一周内"));
		data.add(new DataInfo("15", "半个月内"));
		data.add(new DataInfo("30", "一个月内"));
		data.add(new DataInfo("60", "两个月内"));
		data.add(new DataInfo("90", "三个月内"));
		data.add(new DataInfo("180", "半年内"));
		data.add(new DataInfo("365", "一年内"));
		return data;
	}

	/**
	 * 工作经验要求
	 * -1 不限 1 1年以下  2 2年以下  3 3年以下 4 4年以下 5 5年以下 6 6年以下 7 11年以下 8 15年以下
	 */
	public static ArrayList<DataInfo> getWorkExprs() {
		ArrayList<DataInfo> data = new ArrayList<DataInfo>();
		// The unrestricted option is "-1", not "0". Id 7 means under 11 years, while in
		// getWorkAges id 7 means 10 years.
		data.add(new DataInfo("-1", "不限"));
		data.add(new DataInfo("1", "1年以下"));
		data.add(new DataInfo("2", "2年以下"));
		data.add(new DataInfo("3", "3年以下"));
		data.add(new DataInfo("4", "4年以下"));
		data.add(new DataInfo("5", "5年以下"));
		data.add(new DataInfo("6", "6年以下"));
		data.add(new DataInfo("7", "11年以下"));
		data.add(new DataInfo("8", "15年以下"));
		return data;
	}
	
	/**
	 * 发布时间
	 */
	public static ArrayList<DataInfo> getTimes2() {
		// Holds the same ids and names as getTimes, so the two lists can be used interchangeably.
		ArrayList<DataInfo> data = new ArrayList<DataInfo>();
		data.add(new DataInfo("0", "不限"));
		data.add(new DataInfo("1", "一天内"));
		data.add(new DataInfo("2", "两天内"));
		data.add(new DataInfo("3", "三天内"));
		data.add(new DataInfo("7", "一周内"));
		data.add(new DataInfo("15", "半个月内"));
		data.add(new DataInfo("30", "一个月内"));
		data.add(new DataInfo("60", "两个月内"));
		data.add(new DataInfo("90", "三个月内"));
		data.add(new DataInfo("180", "半年内"));
		data.add(new DataInfo("365", "一年内"));
		return data;
	}
	
	/**
	 * 薪资范围
	 */
	public static ArrayList<DataInfo> getSalarys2() {
		ArrayList<DataInfo> data = new ArrayList<DataInfo>();
		// Ids are band indexes 0 to 11 rather than amounts. For example id 4 is the 3k-5k band, so
		// these ids cannot be passed to getMinSalaryById.
		data.add(new DataInfo("0", "不限"));
		data.add(new DataInfo("1", "1k以下"));
		data.add(new DataInfo("2", "1k-2k"));
		data.add(new DataInfo("3", "2k-3k"));
		data.add(new DataInfo("4", "3k-5k"));
		data.add(new DataInfo("5", "5k-7k"));
		data.add(new DataInfo("6", "7k-10k"));
		data.add(new DataInfo("7", "10k-15k"));
		data.add(new DataInfo("8", "15k-20k"));
		data.add(new DataInfo("9", "20k-30k"));
		data.add(new DataInfo("10", "30k-50k"));
		data.add(new DataInfo("11", "50k以上"));
		return data;
	}

	// //////////////////////////////////////////////////
	// 默认值
	// //////////////////////////////////////////////////

	public static String getDefaultJobType() {
		// Returns the id of the first getJobTypes entry, which is also the getJobTypeById
		// fallback.
		return "0";
	}

	public static String getDefaultJobTypeValue() {
		return "不限";
	}

	public static String getMinSalary() {
		// Returns the id of the first getSalarys entry, which is also the getMinSalaryById
		// fallback.
		return "0";
	}

	public static String getMaxSalary() {
		// Returns the id of the last getSalarys entry, which is also the getMaxSalaryById
		// fallback.
		return "50000";
	}

}
