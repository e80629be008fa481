/*
 * Plain result holder whose public fields are read and written directly, without accessors.
 */
package bczp.activity.data.bean;

public class SMSNotify {

    public boolean IsSuccess;
    public String Message;
    public int MsmCount;
    public boolean SendInterviewMsm;
    public boolean SendEntLookMsm;

}
