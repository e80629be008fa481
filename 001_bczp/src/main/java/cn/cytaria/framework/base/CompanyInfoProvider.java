/*
 * Supplies three fixed option lists for company profile choices: ownership type, staff-count
 * bracket and registered-capital bracket. Each DataInfo gets the same text as both constructor
 * arguments. Each call builds a new ArrayList, so a caller may change its copy without affecting
 * later calls.
 */
package cn.cytaria.framework.base;

import java.util.ArrayList;

public class CompanyInfoProvider {

	/**
	 * 企业性质
	 * @return
	 */
	public static ArrayList<DataInfo> getCompanyNature() {
		// Entries keep insertion order, so 其他 sits second to last, ahead of 个体工商户.
		ArrayList<DataInfo> list = new ArrayList<DataInfo>();
		list.add(new DataInfo("民营企业","民营企业"));
		list.add(new DataInfo("私营企业","私营企业"));
		list.add(new DataInfo("三资企业","三资企业"));
		list.add(new DataInfo("股份制企业","股份制企业"));
		list.add(new DataInfo("行政机关","行政机关"));
		list.add(new DataInfo("社会团体","社会团体"));
		list.add(new DataInfo("事业单位","事业单位"));
		list.add(new DataInfo("国有企业","国有企业"));
		list.add(new DataInfo("集体企业","集体企业"));
		list.add(new DataInfo("集体事业","集体事业"));
		list.add(new DataInfo("乡镇企业","乡镇企业"));
		list.add(new DataInfo("跨国集团","跨国集团"));
		list.add(new DataInfo("外资企业","外资企业"));
		list.add(new DataInfo("其他","其他"));
		list.add(new DataInfo("个体工商户","个体工商户"));
		return list;
	}

	/**
	 * 公司员工人数
	 * @return
	 */
	public static ArrayList<DataInfo> getCompanyStuffNumber() {
		// Six staff-count brackets in ascending size, from under 50 to over 1000.
		ArrayList<DataInfo> list = new ArrayList<DataInfo>();
		list.add(new DataInfo("50人以下","50人以下"));
		list.add(new DataInfo("50—100人","50—100人"));
		list.add(new DataInfo("100—200人","100—200人"));
		list.add(new DataInfo("200—500人","200—500人"));
		list.add(new DataInfo("500—1000人","500—1000人"));
		list.add(new DataInfo("1000人以上","1000人以上"));
		return list;
	}

	/**
	 * 公司注册资金
	 * @return
	 */
	public static ArrayList<DataInfo> getCompanyFunding() {
		// Five capital brackets in ascending order, from under 100万 to over 5000万.
		ArrayList<DataInfo> list = new ArrayList<DataInfo>();
		list.add(new DataInfo("100万以下","100万以下"));
		list.add(new DataInfo("100万－500万","100万－500万"));
		list.add(new DataInfo("500万－1000万","500万－1000万"));
		list.add(new DataInfo("1000万－5000万","1000万－5000万"));
		list.add(new DataInfo("5000万以上","5000万以上"));
		return list;
	}
}
