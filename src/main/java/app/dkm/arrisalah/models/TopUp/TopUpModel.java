/*
 * Wraps a top-up response, reading its nested return object into TopUpReturn.
 */
package app.dkm.arrisalah.models.TopUp;

import com.google.gson.annotations.SerializedName;

public class TopUpModel{

	/**
	 * The JSON key return is a Java keyword, so the annotation maps it onto this differently named
	 * field.
	 */
	@SerializedName("return")
	private TopUpReturn topUpReturn;

	@SerializedName("message")
	private String message;

	@SerializedName("command")
	private String command;

	@SerializedName("status")
	private String status;

	public String getMessage(){
		return message;
	}

	public String getCommand(){
		return command;
	}

	public TopUpReturn getTopUpReturn(){
		return topUpReturn;
	}

	public String getStatus(){
		return status;
	}
}
