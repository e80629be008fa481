/*
 * Plain public code and message pair with no behaviour of its own.
 */
package bczp.activity.ui.job.bean;

public class JobCompetitionAccess {

    public int Code;
    public String Message;
}
