/*
 * Serializable pair of a tag ID and a bull ID, with getters, setters and a toString that prints
 * both. It has the same fields as TagVO but is a separate type.
 */
package coop.nddb.findanimalfamilyinfo.VO;

import java.io.Serializable;

public class BrotherInfo implements Serializable {
	private static final long serialVersionUID = -7083873891708959704L;
    private String TagID;
    private String BullID;

    public final String getTagID() {
        return TagID;
    }

    public final void setTagID(String tagID) {
        TagID = tagID;
    }

    public final String getBullID() {
        return BullID;
    }

    public final void setBullID(String bullID) {
        BullID = bullID;
    }

    @Override
	public String toString() {
		return "BrotherInfo [TagID=" + TagID + ", BullID=" + BullID + "]";
	}
}
