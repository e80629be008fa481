/*
 * Public-field Serializable holder of Jw_SN, contact fields, lxfsContent and the
 * Jw_Contact_Checked flag.
 */
package bczp.activity.ui.personal.resume.bean;

import java.io.Serializable;

public class ResumeLinkBean implements Serializable {
	/**
	 * Fixed, so adding fields does not break reading earlier serialized forms.
	 */
	private static final long serialVersionUID = 3287424989512805459L;

	public String Jw_SN;
	public String Jw_Contact_Mobile;
	public String Jw_Contact_Phone;
	public String Jw_Contact_QQ;
	public String Jw_Contact_Address;
	public String lxfsContent;
	public boolean Jw_Contact_Checked;
}
