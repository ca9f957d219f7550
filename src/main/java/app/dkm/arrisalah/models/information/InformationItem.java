/*
 * Holds one information entry with an int id and name and image strings, filled by Gson from the
 * information_* keys and read through getters.
 */
package app.dkm.arrisalah.models.information;

import com.google.gson.annotations.SerializedName;

public class InformationItem{

	@SerializedName("information_image")
	private String informationImage;

	@SerializedName("information_name")
	private String informationName;

	@SerializedName("information_id")
	private int informationId;

	public String getinformationImage(){
		return informationImage;
	}

	public String getinformationName(){
		return informationName;
	}

	public int getinformationId(){
		return informationId;
	}
}
