package bczp.activity.data.bean;

/**
 * The older response envelope: Code 0 means success, Message is the server's text and Data the
 * payload.
 */
public class JsonResultBean<T> {
    public int Code;
    public String Message;
    public T Data;

    public String getMessage() {
        return Message;
    }
}
