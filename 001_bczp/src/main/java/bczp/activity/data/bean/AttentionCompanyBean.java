/*
 * Holds a count and a list of followed-company rows. Each row adds two client-side flags, starting
 * unselected and followed.
 */
package bczp.activity.data.bean;

import java.util.ArrayList;

public class AttentionCompanyBean {
    public int Count;
    public ArrayList<AttentionCompany> Datas;

    public static class AttentionCompany {
        public int EntSn;
        public String EntName;
        public String EntLogo;
        public String SubsDate;
        public int JobCount;
        // 是否被用户手动选中，默认为false，为true时表示已被选中
        public boolean isManual = false;
        // 是否已经关注，只用把是否关注和是否被选用来控制底色和勾选框,true为关注
        public boolean attention = true;

        /**
         * Rows with the same EntSn are equal whatever their flags, and hashCode returns EntSn to
         * match, so hash sets keep one row per company.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof AttentionCompany) {
                return ((AttentionCompany) o).EntSn == EntSn;
            }
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            return EntSn;
        }
    }
}
