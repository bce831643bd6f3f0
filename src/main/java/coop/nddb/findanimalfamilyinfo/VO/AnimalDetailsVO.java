package coop.nddb.findanimalfamilyinfo.VO;

import java.io.Serializable;

/**
 * @ClassName: AnimalDetailsVO
 * @Description: It contains all animal details.
 */
public class AnimalDetailsVO implements Serializable {
	private static final long serialVersionUID = 2141320689804408014L;

	/**
	 * The capitalised field names follow the JSON keys, since Gson maps fields by their names.
	 */
	private String TagID, RegDetails, Gender, Species, Breed, MilkStatus, PD, Age;

	public AnimalDetailsVO(String tagID, String regDetails, String gender, String species, String breed, String milkStatus, String pD, String age) {
		super();
		TagID = tagID;
		RegDetails = regDetails;
		Gender = gender;
		Species = species;
		Breed = breed;
		MilkStatus = milkStatus;
		PD = pD;
		Age = age;
	}

	/**
	 * The no-argument constructor is available for deserialisation.
	 */
	public AnimalDetailsVO() {

	}

	/**
	 * @return the tagID
	 */
	public final String getTagID() {
		return TagID;
	}

	/**
	 * @return the regDetails
	 */
	public final String getRegDetails() {
		return RegDetails;
	}

	/**
	 * @return the gender
	 */
	public final String getGender() {
		return Gender;
	}

	/**
	 * @return the species
	 */
	public final String getSpecies() {
		return Species;
	}

	/**
	 * @return the breed
	 */
	public final String getBreed() {
		return Breed;
	}

	/**
	 * @return the milkStatus
	 */
	public final String getMilkStatus() {
		return MilkStatus;
	}

	/**
	 * @return the pD
	 */
	public final String getPD() {
		return PD;
	}

	/**
	 * @return the age
	 */
	public final String getAge() {
		return Age;
	}

}
