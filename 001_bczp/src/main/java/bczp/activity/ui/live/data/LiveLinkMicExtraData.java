/*
 * Carries a job serial and job name as two public strings.
 */
package bczp.activity.ui.live.data;

public class LiveLinkMicExtraData {

    public String jobsn;
    public String jobname;
}
