/*
 * Declares the Retrofit endpoints the app calls, each a form-encoded POST whose relative path is
 * resolved against the base URL of the Retrofit instance that builds it. The calls go to three
 * scripts: index.php for account, cart, member, promotion, kenclengan and cash-book work;
 * portalpulsa/transaction.php for deposit, balance, top-up and history; and ppob/transaction.php
 * for postpaid PLN inquiry and payment. Within one script, only the c query value in the path
 * tells the methods apart, and each @Field parameter becomes one pair in the form body. Each
 * method returns an unsent Call, which does nothing until execute or enqueue is invoked. The reply
 * is then converted into the declared model by the Retrofit instance's converter.
 */
package app.dkm.arrisalah.services;

import app.dkm.arrisalah.models.AccountItem;
import app.dkm.arrisalah.models.AngsuranItem;
import app.dkm.arrisalah.models.JualItem;
import app.dkm.arrisalah.models.KasKategoriModel;
import app.dkm.arrisalah.models.KasModel;
import app.dkm.arrisalah.models.KasSummaryModel;
import app.dkm.arrisalah.models.KategoriModel;
import app.dkm.arrisalah.models.PiutangItem;
import app.dkm.arrisalah.models.ProdukKategoriModel;
import app.dkm.arrisalah.models.ProfileItem;
import app.dkm.arrisalah.models.RiwayatDeposit.RiwayatDepositModel;
import app.dkm.arrisalah.models.RiwayatOnline.RiwayatOnlineModel;
import app.dkm.arrisalah.models.SvcReturn;
import app.dkm.arrisalah.models.TopUp.TopUpModel;
import app.dkm.arrisalah.models.VersionModel;
import app.dkm.arrisalah.models.cart.MemberCartModel;
import app.dkm.arrisalah.models.information.InformationModel;
import app.dkm.arrisalah.models.kenclengan.KenclenganModel;
import app.dkm.arrisalah.models.kenclengan.KenclenganProfileModel;
import app.dkm.arrisalah.models.master_member.MasterMemberModel;
import app.dkm.arrisalah.models.pasca.InqueryPascaPlnModel;
import app.dkm.arrisalah.models.pasca.PaymentPascaPlnModel;
import app.dkm.arrisalah.models.produk_pulsa.ProdukPulsaKategoriModel;
import app.dkm.arrisalah.models.produk_pulsa.RiwayatTransaksiPpobModel;
import app.dkm.arrisalah.models.promotion.PromotionModel;
import app.dkm.arrisalah.models.request.RequestModel;
import app.dkm.arrisalah.models.saldo.SaldoPulsa;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * Sends the phone number under no_hp exactly as the caller passes it, with no formatting or
     * checking here.
     */
    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=1")
    Call<AccountItem> CheckAccount(@Field("no_hp") String no_hp);

    /**
     * Uses c=999, the one index.php call outside the low c numbers the other methods use.
     */
    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=999")
    Call<VersionModel> CheckVersion(@Field("version") String version);

    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=2")
    Call<ProfileItem> GetProfile(@Field("id") String id_member);

    /**
     * The same member id that GetProfile sends as id goes under the key member_id here.
     */
    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=3")
    Call<PiutangItem> GetPiutang(@Field("member_id") String id_member);

    /**
     * Looks up a sale by its receipt number, sent as no_struk.
     */
    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=4")
    Call<JualItem> GetJual(@Field("no_struk") String no_struk);

    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=5")
    Call<AngsuranItem> GetAngsuran(@Field("id") String id_piutang);

    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=6")
    Call<KategoriModel> GetKategori(@Field("id") String id_member);

    /**
     * Both the category id and the search text go in one request, so a search is always tied to a
     * kategori_id.
     */
    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=7")
    Call<ProdukKategoriModel> GetProdukKategoriProduk(@Field("kategori_id") String kategori_id, @Field("key_search") String key_search);

    /**
     * The int fields go as decimal text, so qty 3 is sent as "3". gross, diskon and total are sent
     * exactly as the caller computed them and are not recalculated here.
     */
    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=8")
    Call<SvcReturn> AddToCart(@Field("id_member") String id_member,
                               @Field("id_barang") String id_barang,
                               @Field("barcode") String barcode,
                               @Field("kategori") String kategori,
                               @Field("barang") String barang,
                               @Field("qty") int qty,
                               @Field("harga") int harga,
                               @Field("harga_beli") int harga_beli,
                               @Field("diskon") int diskon,
                               @Field("gross") int gross,
                               @Field("total") int total);

    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=9")
    Call<MemberCartModel> GetMemberCart(@Field("id_member") String id_member);

    /**
     * The paging values page and size are ints, and the search key is sent as id.
     */
    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=10")
    Call<MasterMemberModel> GetMemberList(@Field("id") String key,
                                          @Field("search_key") String search_key,
                                          @Field("page") int page,
                                          @Field("size") int size);


    /**
     * The photo travels as a plain form text value, not a multipart file part, so the caller must
     * already have turned the image into a String.
     */
    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=11")
    Call<SvcReturn> UpdatePhotoMember(@Field("id_member") String id_member,
                                      @Field("photo_file") String photo_file);

    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=12")
    Call<SvcReturn> UpdatePhotoProduk(@Field("id_barang") String id_barang,
                                      @Field("photo_file") String photo_file);

    /**
     * Sets the quantity of one item, found by the member and barang ids together.
     */
    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=13")
    Call<SvcReturn> UpdateQty(@Field("id_member") String id_member,
                              @Field("id_barang") String id_barang,
                              @Field("qty") int qty);

    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=14")
    Call<SvcReturn> HapusItemCart(@Field("id_member") String id_member,
                                  @Field("id_barang") String id_barang);

    /**
     * All money values except total_pembayaran are Strings. The Double is written through its
     * toString form, so 15000.0 is sent as "15000.0" and 10000000.0 as "1.0E7". The whole cart
     * goes in one data_transaksi string.
     */
    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=15")
    Call<SvcReturn> SaveOrderOnline(@Field("id_member") String id_member,
                                    @Field("nama_member") String nama_member,
                                    @Field("dept") String dept,
                                    @Field("jenis_pembayaran") String jenis_pembayaran,
                                    @Field("total_transaksi") String total_transaksi,
                                    @Field("admin_kredit") String admin_kredit,
                                    @Field("potongan") String potongan,
                                    @Field("total_pembayaran") Double total_pembayaran,
                                    @Field("jenis_pengiriman") String jenis_pengiriman,
                                    @Field("alamat_pengiriman") String alamat_pengiriman,
                                    @Field("data_transaksi") String data_transaksi
    );

    /**
     * Pages the member's online order history with page and size.
     */
    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=16")
    Call<RiwayatOnlineModel> GetRiwayatTransaksiOnline(@Field("member_id") String member_id, @Field("page") int page, @Field("size") int size);

    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=17")
    Call<PromotionModel> GetPromotion(@Field("id") String id);

    /**
     * Uses the same c=17 as GetPromotion, but k and m come from the caller as query values
     * appended after c. Because encoded = true, they are added as given without percent-encoding,
     * so the caller must encode any reserved characters first. request_date and id still go in the
     * form body.
     */
    @FormUrlEncoded
    @POST("index.php?c=17")
    Call<PromotionModel> GetPromotionV2(
            @Query(value = "k", encoded = true) String k,
            @Query(value = "m", encoded = true) String m,
            @Field("request_date") String request_date,
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=18")
    Call<KenclenganModel> GetKenclenganState(@Field("id") String id);

    /**
     * The Java parameter is named id, but it is sent under kenclengan_id.
     */
    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=19")
    Call<KenclenganProfileModel> GetKenclenganProfile(@Field("kenclengan_id") String id);

    /**
     * SendKenclengan and ReceiveKenclengan take the same shape. They differ only in the c value
     * and the note key, send_note against receive_note, and kavling_id goes as an int.
     */
    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=20")
    Call<SvcReturn> SendKenclengan(
            @Field("kavling_id") int kavling_id,
            @Field("kenclengan_id") String kenclengan_id,
            @Field("send_note") String send_note,
            @Field("user_id") String user_id
    );

    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=21")
    Call<SvcReturn> ReceiveKenclengan(
            @Field("kavling_id") int kavling_id,
            @Field("kenclengan_id") String kenclengan_id,
            @Field("receive_note") String receive_note,
            @Field("user_id") String user_id
    );

    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=22")
    Call<InformationModel> GetInformation(@Field("id") String id);

    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=23")
    Call<KasModel> GetKasMasjid(@Field("id") String id);

    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=24")
    Call<KasSummaryModel> GetKasSummary(@Field("id") String id);

    /**
     * nilai is an int, so one entry cannot exceed 2,147,483,647. periode and tanggal go as text in
     * whatever format the caller builds.
     */
    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=25")
    Call<SvcReturn> AddKeuanganKas(
            @Field("periode") String periode,
            @Field("tanggal") String tanggal,
            @Field("jenis") String jenis,
            @Field("kategori_id") String kategori_id,
            @Field("sumber_dana") String sumber_dana,
            @Field("uraian") String uraian,
            @Field("keterangan") String keterangan,
            @Field("nilai") int nilai,
            @Field("user_id") String user_id
    );

    /**
     * Fetches cash categories filtered by the sumber_dana value that AddKeuanganKas also sends.
     */
    @FormUrlEncoded
    @POST("index.php?k=API_KEY_PLACEHOLDER&c=27")
    Call<KasKategoriModel> GetKasKategori(@Field("sumber_dana") String sumber_dana);


    // MENU PPOB
    @FormUrlEncoded
    @POST("portalpulsa/transaction.php?k=API_KEY_PLACEHOLDER&c=1")
    Call<RequestModel> RequestDeposit(@Field("bank") String bank, @Field("nominal") int nominal);

    /**
     * The balance sits inside the nested return object of SaldoPulsa, so callers read it through
     * getSaldoItem.
     */
    @FormUrlEncoded
    @POST("portalpulsa/transaction.php?k=API_KEY_PLACEHOLDER&c=2")
    Call<SaldoPulsa> GetSaldoPulsa(@Field("id") String id);

    /**
     * phone and no_pln are both always sent, alongside the int fields price, no and menu_id, which
     * go as decimal text.
     */
    @FormUrlEncoded
    @POST("portalpulsa/transaction.php?k=API_KEY_PLACEHOLDER&c=4")
    Call<TopUpModel> TopUpPulsa(
            @Field("member_id") String member_id,
            @Field("price") int price,
            @Field("product_id") String product_id,
            @Field("code") String code,
            @Field("phone") String phone,
            @Field("no_pln") String no_pln,
            @Field("no") int no,
            @Field("menu_id") int menu_id,
            @Field("menu_name") String menu_name
    );


    /**
     * Fetches prepaid products for a provider and sub-provider pair from the portalpulsa script.
     */
    @FormUrlEncoded
    @POST("portalpulsa/transaction.php?k=API_KEY_PLACEHOLDER&c=100")
    Call<ProdukPulsaKategoriModel> GetProdukKategori(@Field("provider") String provider, @Field("provider_sub") String provider_sub);

    /**
     * Pages the member's prepaid transaction history with page and size.
     */
    @FormUrlEncoded
    @POST("portalpulsa/transaction.php?k=API_KEY_PLACEHOLDER&c=101")
    Call<RiwayatTransaksiPpobModel> GetRiwayatTransaksiPpob(@Field("member_id") String member_id, @Field("page") int page, @Field("size") int size);

    /**
     * Returns the same RequestModel type as RequestDeposit, paged by page and size.
     */
    @FormUrlEncoded
    @POST("portalpulsa/transaction.php?k=API_KEY_PLACEHOLDER&c=102")
    Call<RequestModel> GetRequestDeposit(@Field("id") String id, @Field("page") int page, @Field("size") int size);

    /**
     * Sends only paging values, with no member or id field.
     */
    @FormUrlEncoded
    @POST("portalpulsa/transaction.php?k=API_KEY_PLACEHOLDER&c=103")
    Call<RiwayatDepositModel> GetRiwayatSaldoDeposit(@Field("page") int page, @Field("size") int size);

    // MENU PPOB PASCABAYAR
    @FormUrlEncoded
    @POST("ppob/transaction.php?k=API_KEY_PLACEHOLDER&c=5")
    Call<InqueryPascaPlnModel> InqueryPascaPln(@Field("code") String code, @Field("hp") String hp);

    /**
     * Pays a postpaid PLN bill, identified by the int tr_id, for a member at the given int price.
     */
    @FormUrlEncoded
    @POST("ppob/transaction.php?k=API_KEY_PLACEHOLDER&c=6")
    Call<PaymentPascaPlnModel> PaymentPascaPln(
            @Field("tr_id") int tr_id,
            @Field("member_id") String member_id,
            @Field("price") int price
    );
}
