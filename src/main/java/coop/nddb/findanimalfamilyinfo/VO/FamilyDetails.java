/*
 * Holds the parsed family-details reply: a numeric status, the animal's own details, and five
 * lists of related animals as TagVO entries. MainActivity fills it with Gson, which matches fields
 * by name, so the capitalized field names must equal the reply's JSON keys. getStatusMessage turns
 * the status into text for display.
 */
package coop.nddb.findanimalfamilyinfo.VO;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: FamilyDetails
 * @Description: It contains all details regarding animal.
 */
public class FamilyDetails implements Serializable {

    private static final long serialVersionUID = -6203922537289667599L;
    
	/**
	 * Status stays 0 when the reply has no Status key, and getStatusMessage reports 0 as
	 * "Unspecified Error".
	 */
	private int Status;
	private AnimalDetailsVO AnimalDetails;
	/**
	 * Gson leaves any list missing from the reply null. Utility.isEmptyList treats null and empty
	 * lists alike.
	 */
	private List<TagVO> FatherDetails, FullBrotherDetails, FatherFatherDetails, MotherFatherDetails, HalfBrotherDetails;

    public final int getStatus() {
        return Status;
    }

    public final void setStatus(int status) {
        Status = status;
    }

    public final AnimalDetailsVO getAnimalDetails() {
        return AnimalDetails;
    }

    public final void setAnimalDetails(AnimalDetailsVO animalDetails) {
        AnimalDetails = animalDetails;
    }

    public final List<TagVO> getFatherDetails() {
        return FatherDetails;
    }

    public final void setFatherDetails(List<TagVO> fatherDetails) {
        FatherDetails = fatherDetails;
    }

    public final List<TagVO> getFullBrotherDetails() {
        return FullBrotherDetails;
    }

    public final void setFullBrotherDetails(List<TagVO> fullBrotherDetails) {
        FullBrotherDetails = fullBrotherDetails;
    }

    public final List<TagVO> getFatherFatherDetails() {
        return FatherFatherDetails;
    }

    public final void setFatherFatherDetails(List<TagVO> fatherFatherDetails) {
        FatherFatherDetails = fatherFatherDetails;
    }

    public final List<TagVO> getMotherFatherDetails() {
        return MotherFatherDetails;
    }

    public final void setMotherFatherDetails(List<TagVO> motherFatherDetails) {
        MotherFatherDetails = motherFatherDetails;
    }

    public final List<TagVO> getHalfBrotherDetails() {
        return HalfBrotherDetails;
    }

    public final void setHalfBrotherDetails(List<TagVO> halfBrotherDetails) {
        HalfBrotherDetails = halfBrotherDetails;
    }

    public final String getStatusMessage() {
		String statusMessage = "Unspecified Error";
		// Only 200, 600, 601 and 602 have their own text; any other code, including 0, falls to
		// the default message.
		switch (Status) {
		case 200:
            statusMessage = "Success";
			break;
		case 601:
            statusMessage = "Animal not registered.";
			break;
		case 600:
            statusMessage = "Animal is Sire.";
			break;
		case 602:
            statusMessage = "No relations found for this animal.";
			break;

		default:
            statusMessage = "Unspecified Error";
			break;
		}
		return statusMessage;
	}
}
