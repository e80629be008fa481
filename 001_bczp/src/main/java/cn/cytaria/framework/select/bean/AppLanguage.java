package cn.cytaria.framework.select.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A minority language of the CheckVersion data, with the certificates that prove it.
 */
public class AppLanguage implements Serializable {

    private String name;
    private ArrayList<String> certificate;

    public String getName() {
        return name;
    }

    /**
     * Never null: a language without certificates gives an empty list.
     */
    public ArrayList<String> getCertificate() {
        if (certificate == null) {
            certificate = new ArrayList<>();
        }
        return certificate;
    }
}
