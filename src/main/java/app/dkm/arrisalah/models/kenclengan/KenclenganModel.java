/*
 * Wraps a kenclengan list response: Gson fills data with DataItem objects, one per array element,
 * next to message, command and status strings. DataItem holds the per-entry values such as dates,
 * notes, location fields and identifiers, each mapped from the JSON key in its annotation. Values
 * arrive only through deserialization and are read through getters.
 */
package app.dkm.arrisalah.models.kenclengan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KenclenganModel {

        /**
         * Null when the response has no data key; an empty array gives an empty list.
         */
        @SerializedName("data")
        private List<DataItem> data;

        @SerializedName("message")
        private String message;

        @SerializedName("command")
        private String command;

        @SerializedName("status")
        private String status;

        public List<DataItem> getData(){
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

        /**
         * DataItem is a non-static inner class, so code outside refers to it as
         * KenclenganModel.DataItem.
         */
        public class DataItem{

            @SerializedName("receive_date")
            private String receiveDate;

            @SerializedName("cluster")
            private String cluster;

            /**
             * wargaId, kavlingId and gender are ints, so each reads as 0 when its key is missing,
             * while kenclenganId and historyId stay strings and read as null.
             */
            @SerializedName("warga_id")
            private int wargaId;

            @SerializedName("receive_note")
            private String receiveNote;

            @SerializedName("kavling_id")
            private int kavlingId;

            @SerializedName("nama")
            private String nama;

            /**
             * sendDate and receiveDate are kept as raw strings; no date parsing happens in this
             * class.
             */
            @SerializedName("send_date")
            private String sendDate;

            @SerializedName("blok")
            private String blok;

            @SerializedName("kenclengan_id")
            private String kenclenganId;

            @SerializedName("history_id")
            private String historyId;

            @SerializedName("send_note")
            private String sendNote;

            @SerializedName("nomor")
            private String nomor;

            @SerializedName("hp")
            private String hp;

            /**
             * A non-numeric gender value makes Gson parsing fail for the whole response rather
             * than just this field.
             */
            @SerializedName("gender")
            private int gender;

            public String getReceiveDate(){
                return receiveDate;
            }

            public String getCluster(){
                return cluster;
            }

            public int getWargaId(){
                return wargaId;
            }

            public String getReceiveNote(){
                return receiveNote;
            }

            public int getKavlingId(){
                return kavlingId;
            }

            public String getNama(){
                return nama;
            }

            public String getSendDate(){
                return sendDate;
            }

            public String getBlok(){
                return blok;
            }

            public String getKenclenganId(){
                return kenclenganId;
            }

            public String getHistoryId(){
                return historyId;
            }

            public String getSendNote(){
                return sendNote;
            }

            public String getNomor(){
                return nomor;
            }

            public String getHp(){
                return hp;
            }

            public int getGender(){
                return gender;
            }
        }


}
