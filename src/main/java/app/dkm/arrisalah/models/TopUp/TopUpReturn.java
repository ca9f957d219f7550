/*
 * Holds the nested return object of a top-up response: result and message strings filled by Gson
 * and read through getters.
 */
package app.dkm.arrisalah.models.TopUp;

import com.google.gson.annotations.SerializedName;

public class TopUpReturn{

	@SerializedName("result")
	private String result;

	@SerializedName("message")
	private String message;

	public String getResult(){
		return result;
	}

	public String getMessage(){
		return message;
	}
}
