/*
 * Holds a Gson-parsed reply whose data key is a list of MemberItem records, beside message,
 * command and status strings. Fields have no setters and are filled only by parsing.
 */
package app.dkm.arrisalah.models.master_member;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterMemberModel{

	@SerializedName("data")
	private List<MemberItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("command")
	private String command;

	@SerializedName("status")
	private String status;

	/**
	 * Returns null, not an empty list, when the reply has no data key.
	 */
	public List<MemberItem> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getCommand(){
		return command;
	}

	public String getStatus(){
		return status;
	}
}
