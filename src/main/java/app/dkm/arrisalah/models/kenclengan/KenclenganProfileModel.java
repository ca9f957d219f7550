/*
 * Wraps a single kenclengan profile response: unlike KenclenganModel, data is one Data object
 * rather than a list. Data carries the entry's location fields, send and receive details, last
 * history and an int state, each filled by Gson from the JSON key in its annotation and read
 * through getters.
 */
package app.dkm.arrisalah.models.kenclengan;

import com.google.gson.annotations.SerializedName;

public class KenclenganProfileModel {

        /**
         * Null when the response lacks a data key, so getData can return null even when status and
         * message are set.
         */
        @SerializedName("data")
        private Data data;

        @SerializedName("message")
        private String message;

        @SerializedName("command")
        private String command;

        @SerializedName("status")
        private String status;

        public Data getData(){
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
         * Non-static inner class, referred to from outside as KenclenganProfileModel.Data.
         */
        public class Data {

            /**
             * Kept as a single string; nothing here splits or parses it.
             */
            @SerializedName("last_history")
            private String lastHistory;

            @SerializedName("receive_date")
            private String receiveDate;

                @SerializedName("receive_note")
                private String receiveNote;

                @SerializedName("cluster")
            private String cluster;

            @SerializedName("send_date")
            private String sendDate;

            /**
             * kavlingId and kenclenganState are ints, so a missing key reads as 0; kenclenganId
             * stays a string and reads as null when absent.
             */
            @SerializedName("kavling_id")
            private int kavlingId;

            @SerializedName("blok")
            private String blok;

            @SerializedName("kenclengan_id")
            private String kenclenganId;

            @SerializedName("send_note")
            private String sendNote;

            /**
             * The class does not interpret this state number; a non-numeric value makes parsing of
             * the whole response fail.
             */
            @SerializedName("kenclengan_state")
            private int kenclenganState;

            @SerializedName("nomor")
            private String nomor;

            public String getReceiveDate(){
                return receiveDate;
            }

            public String getReceiveNote() {
                return receiveNote;
            }

            public String getCluster(){
                return cluster;
            }

            public String getLastHistory() {
                return lastHistory;
            }

            public int getKavlingId(){
                return kavlingId;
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

            public int getKenclenganState(){
                return kenclenganState;
            }

            public String getSendNote(){
                return sendNote;
            }

            public String getNomor(){
                return nomor;
            }
        }

}
