/*
 * Holds what a chat screen needs about the other party: id, name, avatar, sex, job and resume. It
 * also derives avatar placeholders for both sides, along with the relationship type. The other
 * party's placeholder is set only by setChatSex, while the sender's placeholder and avatar are
 * read from the logged-in account each time they are requested. The relationship checks read
 * substrings of the chat id, so setChatId must be called before them.
 */
package bczp.activity.ui.im.bean;

import bczp.activity.R;
import bczp.activity.ui.tim.data.TIMCommunicateJobMsg;
import bczp.activity.ui.tim.data.TIMCommunicateResumeMsg;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.BaseBean;

public class IMReuqestChatParams extends BaseBean {
	/**
	 * 聊天对象的ID
	 */
	private String mChatId;

	/**
	 * 聊天对象的头像
	 */
	private String mChatUserAvatar;

	/**
	 * 聊天对象的名字
	 */
	private String mChatUserName;

	/**
	 * 聊天对象的性别 1：男 2：女 3：企业
	 */
	private int mChatSex;

	/**
	 * 聊天对象头像占位图
	 */
	private int mChatUserAvatarPlaceHolder;

	/**
	 * 职位
	 */
	private TIMCommunicateJobMsg mIMChatJob;

	/**
	 * 简历
	 */
	private TIMCommunicateResumeMsg mIMChatResume;

	public String getChatId() {
		return mChatId;
	}

	public void setChatId(String chatId) {
		this.mChatId = chatId;
	}

	public String getChatUserName() {
		return mChatUserName;
	}

	public void setChatUserName(String chatUserName) {
		this.mChatUserName = chatUserName;
	}

	public String getChatUserAvatar() {
		return mChatUserAvatar;
	}

	public void setChatUserAvatar(String chatUserAvatar) {
		this.mChatUserAvatar = chatUserAvatar;
	}

	/**
	 * The placeholder is derived here and nowhere else. For example, 2 gives the female face, 3
	 * the company logo, and 1, 0 or any other value the male face. If this method is never called,
	 * getChatUserAvatarPlaceHolder returns 0, which is not a drawable.
	 */
	public void setChatSex(int sex) {
		this.mChatSex = sex;

		// 在这里设置默认图
		switch (mChatSex) {
        case 1:
            mChatUserAvatarPlaceHolder = R.drawable.ic_app_default_male_face;
            break;
        case 2:
            mChatUserAvatarPlaceHolder = R.drawable.ic_app_default_female_face;
            break;
        case 3:
            mChatUserAvatarPlaceHolder = R.drawable.ic_app_default_ent_logo;
            break;
        default:
            mChatUserAvatarPlaceHolder = R.drawable.ic_app_default_male_face;
            break;
		} 
	}

	public int getChatSex() {
		return mChatSex;
	}

	public int getChatUserAvatarPlaceHolder() {
		return mChatUserAvatarPlaceHolder;
	}

	/**
	 * 获取发送者占位图
	 */
	public int getChatSendUserAvatarPlaceHolder() {
		// Uses the logged-in account's ResSex: 2 gives the female face and any other value the
		// male face.
		return AppAccountHelper.getAccountInfo().getResSex() == 2 ? R.drawable.ic_app_default_female_face
				: R.drawable.ic_app_default_male_face;
	}

	/**
	 * 获取发送者头像
	 */
	public String getChatSendUserAvatar() {
		// Comes from AppAccountHelper, not from this bean's fields.
		return AppAccountHelper.getIMSendUserAvatar();
	}

	/**
	 * 是否为系统通知
	 */
	public boolean isSystem() {
		// Throws NullPointerException when the chat id has not been set; the same holds for isEnt
		// and isSubEnt.
		return getChatId().contains("bcd");
	}

	/**
	 * 是否为企业招聘关系
	 */
	public boolean isEnt() {
		return getChatId().contains("ent");
	}

	/**
	 * 是否为下属企业招聘关系
	 */
	public boolean isSubEnt() {
		// Any id containing "sent" also contains "ent", so a sub-enterprise id also makes isEnt
		// true.
		return getChatId().contains("sent");
	}

	/**
	 * 是否聊天双方中有企业
	 */
	public boolean isRecruitRelation() {
		return isEnt() || isSubEnt();
	}

	public TIMCommunicateJobMsg getIMChatJob() {
		return mIMChatJob;
	}

	public void setIMChatJob(TIMCommunicateJobMsg job) {
		this.mIMChatJob = job;
	}

	public TIMCommunicateResumeMsg getIMChatResume() {
		return mIMChatResume;
	}

	public void setIMChatResume(TIMCommunicateResumeMsg resume) {
		this.mIMChatResume = resume;
	}
}
