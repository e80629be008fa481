/*
 * Holds one resume's detail as Gson builds it from JSON: view and contact counters, the owner's
 * contact data, personal and education fields, work-city and job-category codes, and lists of
 * education, work, training, language, project and composition entries. Fields without
 * @SerializedName are read under their own Java names, so those names are the wire keys and
 * renaming one leaves it unset after parsing. Private fields use the annotation to bind a key that
 * differs from the field name. Most accessors only read or write a field, but getViewedTime and
 * getJw_Latest_Login return just the text before the first T.
 */
package bczp.activity.data.bean;

import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.bean.ResumeInfoLanguage;
import bczp.activity.ui.personal.resume.bean.ResumeWorks;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 简历详情
 */
public class ResumeDetailBean implements Serializable {
	/**
	 * Fixed so Java serialization can read back instances after compatible field changes; a
	 * different value on the reading side makes deserialization throw InvalidClassException.
	 */
	public static final long serialVersionUID = 2070318241770549429L;
	public int Res_SN;
	/**
	 * Keeps the full text as received; callers normally read it through getViewedTime, which trims
	 * it.
	 */
	public String ViewedTime;
	public int ViewState;
	public String ViewMesage;
	public int EntQueryCount;//看公司的次数
	public int JwQueryCount;//看人才的次数
	public int InterviewCount;//面试邀请次数
	public int InviteCount;
	public boolean IsOpenHx;
	public int ApplyCount;//投递过的次数
	/**
	 * The explicit 0 equals the int default, so a JSON object without this key still yields 0.
	 */
	public int Ent_MgtSN=0;
	/**
	 * 分享链接
	 */
	public String ShareLink;

	/**
	 * The contact fields below are plain strings whose names double as JSON keys; each is null
	 * when its key is absent.
	 */
	public int Jw_SN;
	public String Jw_Name;
	public String Jw_Contact_Email;
	public String Jw_Contact_Address;
	public String Jw_Contact_Phone;
	public String Jw_Contact_QQ;
	public String Jw_Contact_Mobile;
	/**
	 * Stored whole; getJw_Latest_Login returns only the part before the first T.
	 */
	public String Jw_Latest_Login;
	/**
	 * 现居住地址
	 */
	public String Res_Livin_Cn;

	public String PtJob_WorkTime;
	/**
	 * 户口
	 */
	public String Res_Hukou_Cn;

	public String sex;
	public String age;
	public String marry;
	public String english;
	public String PoliticsStatus;
	public String PoliticsStatusCn;
	/**
	 * Private, so the annotation is what binds the key HasAttachmentResume; reach it through
	 * isHasAttachmentResume and setHasAttachmentResume.
	 */
	@SerializedName("HasAttachmentResume")
	private boolean mHasAttachmentResume;
	public boolean VContact;
	public boolean IsHidden;
	/**
	 * The annotation names the same key as the field, which keeps the key fixed if the field is
	 * renamed.
	 */
	@SerializedName("ShowSocialInResume")
	public boolean ShowSocialInResume;
	
	public String VideoCoverUrl;//视频封面图片
	public String VideoPlayUrl;//视频地址
	
	/**
	 * These display strings are taken as sent; nothing in this class formats or validates them.
	 */
	public String showheight;
	public String expr;
	public String Learn;
	public String Res_GSchool;
	public String Res_Major;
	public String showcomp;
	/**
	 * Null when the JSON omits the key; getLanguage hands out this same list reference.
	 */
	public ArrayList<ResumeInfoLanguage> Language;
	public String showmoney;
	public String jobkind;
	public String Res_Job_Want;
	public String Res_Edu_Trade;
	public String Res_Ability;
	public String Res_Dir;
	public String Res_Self_Intro;
	/**
	 * Three category and three city codes sit in separate int slots, each 0 when its key is
	 * absent; only the Workcity2 and Workcity3 slots have accessors.
	 */
	public int Res_JobCategory1;
	public int Res_JobCategory2;
	public int Res_JobCategory3;
	public int Res_Workcity1;
	public int Res_Workcity2;
	public int Res_Workcity3;
	public String Res_Workcity_Cn;
	public String Res_Pic;
	public boolean showJw_Action;
	public int Res_Hukou;
	public int Res_Livin;
	public String Jw_Action_str;
	public String Res_Industry_Cn;//行业
	public String BieZhuContent;
	
	/**
	 * Non-static inner class, so each instance holds a hidden reference to an enclosing
	 * ResumeDetailBean, and Java-serializing an entry also serializes that outer bean.
	 */
	public class EduClass implements Serializable{
		private static final long serialVersionUID = 3911228536165496664L;
		public String School;
		public String educational;
		public String Certificate;
		public String SchoolExpr;
		public String specialty;
		public String GraduationDate;
		public String AcademicStructure;
		
	}
	
	/**
	 * Same shape as EduClass: a non-static inner Serializable type whose string fields match the
	 * keys of each object in ExprList.
	 */
	public class ExprClass implements Serializable{
		private static final long serialVersionUID = -4695725662241639251L;
		public String hiredate;
		public String Departuredate;
		public String Company;
		public String Job;
		public String Content;
		public String Cause;
		
	}
	/**
	 * Gson reads the generic parameter to build EduClass and ExprClass elements; a missing key
	 * leaves the list null rather than empty.
	 */
	public ArrayList<EduClass> EduList;
	public ArrayList<ExprClass> ExprList;
	/**
	 * Elements are Resume.TrainItem objects parsed from the TrainList key like the two lists
	 * above.
	 */
	public ArrayList<Resume.TrainItem> TrainList;
	/**
	 * Returned by reference from getJw_GoldTag, so caller edits show up in this bean.
	 */
	public ArrayList<String> Jw_GoldTag;
	/**
	 * Bound to the key ProjectExperList and reached through getProjectExperList and
	 * setProjectExperList.
	 */
	@SerializedName("ProjectExperList")
	private List<ProjectExperListBean> mProjectExperList;//项目经验
	/**
	 * Filled from the key Composition even though the field is named mDataDTO; getDataDTO returns
	 * it.
	 */
	@SerializedName("Composition")
	public ResumeWorks.DataDTO mDataDTO;
	/**
	 * Static nested, so unlike EduClass it needs no enclosing instance; every field is private and
	 * bound to its key by annotation, with a plain getter and setter each.
	 */
	public static class ProjectExperListBean extends BaseBean
	{

		/**
		 * ShowBegin and ShowEnd arrive as their own keys beside BeginDate and EndDate; nothing
		 * here derives one pair from the other, so setting one pair leaves the other as it was.
		 */
		@SerializedName("ShowBegin")
		private String mShowBegin;
		@SerializedName("ShowEnd")
		private String mShowEnd;
		@SerializedName("Id")
		private int mId;
		@SerializedName("JwSn")
		private int mJwSn;
		@SerializedName("ResSn")
		private int mResSn;
		@SerializedName("BeginDate")
		private String mBeginDate;
		@SerializedName("EndDate")
		private String mEndDate;
		/**
		 * Primitive, so it reads false when the key is absent.
		 */
		@SerializedName("UntilNow")
		private boolean mUntilNow;
		@SerializedName("ProjectName")
		private String mProjectName;
		@SerializedName("Position")
		private String mPosition;
		@SerializedName("ProjectIntro")
		private String mProjectIntro;

		public String getShowBegin() {
			return mShowBegin;
		}

		public void setShowBegin(String mShowBegin) {
			this.mShowBegin = mShowBegin;
		}


		public String getShowEnd() {
			return mShowEnd;
		}

		public void setShowEnd(String mShowEnd) {
			this.mShowEnd = mShowEnd;
		}

		public int getId() {
			return mId;
		}

		public void setId(int mId) {
			this.mId = mId;
		}

		public int getJwSn() {
			return mJwSn;
		}

		public void setJwSn(int mJwSn) {
			this.mJwSn = mJwSn;
		}

		public int getResSn() {
			return mResSn;
		}

		public void setResSn(int mResSn) {
			this.mResSn = mResSn;
		}

		public String getBeginDate() {
			return mBeginDate;
		}

		public void setBeginDate(String mBeginDate) {
			this.mBeginDate = mBeginDate;
		}

		public String getEndDate() {
			return mEndDate;
		}

		public void setEndDate(String mEndDate) {
			this.mEndDate = mEndDate;
		}

		public boolean isUntilNow() {
			return mUntilNow;
		}

		public void setUntilNow(boolean mUntilNow) {
			this.mUntilNow = mUntilNow;
		}

		public String getProjectName() {
			return mProjectName;
		}

		public void setProjectName(String mProjectName) {
			this.mProjectName = mProjectName;
		}

		public String getPosition() {
			return mPosition;
		}

		public void setPosition(String mPosition) {
			this.mPosition = mPosition;
		}

		public String getProjectIntro() {
			return mProjectIntro;
		}

		public void setProjectIntro(String mProjectIntro) {
			this.mProjectIntro = mProjectIntro;
		}
	}

	/**
	 * The key Res_JobCategory_Cn lands on a field with a different name, so search by key when
	 * tracing where it is used.
	 */
	@SerializedName("Res_JobCategory_Cn")
	public String mResJobTypeCn;

	/**
	 * Read under the key JobCategoryTagList, though its accessors are named getJobCategoryTag and
	 * setJobCategoryTag.
	 */
	public ArrayList<String> JobCategoryTagList;

	/**
	 * Returns the Composition object by reference; null when that key was missing.
	 */
	public ResumeWorks.DataDTO getDataDTO() {
		return mDataDTO;
	}

	public ArrayList<ResumeInfoLanguage> getLanguage() {
		return Language;
	}

	public void setLanguage(ArrayList<ResumeInfoLanguage> language) {
		Language = language;
	}

	public int getJwQueryCount() {
		return JwQueryCount;
	}

	public void setJwQueryCount(int jwQueryCount) {
		JwQueryCount = jwQueryCount;
	}

	public int getInterviewCount() {
		return InterviewCount;
	}

	public void setInterviewCount(int interviewCount) {
		InterviewCount = interviewCount;
	}

	public int getInviteCount() {
		return InviteCount;
	}

	public void setInviteCount(int inviteCount) {
		InviteCount = inviteCount;
	}

	public int getApplyCount() {
		return ApplyCount;
	}

	public void setApplyCount(int applyCount) {
		ApplyCount = applyCount;
	}

	public int getEntQueryCount() {
		return EntQueryCount;
	}

	public void setEntQueryCount(int entQueryCount) {
		EntQueryCount = entQueryCount;
	}

	/**
	 * The doubled Is in the name comes from the field IsOpenHx plus the usual is prefix for a
	 * boolean getter.
	 */
	public boolean isIsOpenHx() {
		return IsOpenHx;
	}

	public void setIsOpenHx(boolean isOpenHx) {
		IsOpenHx = isOpenHx;
	}

	public String getJw_Contact_Mobile() {
		return Jw_Contact_Mobile;
	}

	public void setJw_Contact_Mobile(String jw_Contact_Mobile) {
		Jw_Contact_Mobile = jw_Contact_Mobile;
	}

	public String getJw_Contact_QQ() {
		return Jw_Contact_QQ;
	}

	public void setJw_Contact_QQ(String jw_Contact_QQ) {
		Jw_Contact_QQ = jw_Contact_QQ;
	}

	public String getJw_Contact_Phone() {
		return Jw_Contact_Phone;
	}

	public void setJw_Contact_Phone(String jw_Contact_Phone) {
		Jw_Contact_Phone = jw_Contact_Phone;
	}

	public String getJw_Contact_Address() {
		return Jw_Contact_Address;
	}

	public void setJw_Contact_Address(String jw_Contact_Address) {
		Jw_Contact_Address = jw_Contact_Address;
	}

	public int getViewState() {
		return ViewState;
	}

	public void setViewState(int viewState) {
		ViewState = viewState;
	}

	public String getViewMesage() {
		return ViewMesage;
	}

	public void setViewMesage(String viewMesage) {
		ViewMesage = viewMesage;
	}

	/**
	 * Returns 0 unless the JSON or setEnt_MgtSN supplied another value.
	 */
	public int getEnt_MgtSN() {
		return Ent_MgtSN;
	}

	public void setEnt_MgtSN(int ent_MgtSN) {
		Ent_MgtSN = ent_MgtSN;
	}

	public String getShareLink() {
		return ShareLink;
	}

	public void setShareLink(String shareLink) {
		ShareLink = shareLink;
	}
	public int getRes_SN() {
		return Res_SN;
	}

	public void setRes_SN(int res_SN) {
		Res_SN = res_SN;
	}

	public int getJw_SN() {
		return Jw_SN;
	}

	public void setJw_SN(int jw_SN) {
		Jw_SN = jw_SN;
	}

	public String getJw_Name() {
		return Jw_Name;
	}

	public void setJw_Name(String jw_Name) {
		Jw_Name = jw_Name;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getShowheight() {
		return showheight;
	}

	public void setShowheight(String showheight) {
		this.showheight = showheight;
	}

	public String getMarry() {
		return marry;
	}

	public void setMarry(String marry) {
		this.marry = marry;
	}

	public String getLearn() {
		return Learn;
	}

	public void setLearn(String learn) {
		Learn = learn;
	}

	public String getExpr() {
		return expr;
	}

	public void setExpr(String expr) {
		this.expr = expr;
	}

	public String getRes_GSchool() {
		return Res_GSchool;
	}

	public void setRes_GSchool(String res_GSchool) {
		Res_GSchool = res_GSchool;
	}

	public String getRes_Major() {
		return Res_Major;
	}

	public void setRes_Major(String res_Major) {
		Res_Major = res_Major;
	}

	public String getShowcomp() {
		return showcomp;
	}

	public void setShowcomp(String showcomp) {
		this.showcomp = showcomp;
	}

	public String getEnglish() {
		return english;
	}

	public void setEnglish(String english) {
		this.english = english;
	}

	public String getShowmoney() {
		return showmoney;
	}

	public void setJobkind(String jobkind) {
		this.jobkind = jobkind;
	}

	public String getRes_Job_Want() {
		return Res_Job_Want;
	}

	public void setRes_Job_Want(String res_Job_Want) {
		Res_Job_Want = res_Job_Want;
	}

	public String getRes_Edu_Trade() {
		return Res_Edu_Trade;
	}

	public void setRes_Edu_Trade(String res_Edu_Trade) {
		Res_Edu_Trade = res_Edu_Trade;
	}

	public String getRes_Ability() {
		return Res_Ability;
	}

	public void setRes_Ability(String res_Ability) {
		Res_Ability = res_Ability;
	}

	public String getRes_Dir() {
		return Res_Dir;
	}

	public void setRes_Dir(String res_Dir) {
		Res_Dir = res_Dir;
	}

	public String getRes_Self_Intro() {
		return Res_Self_Intro;
	}

	public void setRes_Self_Intro(String res_Self_Intro) {
		Res_Self_Intro = res_Self_Intro;
	}

	/**
	 * Returns the text before the first T, e.g. a stored xxTyy gives xx; a value with no T comes
	 * back whole and an empty string gives an empty string.
	 */
	public String getViewedTime() {
		// Calling split on null would throw NullPointerException, so null is passed straight
		// through.
		if (ViewedTime == null){
			return null;
		}
		return ViewedTime.split("T")[0];
	}

	public void setViewedTime(String viewedTime) {
		ViewedTime = viewedTime;
	}

	public int getRes_Workcity2() {
		return Res_Workcity2;
	}

	public void setRes_Workcity2(int res_Workcity2) {
		Res_Workcity2 = res_Workcity2;
	}

	public int getRes_Workcity3() {
		return Res_Workcity3;
	}

	public void setRes_Workcity3(int res_Workcity3) {
		Res_Workcity3 = res_Workcity3;
	}

	public String getRes_Pic() {
		return Res_Pic;
	}

	public void setRes_Pic(String res_Pic) {
		Res_Pic = res_Pic;
	}

	public int getRes_Hukou() {
		return Res_Hukou;
	}

	public void setRes_Hukou(int res_Hukou) {
		Res_Hukou = res_Hukou;
	}

	public int getRes_Livin() {
		return Res_Livin;
	}

	public void setRes_Livin(int res_Livin) {
		Res_Livin = res_Livin;
	}

	public String getJw_Action_str() {
		return Jw_Action_str;
	}

	public void setJw_Action_str(String jw_Action_str) {
		Jw_Action_str = jw_Action_str;
	}

	public String getBieZhuContent() {
		return BieZhuContent;
	}

	public void setBieZhuContent(String bieZhuContent) {
		BieZhuContent = bieZhuContent;
	}

	/**
	 * Same trimming as getViewedTime: null stays null, otherwise only the text before the first T
	 * is returned.
	 */
	public String getJw_Latest_Login() {
		if (null == Jw_Latest_Login){
			return null;
		}
		return Jw_Latest_Login.split("T")[0];
	}

	public void setJw_Latest_Login(String jw_Latest_Login) {
		Jw_Latest_Login = jw_Latest_Login;
	}

	public boolean isVContact() {
		return VContact;
	}

	public void setVContact(boolean VContact) {
		this.VContact = VContact;
	}

	/**
	 * The accessors are named isHidden and setHidden while the field and its key are IsHidden.
	 */
	public boolean isHidden() {
		return IsHidden;
	}

	public void setHidden(boolean hidden) {
		IsHidden = hidden;
	}

	public String getJw_Contact_Email() {
		return Jw_Contact_Email;
	}

	public void setJw_Contact_Email(String jw_Contact_Email) {
		Jw_Contact_Email = jw_Contact_Email;
	}

	public List<ProjectExperListBean> getProjectExperList() {
		return mProjectExperList;
	}

	public void setProjectExperList(List<ProjectExperListBean> projectExperList) {
		this.mProjectExperList = projectExperList;
	}

	public ArrayList<String> getJw_GoldTag() {
		return Jw_GoldTag;
	}

	public boolean isShowSocialInResume() {
		return ShowSocialInResume;
	}

	public void setShowSocialInResume(boolean showSocialInResume) {
		ShowSocialInResume = showSocialInResume;
	}

	/**
	 * Both video strings are only read here; they are set solely by parsing or by writing the
	 * public fields.
	 */
	public String getVideoCoverUrl() {
		return VideoCoverUrl;
	}

	public String getVideoPlayUrl() {
		return VideoPlayUrl;
	}

	/**
	 * Returns the list itself rather than a copy, so changes made by callers show up in this bean.
	 */
	public ArrayList<String> getJobCategoryTag() {
		return JobCategoryTagList;
	}

	public void setJobCategoryTag(ArrayList<String> jobCategoryTag) {
		this.JobCategoryTagList = jobCategoryTag;
	}

	/**
	 * Only accessors for the private attachment flag, which is false when the key is absent.
	 */
	public boolean isHasAttachmentResume() {
		return mHasAttachmentResume;
	}

	public void setHasAttachmentResume(boolean hasAttachmentResume) {
		mHasAttachmentResume = hasAttachmentResume;
	}
}
