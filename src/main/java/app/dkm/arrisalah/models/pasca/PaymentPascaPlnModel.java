/*
 * Models the Gson-parsed reply of a payment request, in the same shape as InqueryPascaPlnModel:
 * return leads to JsonMemberReturn, then Data, Desc, Tagihan and DetailItem rows. Data adds noref,
 * datetime and balance, and Desc adds lembar_tagihan_sisa. DetailItem has meter_awal and
 * meter_akhir but no total_s. These nested classes share names with the inquiry ones but are
 * distinct types, so values cannot be passed between the two models without copying.
 */
package app.dkm.arrisalah.models.pasca;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentPascaPlnModel{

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

	public class Tagihan{

		@SerializedName("detail")
		private List<DetailItem> detail;

		public List<DetailItem> getDetail(){
			return detail;
		}
	}

	public class DetailItem{

		@SerializedName("admin")
		private String admin;

		@SerializedName("denda")
		private String denda;

		/**
		 * total is the only int in a row. The other amounts, including admin, denda and
		 * nilai_tagihan, stay strings as sent.
		 */
		@SerializedName("total")
		private int total;

		/**
		 * Meter readings are kept as strings, so any usage difference between meter_awal and
		 * meter_akhir needs both parsed first.
		 */
		@SerializedName("meter_awal")
		private String meterAwal;

		@SerializedName("periode")
		private String periode;

		@SerializedName("nilai_tagihan")
		private String nilaiTagihan;

		@SerializedName("meter_akhir")
		private String meterAkhir;

		public int getTotal(){
			return total;
		}

		public String getMeterAwal(){
			return meterAwal;
		}

		public String getAdmin(){
			return admin;
		}

		public String getDenda(){
			return denda;
		}

		public String getMeterAkhir(){
			return meterAkhir;
		}

		public String getPeriode(){
			return periode;
		}

		public String getNilaiTagihan(){
			return nilaiTagihan;
		}
	}

	public class Desc{

		@SerializedName("daya")
		private int daya;

		@SerializedName("lembar_tagihan")
		private String lembarTagihan;

		/**
		 * lembar_tagihan is kept as a string but lembar_tagihan_sisa as an int, so comparing the
		 * two needs a parse. An absent lembar_tagihan_sisa reads as 0.
		 */
		@SerializedName("lembar_tagihan_sisa")
		private int lembarTagihanSisa;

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

		public int getLembarTagihanSisa(){
			return lembarTagihanSisa;
		}
	}

	public class Data{

		@SerializedName("code")
		private String code;

		@SerializedName("tr_name")
		private String trName;

		@SerializedName("hp")
		private String hp;

		@SerializedName("admin")
		private int admin;

		@SerializedName("tr_id")
		private int trId;

		@SerializedName("message")
		private String message;

		@SerializedName("nominal")
		private int nominal;

		/**
		 * noref and ref_id are separate keys with separate fields, and both are kept as strings.
		 */
		@SerializedName("noref")
		private String noref;

		@SerializedName("price")
		private int price;

		@SerializedName("desc")
		private Desc desc;

		/**
		 * datetime is kept as the raw string and is not parsed into a date type.
		 */
		@SerializedName("datetime")
		private String datetime;

		@SerializedName("ref_id")
		private String refId;

		@SerializedName("selling_price")
		private int sellingPrice;

		@SerializedName("period")
		private String period;

		@SerializedName("response_code")
		private String responseCode;

		/**
		 * balance is an int, so with no balance key it reads as 0, which cannot be told apart from
		 * a real zero.
		 */
		@SerializedName("balance")
		private int balance;

		public int getSellingPrice(){
			return sellingPrice;
		}

		public String getRefId(){
			return refId;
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

		public String getNoref(){
			return noref;
		}

		public String getDatetime(){
			return datetime;
		}

		public int getNominal(){
			return nominal;
		}

		public int getBalance(){
			return balance;
		}

		public int getPrice(){
			return price;
		}

		public Desc getDesc(){
			return desc;
		}
	}

	/**
	 * meta elements take Gson's default types, and data is null when the reply has no data key
	 * under return.
	 */
	public class JsonMemberReturn {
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
