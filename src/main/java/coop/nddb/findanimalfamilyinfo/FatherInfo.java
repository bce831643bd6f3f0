/*
 * A Serializable pair of a tag ID and a bull ID. The empty constructor leaves both null. The
 * fields are package-visible and are also reachable through final getters and setters.
 */
package coop.nddb.findanimalfamilyinfo;

import java.io.Serializable;

public class FatherInfo implements Serializable {
    private static final long serialVersionUID = -9021625705839366214L;
    String tagID;
    String bullID;

    public FatherInfo() {
        // Empty Constructor
    }

    public FatherInfo(String tagID, String bullID) {
        this.tagID = tagID;
        this.bullID = bullID;
    }

    public final String getTagID() {
        return tagID;
    }

    public final void setTagID(String tagID) {
        this.tagID = tagID;
    }

    public final String getBullID() {
        return bullID;
    }

    public final void setBullID(String bullID) {
        this.bullID = bullID;
    }
}
