package bczp.activity.ui.main;

import java.io.Serializable;

/**
 * The bank an account is tied to on the Yunnan site: its code and base address, which the web
 * pages get as the session parameter.
 */
public class Bank implements Serializable {
    public String Code;
    public String BaseAdr;
}
