/*
 * Holds five label-to-code tables: sex, years of experience, education level, salary and benefits.
 * Each getter builds its KeyValueMap on the first call and returns the same object after that. A
 * change a caller makes to a table is therefore seen by later calls on the same GetKeyValueUtil,
 * while a new instance builds fresh tables.
 */
package bczp.activity.utils;

public class GetKeyValueUtil {
	private KeyValueMap expr = null;
	private KeyValueMap sex = null;
	private KeyValueMap learn = null;
	private KeyValueMap money = null;
	private KeyValueMap fuli_fix = null;


	public GetKeyValueUtil() {

	}

	public KeyValueMap getSex() {
		if (sex == null) {
			sex = new KeyValueMap().put("不限", "0").put("男", "1").put("女", "2");
		}
		return sex;
	}

	/**
	 * This table has no "不限" entry, so getValue on an unknown label falls back to the first pair
	 * and returns "1". Codes are not year counts: "11年" maps to "7".
	 */
	public KeyValueMap getExpr() {
		if (expr == null) {
			expr = new KeyValueMap();
			expr.put("1年", "1");
			expr.put("2年", "2");
			expr.put("3年", "3");
			expr.put("4年", "4");
			expr.put("5年", "5");
			expr.put("6年", "6");
			expr.put("11年", "7");
			expr.put("15年以上", "8");
		}

		return expr;
	}

	/**
	 * Codes rise in steps of ten. For example, getValue("本科以上") gives "60", getKey("60") gives
	 * back "本科以上", and an unknown label gives "0".
	 */
	public KeyValueMap getLearn() {
		if (learn == null) {
			learn = new KeyValueMap();
			learn.put("不限", "0");
			learn.put("小学以上", "10");
			learn.put("初中以上", "20");
			learn.put("高中以上", "30");
			learn.put("中专以上", "40");
			learn.put("大专以上", "50");
			learn.put("本科以上", "60");
			learn.put("硕士以上", "70");
			learn.put("博士以上", "80");
		}
		return learn;
	}

	public KeyValueMap getMoney() {
		if (money == null) {
			money = new KeyValueMap();
			money.put("不限", "0");
			money.put("1000元以下", "1");
			money.put("1500元以下", "2");
			money.put("2000元以下", "3");
			money.put("2500元以下", "4");
			money.put("3000元以下", "5");
			money.put("4000元以下", "6");
			money.put("5000元以下", "7");
			money.put("7000元以下", "8");
			money.put("10000元以下", "9");
		}
		return money;
	}

	/**
	 * Codes run from "0" to "28" in insertion order, so each benefit's code equals its index in
	 * the table.
	 */
	public KeyValueMap getFuli_fix() {
		if (fuli_fix == null) {
			fuli_fix = new KeyValueMap();
			fuli_fix.put("不限", "0");
			fuli_fix.put("高薪职位", "1");
			fuli_fix.put("每周双休", "2");
			fuli_fix.put("公积金", "3");
			fuli_fix.put("年假", "4");
			fuli_fix.put("年终奖", "5");
			fuli_fix.put("工作餐", "6");
			fuli_fix.put("公费旅游", "7");
			fuli_fix.put("公费培训", "8");
			fuli_fix.put("标准工时", "9");
			fuli_fix.put("优质企业", "10");
			fuli_fix.put("社会保险", "11");
			fuli_fix.put("环境优雅", "12");
			fuli_fix.put("房补", "13");
			fuli_fix.put("车补", "14");
			fuli_fix.put("餐补", "15");
			fuli_fix.put("晋升快", "16");
			fuli_fix.put("有补助", "17");
			fuli_fix.put("全勤奖", "18");
			fuli_fix.put("有提成", "19");
			fuli_fix.put("帅哥多", "20");
			fuli_fix.put("美女多", "21");
			fuli_fix.put("朝九晚五", "22");
			fuli_fix.put("加班费", "23");
			fuli_fix.put("包吃", "24");
			fuli_fix.put("包住宿", "25");
			fuli_fix.put("年底双薪", "26");
			fuli_fix.put("下午茶", "27");
			fuli_fix.put("班车接送", "28");
		}
		return fuli_fix;
	}

}
