/*
 * Request body carrying a single entrance ID string, which stays null until setEntranceID is
 * called.
 */
package bczp.activity.ui.home.tactics.bean;

public class TacticsEnterRequest {
   String EntranceID;

    public String getEntranceID() {
        return EntranceID;
    }

    public void setEntranceID(String entranceID) {
        EntranceID = entranceID;
    }
}
