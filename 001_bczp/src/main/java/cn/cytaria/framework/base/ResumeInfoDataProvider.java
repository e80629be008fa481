/*
 * Supplies the fixed option lists used by resume and job forms as lists of DataInfo id/name pairs,
 * plus lookups that convert between ids, labels and raw values. Every list method builds a new
 * ArrayList on each call, so a caller can edit what it gets back without changing what later
 * callers receive. Each lookup rebuilds its source list and scans it in list order, so that order
 * decides which entry wins when a substring match is used. Inputs that match nothing fall back to
 * a value: id lookups mostly return an empty string, name lookups return a fixed default entry,
 * and the pay-way lookup returns the per-day label. One method turns an education id and a count
 * of years into a graduation year string, using the current year from AppTimeHelper.
 */
package cn.cytaria.framework.base;

import cn.cytaria.framework.utils.AppTimeHelper;

import java.util.ArrayList;

/**
 * Holds no fields, so every method depends only on its arguments and, for the graduation year
 * method, on the current year.
 */
public class ResumeInfoDataProvider {
	/**
	 * Has no catch-all entry, so it suits a field that needs an answer; the list below adds id "0"
	 * in front of the same two ids for filters that allow any value.
	 */
	public static ArrayList<DataInfo> getResumeInfoSexs() {
		ArrayList<DataInfo> sexs = new ArrayList<DataInfo>();
		sexs.add(new DataInfo("1", "男"));
		sexs.add(new DataInfo("2", "女"));
		return sexs;
	}

	public static ArrayList<DataInfo> getResumeInfoAllSexs() {
		ArrayList<DataInfo> sexs = new ArrayList<DataInfo>();
		sexs.add(new DataInfo("0", "全部"));
		sexs.add(new DataInfo("1", "男"));
		sexs.add(new DataInfo("2", "女"));
		return sexs;
	}

	/**
	 * The id runs the other way from a 1-means-true flag: "0" is the yes entry and "1" is the no
	 * entry.
	 */
	public static ArrayList<DataInfo> getResumeInfoTrueOrFalse() {
		ArrayList<DataInfo> trueOrFalse = new ArrayList<DataInfo>();
		trueOrFalse.add(new DataInfo("0", "是"));
		trueOrFalse.add(new DataInfo("1", "否"));
		return trueOrFalse;
	}

	public static ArrayList<DataInfo> getResumeInfoPayType() {
		ArrayList<DataInfo> payTypes = new ArrayList<DataInfo>();
		payTypes.add(new DataInfo("1", "竞价余额"));
		payTypes.add(new DataInfo("2", "支付宝"));
		payTypes.add(new DataInfo("3", "微信支付"));
		return payTypes;
	}

	public static ArrayList<DataInfo> getResumeInfoStaure() {
		ArrayList<DataInfo> stature = new ArrayList<DataInfo>();
		// The loop bound is exclusive, so it yields 64 entries from 145 to 208, each with the same
		// number string as id and name.
		for (int i = 145; i < 209; i++) {
			stature.add(new DataInfo(String.valueOf(i), String.valueOf(i)));
		}
		return stature;
	}

	public static ArrayList<DataInfo> getResumeInfoMarriage() {
		ArrayList<DataInfo> marriage = new ArrayList<DataInfo>();
		marriage.add(new DataInfo("0", "未婚"));
		marriage.add(new DataInfo("1", "已婚"));
		return marriage;
	}

	/**
	 * Ids "0" to "2" follow list order, so a stored id is the index of its entry.
	 */
	public static ArrayList<DataInfo> getResumeInfoWorkSate() {
		ArrayList<DataInfo> workStateList = new ArrayList<DataInfo>();
		workStateList.add(new DataInfo("0", "暂时不换工作"));
		workStateList.add(new DataInfo("1", "找工作,随时到岗"));
		workStateList.add(new DataInfo("2", "在职,会考虑更好机会"));
		return workStateList;
	}

	public static ArrayList<DataInfo> getResumeInfoIdentityType() {
		ArrayList<DataInfo> identityType = new ArrayList<DataInfo>();
		identityType.add(new DataInfo("0", "社会人士"));
		identityType.add(new DataInfo("1", "应届毕业生"));
		identityType.add(new DataInfo("2", "在校学生"));
		return identityType;
	}

	public static ArrayList<DataInfo> getResumeInfoPoliticsStatus() {
		ArrayList<DataInfo> politicsStatus = new ArrayList<DataInfo>();
		politicsStatus.add(new DataInfo("0", "无"));
		politicsStatus.add(new DataInfo("1", "中国共青团员"));
		politicsStatus.add(new DataInfo("2", "中国共产党员"));
		politicsStatus.add(new DataInfo("3", "民主党派"));
		politicsStatus.add(new DataInfo("4", "群众"));
		politicsStatus.add(new DataInfo("5", "无党派人士"));
		return politicsStatus;
	}

	/**
	 * The id equals the label, so the stored value is the text itself and not a numeric code.
	 */
	public static ArrayList<DataInfo> getResumeInfohopeJobType() {
		ArrayList<DataInfo> hopeJobType = new ArrayList<DataInfo>();
		hopeJobType.add(new DataInfo("全职", "全职"));
		hopeJobType.add(new DataInfo("SOHO", "SOHO"));
		hopeJobType.add(new DataInfo("实习", "实习"));
		return hopeJobType;
	}

	/**
	 * Shares its ids with the list above, but swaps the last two entries for a single other label.
	 */
	public static ArrayList<DataInfo> getResumeInfohopeJobType2() {
		ArrayList<DataInfo> hopeJobType = new ArrayList<DataInfo>();
		hopeJobType.add(new DataInfo("全职", "全职"));
		hopeJobType.add(new DataInfo("兼职", "兼职"));
		return hopeJobType;
	}

	public static ArrayList<DataInfo> getResumeInfoCertificationType() {
		ArrayList<DataInfo> certificationTypes = new ArrayList<DataInfo>();
		certificationTypes.add(new DataInfo("1", "身份证"));
		certificationTypes.add(new DataInfo("2", "护照"));
		certificationTypes.add(new DataInfo("3", "军人证"));
		certificationTypes.add(new DataInfo("4", "香港身份证"));
		certificationTypes.add(new DataInfo("5", "其他"));
		return certificationTypes;
	}

	/**
	 * Ids "0" to "5" count whole years, but ids "6" to "8" each stand for a range. Code must not
	 * read an id as a year count once it is above 5.
	 */
	public static ArrayList<DataInfo> getResumeWorkExperience() {
		ArrayList<DataInfo> workYear = new ArrayList<DataInfo>();
		workYear.add(new DataInfo("0", "无经验"));
		workYear.add(new DataInfo("1", "1年"));
		workYear.add(new DataInfo("2", "2年"));
		workYear.add(new DataInfo("3", "3年"));
		workYear.add(new DataInfo("4", "4年"));
		workYear.add(new DataInfo("5", "5年"));
		workYear.add(new DataInfo("6", "6-10年"));
		workYear.add(new DataInfo("7", "11-15年"));
		workYear.add(new DataInfo("8", "15年以上"));
		return workYear;
	}

	/**
	 * An input equal to a listed name returns that entry. Otherwise it matches by substring and
	 * returns the first entry in list order whose name occurs anywhere in the input. A longer
	 * label can therefore match an earlier, shorter entry. Reordering the list
	 * changes the results. A null name throws.
	 */
	public static DataInfo getWorkExprByName(String workExperienceName) {
		// The exact pass runs before the substring pass, so an input equal to a label is never
		// caught by a shorter label that occurs inside it. Example: "经验15年" has no exact match,
		// and in the second pass "5年" comes before "15年以上", so id "5" is returned.
		ArrayList<DataInfo> workYear = getResumeWorkExperience();
		for (DataInfo data : workYear) {
			if (workExperienceName.equals(data.getName())) {
				return data;
			}
		}
		for (DataInfo data : workYear) {
			if (workExperienceName.contains(data.getName())) {
				return data;
			}
		}
		// The fallback is a new entry with the same id and label as the first list item, so a
		// caller can't tell it apart from a real "0" match.
		return new DataInfo("0", "无经验");
	}

	/**
	 * Needs an exact id match; an id outside "0" to "8", such as "9", returns an empty string.
	 */
	public static String getWorkExprById(String workExperience) {
		ArrayList<DataInfo> workYear = getResumeWorkExperience();
		for (DataInfo info : workYear) {
			if (info.getId().equals(workExperience)) {
				return info.getName();
			}
		}
		return "";
	}

	public static ArrayList<DataInfo> getResumeComputerLevel() {
		ArrayList<DataInfo> computerLevels = new ArrayList<DataInfo>();
		computerLevels.add(new DataInfo("1", "一般"));
		computerLevels.add(new DataInfo("2", "良好"));
		computerLevels.add(new DataInfo("3", "熟练"));
		computerLevels.add(new DataInfo("4", "精通"));
		return computerLevels;
	}

	public static ArrayList<DataInfo> getResumeEnglishLevel() {
		ArrayList<DataInfo> englishLevels = new ArrayList<DataInfo>();
		englishLevels.add(new DataInfo("CET2", "CET2"));
		englishLevels.add(new DataInfo("CET4", "CET4"));
		englishLevels.add(new DataInfo("CET6", "CET6"));
		englishLevels.add(new DataInfo("TEM4", "TEM4"));
		englishLevels.add(new DataInfo("TEM8", "TEM8"));
		englishLevels.add(new DataInfo("TOFEL", "TOFEL"));
		englishLevels.add(new DataInfo("雅思", "雅思"));
		englishLevels.add(new DataInfo("GRE", "GRE"));
		englishLevels.add(new DataInfo("MSE", "MSE"));
		englishLevels.add(new DataInfo("TSE", "TSE"));
		englishLevels.add(new DataInfo("PETS1", "PETS1"));
		englishLevels.add(new DataInfo("PETS2", "PETS2"));
		englishLevels.add(new DataInfo("PETS3", "PETS3"));
		englishLevels.add(new DataInfo("PETS4", "PETS4"));
		englishLevels.add(new DataInfo("PETS5", "PETS5"));
		englishLevels.add(new DataInfo("BEC1", "BEC1"));
		englishLevels.add(new DataInfo("BEC2", "BEC2"));
		englishLevels.add(new DataInfo("BEC3", "BEC3"));
		return englishLevels;
	}

	/**
	 * The negotiable entry "15" comes first for display, while ids "1" to "11" climb with the
	 * salary range. Adjacent labels share their end values (2000 ends one range and starts the
	 * next), and getSalaryIdByValue decides which side a boundary value falls on.
	 */
	public static ArrayList<DataInfo> getResumeInfoSalary() {
		ArrayList<DataInfo> expectSalarys = new ArrayList<DataInfo>();
		expectSalarys.add(new DataInfo("15", "面议"));
		expectSalarys.add(new DataInfo("1", "1000以下"));
		expectSalarys.add(new DataInfo("2", "1000-2000"));
		expectSalarys.add(new DataInfo("3", "2000-3000"));
		expectSalarys.add(new DataInfo("4", "3000-5000"));
		expectSalarys.add(new DataInfo("5", "5000-7000"));
		expectSalarys.add(new DataInfo("6", "7000-10000"));
		expectSalarys.add(new DataInfo("7", "10000-15000"));
		expectSalarys.add(new DataInfo("8", "15000-20000"));
		expectSalarys.add(new DataInfo("9", "20000-30000"));
		expectSalarys.add(new DataInfo("10", "30000-50000"));
		expectSalarys.add(new DataInfo("11", "50000以上"));
		return expectSalarys;
	}

	/**
	 * Keeps the same ids as the list above and adds "0" for no limit, but writes the labels in K
	 * units.
	 */
	public static ArrayList<DataInfo> getResumeInfoSalary2() {
		ArrayList<DataInfo> expectSalarys = new ArrayList<DataInfo>();
		expectSalarys.add(new DataInfo("0", "不限"));
		expectSalarys.add(new DataInfo("15", "面议"));
		expectSalarys.add(new DataInfo("1", "1K以下"));
		expectSalarys.add(new DataInfo("2", "1K-2K"));
		expectSalarys.add(new DataInfo("3", "2K-3K"));
		expectSalarys.add(new DataInfo("4", "3K-5K"));
		expectSalarys.add(new DataInfo("5", "5K-7K"));
		expectSalarys.add(new DataInfo("6", "7K-10K"));
		expectSalarys.add(new DataInfo("7", "10K-15K"));
		expectSalarys.add(new DataInfo("8", "15K-20K"));
		expectSalarys.add(new DataInfo("9", "20K-30K"));
		expectSalarys.add(new DataInfo("10", "30K-50K"));
		expectSalarys.add(new DataInfo("11", "50k以上"));
		return expectSalarys;
	}

	/**
	 * Resolves against the K-unit list, so "7" gives "10K-15K" and "0" resolves as well. The
	 * labels returned by getSalaryIdByValue come from the other list instead.
	 */
	public static String getSalaryValueById(String id) {
		ArrayList<DataInfo> expectSalarys = getResumeInfoSalary2();
		for (DataInfo info : expectSalarys) {
			if (info.getId().equals(id)) {
				return info.getName();
			}
		}
		return "";
	}

	/**
	 * 通过薪资值获取薪资id
	 */
	public static DataInfo getSalaryIdByValue(int salary) {
		// Every test is a strict greater-than, so each range excludes its lower bound and includes
		// its upper one. For example 7000 gives id "5" and 7001 gives "6", 1000 gives "1", and
		// zero or any negative value gives the negotiable id "15".
		if (salary > 50000) {
			return new DataInfo("11", "50000以上");
		} else if (salary > 30000) {
			return new DataInfo("10", "30000-50000");
		} else if (salary > 20000) {
			return new DataInfo("9", "20000-30000");
		} else if (salary > 15000) {
			return new DataInfo("8", "15000-20000");
		} else if (salary > 10000) {
			return new DataInfo("7", "10000-15000");
		} else if (salary > 7000) {
			return new DataInfo("6", "7000-10000");
		} else if (salary > 5000) {
			return new DataInfo("5", "5000-7000");
		} else if (salary > 3000) {
			return new DataInfo("4", "3000-5000");
		} else if (salary > 2000) {
			return new DataInfo("3", "2000-3000");
		} else if (salary > 1000) {
			return new DataInfo("2", "1000-2000");
		} else if (salary > 0) {
			return new DataInfo("1", "1000以下");
		} else {
			return new DataInfo("15", "面议");
		}
	}

	/**
	 * 得到面试邀请的时间
	 */
	public static ArrayList<DataInfo> getResumeInfoInviteTime() {
		// This list is the other way round from most: the id holds the time with a morning or
		// afternoon prefix and the name holds the bare time. It starts at 9:00, runs in half-hour
		// steps to 24:00, then wraps from 0:00 to 8:30, giving 49 entries with both 24:00 and 0:00
		// present.
		ArrayList<DataInfo> inviteTimes = new ArrayList<DataInfo>();
		inviteTimes.add(new DataInfo("早上9:00", "9:00"));
		inviteTimes.add(new DataInfo("早上9:30", "9:30"));
		inviteTimes.add(new DataInfo("早上10:00", "10:00"));
		inviteTimes.add(new DataInfo("早上10:30", "10:30"));
		inviteTimes.add(new DataInfo("早上11:00", "11:00"));
		inviteTimes.add(new DataInfo("早上11:30", "11:30"));
		inviteTimes.add(new DataInfo("早上12:00", "12:00"));
		inviteTimes.add(new DataInfo("早上12:30", "12:30"));
		inviteTimes.add(new DataInfo("下午13:00", "13:00"));
		inviteTimes.add(new DataInfo("下午13:30", "13:30"));
		inviteTimes.add(new DataInfo("下午14:00", "14:00"));
		inviteTimes.add(new DataInfo("下午14:30", "14:30"));
		inviteTimes.add(new DataInfo("下午15:00", "15:00"));
		inviteTimes.add(new DataInfo("下午15:30", "15:30"));
		inviteTimes.add(new DataInfo("下午16:00", "16:00"));
		inviteTimes.add(new DataInfo("下午16:30", "16:30"));
		inviteTimes.add(new DataInfo("下午17:00", "17:00"));
		inviteTimes.add(new DataInfo("下午17:30", "17:30"));
		inviteTimes.add(new DataInfo("下午18:00", "18:00"));
		inviteTimes.add(new DataInfo("下午18:30", "18:30"));
		inviteTimes.add(new DataInfo("下午19:00", "19:00"));
		inviteTimes.add(new DataInfo("下午19:30", "19:30"));
		inviteTimes.add(new DataInfo("下午20:00", "20:00"));
		inviteTimes.add(new DataInfo("下午20:30", "20:30"));
		inviteTimes.add(new DataInfo("下午21:00", "21:00"));
		inviteTimes.add(new DataInfo("下午21:30", "21:30"));
		inviteTimes.add(new DataInfo("下午22:00", "22:00"));
		inviteTimes.add(new DataInfo("下午22:30", "22:30"));
		inviteTimes.add(new DataInfo("下午23:00", "23:00"));
		inviteTimes.add(new DataInfo("下午23:30", "23:30"));
		inviteTimes.add(new DataInfo("下午24:00", "24:00"));
		inviteTimes.add(new DataInfo("早上0:00", "0:00"));
		inviteTimes.add(new DataInfo("早上0:30", "0:30"));
		inviteTimes.add(new DataInfo("早上1:00", "1:00"));
		inviteTimes.add(new DataInfo("早上1:30", "1:30"));
		inviteTimes.add(new DataInfo("早上2:00", "2:00"));
		inviteTimes.add(new DataInfo("早上2:30", "2:30"));
		inviteTimes.add(new DataInfo("早上3:00", "3:00"));
		inviteTimes.add(new DataInfo("早上3:30", "3:30"));
		inviteTimes.add(new DataInfo("早上4:00", "4:00"));
		inviteTimes.add(new DataInfo("早上4:30", "4:30"));
		inviteTimes.add(new DataInfo("早上5:00", "5:00"));
		inviteTimes.add(new DataInfo("早上5:30", "5:30"));
		inviteTimes.add(new DataInfo("早上6:00", "6:00"));
		inviteTimes.add(new DataInfo("早上6:30", "6:30"));
		inviteTimes.add(new DataInfo("早上7:00", "7:00"));
		inviteTimes.add(new DataInfo("早上7:30", "7:30"));
		inviteTimes.add(new DataInfo("早上8:00", "8:00"));
		inviteTimes.add(new DataInfo("早上8:30", "8:30"));
		return inviteTimes;
	}

	public static ArrayList<DataInfo> getResumeInfoHours() {
		ArrayList<DataInfo> hours = new ArrayList<DataInfo>();
		// The ids are zero-padded to match the names, 24 entries from "00" to "23", so an hour is
		// stored as a two-digit string.
		hours.add(new DataInfo("00", "00"));
		hours.add(new DataInfo("01", "01"));
		hours.add(new DataInfo("02", "02"));
		hours.add(new DataInfo("03", "03"));
		hours.add(new DataInfo("04", "04"));
		hours.add(new DataInfo("05", "05"));
		hours.add(new DataInfo("06", "06"));
		hours.add(new DataInfo("07", "07"));
		hours.add(new DataInfo("08", "08"));
		hours.add(new DataInfo("09", "09"));
		hours.add(new DataInfo("10", "10"));
		hours.add(new DataInfo("11", "11"));

		hours.add(new DataInfo("12", "12"));
		hours.add(new DataInfo("13", "13"));
		hours.add(new DataInfo("14", "14"));
		hours.add(new DataInfo("15", "15"));
		hours.add(new DataInfo("16", "16"));
		hours.add(new DataInfo("17", "17"));
		hours.add(new DataInfo("18", "18"));
		hours.add(new DataInfo("19", "19"));
		hours.add(new DataInfo("20", "20"));
		hours.add(new DataInfo("21", "21"));
		hours.add(new DataInfo("22", "22"));
		hours.add(new DataInfo("23", "23"));
		return hours;
	}

	public static ArrayList<DataInfo> getResumeInfoMinutes() {
		ArrayList<DataInfo> minutes = new ArrayList<DataInfo>();
		// The ids are unpadded while the names are padded, so id "5" displays as "05"; converting
		// one into the other needs this list or a format step.
		minutes.add(new DataInfo("0", "00"));
		minutes.add(new DataInfo("1", "01"));
		minutes.add(new DataInfo("2", "02"));
		minutes.add(new DataInfo("3", "03"));
		minutes.add(new DataInfo("4", "04"));
		minutes.add(new DataInfo("5", "05"));
		minutes.add(new DataInfo("6", "06"));
		minutes.add(new DataInfo("7", "07"));
		minutes.add(new DataInfo("8", "08"));
		minutes.add(new DataInfo("9", "09"));

		minutes.add(new DataInfo("10", "10"));
		minutes.add(new DataInfo("11", "11"));
		minutes.add(new DataInfo("12", "12"));
		minutes.add(new DataInfo("13", "13"));
		minutes.add(new DataInfo("14", "14"));
		minutes.add(new DataInfo("15", "15"));
		minutes.add(new DataInfo("16", "16"));
		minutes.add(new DataInfo("17", "17"));
		minutes.add(new DataInfo("18", "18"));
		minutes.add(new DataInfo("19", "19"));

		minutes.add(new DataInfo("20", "20"));
		minutes.add(new DataInfo("21", "21"));
		minutes.add(new DataInfo("22", "22"));
		minutes.add(new DataInfo("23", "23"));
		minutes.add(new DataInfo("24", "24"));
		minutes.add(new DataInfo("25", "25"));
		minutes.add(new DataInfo("26", "26"));
		minutes.add(new DataInfo("27", "27"));
		minutes.add(new DataInfo("28", "28"));
		minutes.add(new DataInfo("29", "29"));

		minutes.add(new DataInfo("30", "30"));
		minutes.add(new DataInfo("31", "31"));
		minutes.add(new DataInfo("32", "32"));
		minutes.add(new DataInfo("33", "33"));
		minutes.add(new DataInfo("34", "34"));
		minutes.add(new DataInfo("35", "35"));
		minutes.add(new DataInfo("36", "36"));
		minutes.add(new DataInfo("37", "37"));
		minutes.add(new DataInfo("38", "38"));
		minutes.add(new DataInfo("39", "39"));

		minutes.add(new DataInfo("40", "40"));
		minutes.add(new DataInfo("41", "41"));
		minutes.add(new DataInfo("42", "42"));
		minutes.add(new DataInfo("43", "43"));
		minutes.add(new DataInfo("44", "44"));
		minutes.add(new DataInfo("45", "45"));
		minutes.add(new DataInfo("46", "46"));
		minutes.add(new DataInfo("47", "47"));
		minutes.add(new DataInfo("48", "48"));
		minutes.add(new DataInfo("49", "49"));

		minutes.add(new DataInfo("50", "50"));
		minutes.add(new DataInfo("51", "51"));
		minutes.add(new DataInfo("52", "52"));
		minutes.add(new DataInfo("53", "53"));
		minutes.add(new DataInfo("54", "54"));
		minutes.add(new DataInfo("55", "55"));
		minutes.add(new DataInfo("56", "56"));
		minutes.add(new DataInfo("57", "57"));
		minutes.add(new DataInfo("58", "58"));
		minutes.add(new DataInfo("59", "59"));
		return minutes;
	}

	public static ArrayList<DataInfo> getResumeInfo5Minutes() {
		ArrayList<DataInfo> minutes = new ArrayList<DataInfo>();
		// The id is a step index and the name is that index times five, padded to two digits: id
		// "3" gives "15" and id "11" gives "55".
		minutes.add(new DataInfo("0", "00"));
		minutes.add(new DataInfo("1", "05"));
		minutes.add(new DataInfo("2", "10"));
		minutes.add(new DataInfo("3", "15"));
		minutes.add(new DataInfo("4", "20"));
		minutes.add(new DataInfo("5", "25"));
		minutes.add(new DataInfo("6", "30"));
		minutes.add(new DataInfo("7", "35"));
		minutes.add(new DataInfo("8", "40"));
		minutes.add(new DataInfo("9", "45"));
		minutes.add(new DataInfo("10", "50"));
		minutes.add(new DataInfo("11", "55"));
		return minutes;
	}

	public static String getResumeInfoEducationOutTime(String id, int graduationYears) {
		String outTime;
		// A switch on a String throws NullPointerException when id is null, so callers must pass a
		// non-null id.
		switch (id) {
			case "10":
				// The left-to-right int arithmetic finishes before "/6" is added. With current
				// year Y, 2 years and id "10", the result is the value Y - 2 + 12 followed by
				// "/6".
				outTime = AppTimeHelper.getNowYear() - graduationYears + 12 + "/6";
				break;
			case "20":
				outTime = AppTimeHelper.getNowYear() - graduationYears + 15 + "/6";
				break;
			// Ids "30" and "40" fall through to one case and so share the offset of 18.
			case "30":
			case "40":
				outTime = AppTimeHelper.getNowYear() - graduationYears + 18 + "/6";
				break;
			case "50":
				outTime = AppTimeHelper.getNowYear() - graduationYears + 21 + "/6";
				break;
			case "60":
				outTime = AppTimeHelper.getNowYear() - graduationYears + 22 + "/6";
				break;
			case "70":
				outTime = AppTimeHelper.getNowYear() - graduationYears + 25 + "/6";
				break;
			case "80":
				outTime = AppTimeHelper.getNowYear() - graduationYears + 28 + "/6";
				break;
			// Any id without a case, including one not in getResumeInfoEducations, gives an empty
			// string and not an exception.
			default:
				outTime = "";
				break;
		}
		return outTime;
	}

	/**
	 * 获取学历
	 */
	public static ArrayList<DataInfo> getResumeInfoEducations() {
		// The ids go up in steps of 10, and they are the same values that
		// getResumeInfoEducationOutTime switches on, so a new level needs a case there too.
		ArrayList<DataInfo> educations = new ArrayList<DataInfo>();
		educations.add(new DataInfo("10", "小学"));
		educations.add(new DataInfo("20", "初中"));
		educations.add(new DataInfo("30", "高中"));
		educations.add(new DataInfo("40", "中专"));
		educations.add(new DataInfo("50", "大专"));
		educations.add(new DataInfo("60", "本科"));
		educations.add(new DataInfo("70", "硕士"));
		educations.add(new DataInfo("80", "博士"));
		return educations;
	}

	/**
	 * 得到学历类型
	 */
	public static ArrayList<DataInfo> getResumeInfoEducationType() {
		ArrayList<DataInfo> educationType = new ArrayList<DataInfo>();
		educationType.add(new DataInfo("1", "全日制"));
		educationType.add(new DataInfo("2", "非全日制"));
		return educationType;
	}

	/**
	 * Compares ids exactly; an unknown id returns an empty string.
	 */
	public static String getEducationById(String id) {
		ArrayList<DataInfo> educations = getResumeInfoEducations();
		for (DataInfo info : educations) {
			if (info.getId().equals(id)) {
				return info.getName();
			}
		}
		return "";
	}

	public static DataInfo getEducationByName(String education) {
		ArrayList<DataInfo> educations = getResumeInfoEducations();
		for (DataInfo info : educations) {
			// Unlike getWorkExprByName there is no exact pass, only a substring test in list
			// order, so "本科学历" returns id "60". A null argument throws on the contains call.
			if (education.contains(info.getName())) {
				return info;
			}
		}
		// When no level name occurs in the input, the lowest level, id "10", is returned, so a
		// caller can't tell that case from a real match.
		return new DataInfo("10", "小学");
	}

	/**
	 * The ids count from zero while the names count from one, so id "0" is "01" and id "11" is
	 * "12".
	 */
	public static ArrayList<DataInfo> getMonths() {
		ArrayList<DataInfo> months = new ArrayList<DataInfo>();
		months.add(new DataInfo("0", "01"));
		months.add(new DataInfo("1", "02"));
		months.add(new DataInfo("2", "03"));
		months.add(new DataInfo("3", "04"));
		months.add(new DataInfo("4", "05"));
		months.add(new DataInfo("5", "06"));
		months.add(new DataInfo("6", "07"));
		months.add(new DataInfo("7", "08"));
		months.add(new DataInfo("8", "09"));
		months.add(new DataInfo("9", "10"));
		months.add(new DataInfo("10", "11"));
		months.add(new DataInfo("11", "12"));
		return months;
	}

	/**
	 * The ids count from one and are unpadded, and all 31 days are listed whatever the month.
	 */
	public static ArrayList<DataInfo> getDays() {
		ArrayList<DataInfo> days = new ArrayList<DataInfo>();
		days.add(new DataInfo("1", "01"));
		days.add(new DataInfo("2", "02"));
		days.add(new DataInfo("3", "03"));
		days.add(new DataInfo("4", "04"));
		days.add(new DataInfo("5", "05"));
		days.add(new DataInfo("6", "06"));
		days.add(new DataInfo("7", "07"));
		days.add(new DataInfo("8", "08"));
		days.add(new DataInfo("9", "09"));
		days.add(new DataInfo("10", "10"));

		days.add(new DataInfo("11", "11"));
		days.add(new DataInfo("12", "12"));
		days.add(new DataInfo("13", "13"));
		days.add(new DataInfo("14", "14"));
		days.add(new DataInfo("15", "15"));
		days.add(new DataInfo("16", "16"));
		days.add(new DataInfo("17", "17"));
		days.add(new DataInfo("18", "18"));
		days.add(new DataInfo("19", "19"));
		days.add(new DataInfo("20", "20"));

		days.add(new DataInfo("21", "21"));
		days.add(new DataInfo("22", "22"));
		days.add(new DataInfo("23", "23"));
		days.add(new DataInfo("24", "24"));
		days.add(new DataInfo("25", "25"));
		days.add(new DataInfo("26", "26"));
		days.add(new DataInfo("27", "27"));
		days.add(new DataInfo("28", "28"));
		days.add(new DataInfo("29", "29"));
		days.add(new DataInfo("30", "30"));

		days.add(new DataInfo("31", "31"));
		return days;
	}

	/**
	 * Ids "1" to "6" name the time unit a part-time wage is counted in.
	 */
	public static ArrayList<DataInfo> getResumeInfoPtPayWay() {
		ArrayList<DataInfo> infos = new ArrayList<DataInfo>();
		infos.add(new DataInfo("1", "元/小时"));
		infos.add(new DataInfo("2", "元/天"));
		infos.add(new DataInfo("3", "元/周"));
		infos.add(new DataInfo("4", "元/月"));
		infos.add(new DataInfo("5", "元/单"));
		infos.add(new DataInfo("6", "元/次"));
		return infos;
	}

	/**
	 * Id "0" means no limit, and ids "1" to "3" name the settlement period.
	 */
	public static ArrayList<DataInfo> getResumeInfoPtPayWayMode() {
		ArrayList<DataInfo> infos = new ArrayList<DataInfo>();
		infos.add(new DataInfo("0", "不限"));
		infos.add(new DataInfo("1", "日结"));
		infos.add(new DataInfo("2", "周结"));
		infos.add(new DataInfo("3", "月结"));
		return infos;
	}

	public static String getResumeInfoPtPayWayStrById(String id) {
		ArrayList<DataInfo> infos = getResumeInfoPtPayWay();
		for (DataInfo info : infos) {
			if (info.getId().equals(id)) {
				return info.getName();
			}
		}
		// An unknown id falls back to the label of id "2", not to an empty string, so a display
		// always shows a unit.
		return "元/天";
	}

	public static ArrayList<DataInfo> getResumeRemarkOption() {
		ArrayList<DataInfo> options = new ArrayList<DataInfo>();
		options.add(new DataInfo("合适", "合适"));
		options.add(new DataInfo("不合适", "不合适"));
		options.add(new DataInfo("待定", "待定"));
		options.add(new DataInfo("已通知面试", "已通知面试"));
		return options;
	}

	/**
	 * Each id is the number of days its label covers, such as "7" for within a week and "90" for
	 * three months, and "0" means no limit.
	 */
	public static ArrayList<DataInfo> getResumeLastLoginTime() {
		ArrayList<DataInfo> times = new ArrayList<DataInfo>();
		times.add(new DataInfo("0", "不限"));
		times.add(new DataInfo("1", "一天内"));
		times.add(new DataInfo("2", "两天内"));
		times.add(new DataInfo("3", "三天内"));
		times.add(new DataInfo("7", "一周内"));
		times.add(new DataInfo("15", "半个月内"));
		times.add(new DataInfo("30", "一个月内"));
		times.add(new DataInfo("60", "两个月内"));
		times.add(new DataInfo("90", "三个月"));
		return times;
	}

	/**
	 * Needs an exact id match; an unknown id returns an empty string.
	 */
	public static String getLoginTimeValueById(String id) {
		ArrayList<DataInfo> times = getResumeLastLoginTime();
		for (DataInfo info : times) {
			if (info.getId().equals(id)) {
				return info.getName();
			}
		}
		return "";
	}
}
