/*
 * Gson fills this class from a reply holding a status string and, under "data", a list of
 * InformationItem; it has getters only.
 */
package app.dkm.arrisalah.models.information;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InformationModel {

	@SerializedName("status")
	private String status;

	@SerializedName("data")
	private List<InformationItem> data;

	public String getStatus(){
		return status;
	}

	public List<InformationItem> getData(){
		return data;
	}
}
