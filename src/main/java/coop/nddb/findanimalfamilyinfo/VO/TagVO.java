/*
 * Serializable tag ID and bull ID pair used for each related-animal row, plus three shared
 * instances used as header and caption rows.
 */
package coop.nddb.findanimalfamilyinfo.VO;

import java.io.Serializable;

/**
 * @ClassName: TagVO
 * @Description: It contains common tag information.
 */
public class TagVO implements Serializable {

	private static final long serialVersionUID = 71350418653345031L;

    /**
     * Each constant is a single shared object with public setters, so changing one changes it
     * everywhere it is used. The captions carry a null bull ID.
     */
    public final static TagVO HEADER = new TagVO("TAG ID", "BULL ID");
    public final static TagVO FATHER_CAPTION = new TagVO("Father", null);
    public final static TagVO BROTHER_CAPTION = new TagVO("Brother", null);

    private String TagID, BullID;

    public TagVO() {

    }

    public TagVO(String tagID, String bullID) {
        TagID = tagID;
        BullID = bullID;
    }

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
		return "FatherInfo [TagID=" + TagID + ", BullID=" + BullID + "]";
	}
}
