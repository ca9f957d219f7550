/*
 * Models the Gson-parsed reply of an inquiry request. The top level carries command, message and
 * status, and its return key nests JsonMemberReturn, which holds Data; Data's Desc holds a Tagihan
 * with its list of DetailItem rows. A caller reaches a row through
 * getJsonMemberReturn().getData().getDesc().getTagihan().getDetail(), and each step is null when
 * the reply omits that key, so every level needs a check. Keys typed int read as 0 when absent,
 * while string-typed ones read as null.
 */
package app.dkm.arrisalah.models.pasca;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InqueryPascaPlnModel{

	@SerializedName("command")
	private String command;

	@SerializedName("return")
	private JsonMemberReturn jsonMemberReturn;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public String getMessage(){
		return message;
	}

	public String getCommand(){
		return command;
	}

	public JsonMemberReturn getJsonMemberReturn(){
		return jsonMemberReturn;
	}

	public String getStatus(){
		return status;
	}

	public class DetailItem{

		@SerializedName("admin")
		private String admin;

		@SerializedName("denda")
		private String denda;

		/**
		 * total is parsed as an int while total_s beside it stays a string as sent. A total value
		 * Gson cannot read as an int makes the whole parse fail.
		 */
		@SerializedName("total")
		private int total;

		@SerializedName("periode")
		private String periode;

		@SerializedName("nilai_tagihan")
		private String nilaiTagihan;

		@SerializedName("total_s")
		private String total_s;

		public int getTotal(){
			return total;
		}

		public String getAdmin(){
			return admin;
		}

		public String getDenda(){
			return denda;
		}

		public String getPeriode(){
			return periode;
		}

		public String getNilaiTagihan(){
			return nilaiTagihan;
		}

		public String getTotal_s(){
			return total_s;
		}
	}

	public class Data{

		@SerializedName("code")
		private String code;

		@SerializedName("tr_name")
		private String trName;

		@SerializedName("hp")
		private String hp;

		/**
		 * Here admin is an int, while DetailItem.admin is a String, so the same key name is read
		 * differently at each level.
		 */
		@SerializedName("admin")
		private int admin;

		@SerializedName("tr_id")
		private int trId;

		/**
		 * This message belongs to the nested data and is separate from the top-level message
		 * field.
		 */
		@SerializedName("message")
		private String message;

		@SerializedName("nominal")
		private int nominal;

		@SerializedName("price")
		private int price;

		@SerializedName("desc")
		private Desc desc;

		@SerializedName("price_s")
		private String price_s;

		@SerializedName("ref_id")
		private String refId;

		@SerializedName("selling_price")
		private int sellingPrice;

		@SerializedName("period")
		private String period;

		@SerializedName("response_code")
		private String responseCode;

		public String getRefId(){
			return refId;
		}

		public int getSellingPrice(){
			return sellingPrice;
		}

		public String getPeriod(){
			return period;
		}

		public String getResponseCode(){
			return responseCode;
		}

		public String getCode(){
			return code;
		}

		public String getTrName(){
			return trName;
		}

		public String getHp(){
			return hp;
		}

		public int getAdmin(){
			return admin;
		}

		public int getTrId(){
			return trId;
		}

		public String getMessage(){
			return message;
		}

		public int getNominal(){
			return nominal;
		}

		public int getPrice(){
			return price;
		}

		public Desc getDesc(){
			return desc;
		}

		public String getPrice_s(){
			return price_s;
		}
	}

	public class Desc{

		/**
		 * daya is an int and reads as 0 when absent, while tarif and lembar_tagihan stay strings.
		 */
		@SerializedName("daya")
		private int daya;

		@SerializedName("lembar_tagihan")
		private String lembarTagihan;

		@SerializedName("tarif")
		private String tarif;

		@SerializedName("tagihan")
		private Tagihan tagihan;

		public String getTarif(){
			return tarif;
		}

		public String getLembarTagihan(){
			return lembarTagihan;
		}

		public Tagihan getTagihan(){
			return tagihan;
		}

		public int getDaya(){
			return daya;
		}
	}

	public class Tagihan{

		@SerializedName("detail")
		private List<DetailItem> detail;

		public List<DetailItem> getDetail(){
			return detail;
		}
	}

	public class JsonMemberReturn {

		/**
		 * Elements of meta take Gson's default types, such as Double for numbers and maps for
		 * objects.
		 */
		@SerializedName("meta")
		private List<Object> meta;

		@SerializedName("data")
		private Data data;

		public Data getData(){
			return data;
		}

		public List<Object> getMeta(){
			return meta;
		}
	}
}
