/*
 * Web service endpoint URLs, each built by appending a path to the one before it and ending in two
 * method names.
 */
package coop.nddb.findanimalfamilyinfo;

public class Constant {
	public static final String BASE_URL = "http://familyinfo-service.example/";
	public static final String SERVICE_URL = BASE_URL + "AnimalFamilyInfoWS/Service1.asmx/";
	public static final String URL_GET_FAMILY_DETAILS = SERVICE_URL+ "GetFamilyDetails";
    public static final String URL_GET_FAMILY_INFO = SERVICE_URL +"GetFamilyInfo";
}
