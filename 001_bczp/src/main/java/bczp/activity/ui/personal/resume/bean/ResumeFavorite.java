/*
 * Public-field holder for id, Count and FAV_Name, all kept as strings.
 */
package bczp.activity.ui.personal.resume.bean;

public class ResumeFavorite {
	public String id;
	public String Count;
	public String FAV_Name;

}
