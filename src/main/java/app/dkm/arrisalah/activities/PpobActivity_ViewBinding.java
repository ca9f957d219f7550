/*
 * Connects each of the twenty-five card views in PpobActivity's layout to its handler on the
 * activity, and releases them again on unbind. The constructor needs the layout already set, since
 * every lookup throws when an id is absent and names the expected handler in its message. Each
 * listener is a ButterKnife debouncing listener, which ignores further clicks until a re-enable
 * posted to the main thread has run, so a fast double tap opens one screen, not two. Every view is
 * kept in a field only so unbind can remove its listener; unbind may run once, and a second call
 * throws.
 */
package app.dkm.arrisalah.activities;

import android.view.View;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PpobActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first and uses it to detect a second call.
   */
  private PpobActivity target;

  /**
   * Kept only so unbind can clear this card's listener, as with each view field below.
   */
  private View viewPulsaReguler;

  private View viewPaketData;

  private View viewPaketSms;

  private View viewPaketNelpon;

  private View viewTokenPln;

  private View viewPulsaTransfer;

  private View viewItunes;

  private View viewGooglePlay;

  private View viewOvoGrab;

  private View viewGopay;

  private View viewLinkaja;

  private View viewDana;

  private View viewShopeepay;

  private View viewWifiid;

  private View viewTagihanPln;

  private View viewTagihanTelkom;

  private View viewTagihanHalo;

  private View viewTagihanBpjs;

  private View viewTagihanPdam;

  private View viewTagihanAsuransi;

  private View viewTagihanIsp;

  private View viewTagihanKartuKredit;

  private View viewTagihanMultiFinance;

  private View viewTagihanPulsaPasca;

  private View viewTagihanTvBerbayar;

  /**
   * Searches the whole window from the decor view, so the cards can sit anywhere in the activity's
   * view tree.
   */
  public PpobActivity_ViewBinding(PpobActivity target) {
    // Convenience form for when no separate root is passed; it delegates to the two-argument
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so each anonymous listener can capture it; those listeners keep the activity
   * reachable from its views until unbind removes them.
   */
  public PpobActivity_ViewBinding(final PpobActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup; each result is stored in its own field before its
    // listener is set.
    View view;
    // The message argument only names the handler in the exception thrown when this id is not
    // found.
    view = Utils.findRequiredView(source, R.id.card_pulsa_reguler, "method 'open_card_pulsa_reguler'");
    viewPulsaReguler = view;
    // The same shape repeats for all cards: store the view, then set a listener that forwards to
    // one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls straight into the activity's package-private handler, which works only because
        // both classes share this package.
        target.open_card_pulsa_reguler();
      }
    });
    // Same steps for card 2; only the id, field and handler change.
    view = Utils.findRequiredView(source, R.id.card_paket_data, "method 'open_card_paket_data'");
    viewPaketData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_paket_data();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_paket_sms, "method 'open_card_paket_sms'");
    viewPaketSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_paket_sms();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_paket_nelpon, "method 'open_card_paket_nelpon'");
    viewPaketNelpon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_paket_nelpon();
      }
    });
    // Code 5's card is bound like the rest; its different target screen is chosen in
    // PpobActivity.openChannel, not here.
    view = Utils.findRequiredView(source, R.id.card_token_pln, "method 'open_card_token_pln'");
    viewTokenPln = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_token_pln();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_pulsa_transfer, "method 'open_card_pulsa_transfer'");
    viewPulsaTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_pulsa_transfer();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_itunes, "method 'open_card_itunes'");
    viewItunes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_itunes();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_google_play, "method 'open_card_google_play'");
    viewGooglePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_google_play();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_ovo_grab, "method 'open_card_ovo_grab'");
    viewOvoGrab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_ovo_grab();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_gopay, "method 'open_card_gopay'");
    viewGopay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_gopay();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_linkaja, "method 'open_card_linkaja'");
    viewLinkaja = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_linkaja();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_dana, "method 'open_card_dana'");
    viewDana = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_dana();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_shopeepay, "method 'open_card_shopeepay'");
    viewShopeepay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_shopeepay();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_wifiid, "method 'open_card_wifiid'");
    viewWifiid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_wifiid();
      }
    });
    // Last card whose handler reaches openChannel; the ten bindings below forward to handlers that
    // only show a toast.
    view = Utils.findRequiredView(source, R.id.card_tagihan_pln, "method 'open_card_tagihan_pln'");
    viewTagihanPln = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_tagihan_pln();
      }
    });
    // These cards are still bound, so a tap gives the user the toast rather than no response.
    view = Utils.findRequiredView(source, R.id.card_tagihan_telkom, "method 'open_card_tagihan_telkom'");
    viewTagihanTelkom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_tagihan_telkom();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_tagihan_halo, "method 'open_card_tagihan_halo'");
    viewTagihanHalo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_tagihan_halo();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_tagihan_bpjs, "method 'open_card_tagihan_bpjs'");
    viewTagihanBpjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_tagihan_bpjs();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_tagihan_pdam, "method 'open_card_tagihan_pdam'");
    viewTagihanPdam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_tagihan_pdam();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_tagihan_asuransi, "method 'open_card_tagihan_asuransi'");
    viewTagihanAsuransi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_tagihan_asuransi();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_tagihan_isp, "method 'open_card_tagihan_isp'");
    viewTagihanIsp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_tagihan_isp();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_tagihan_kartu_kredit, "method 'open_card_tagihan_kartu_kredit'");
    viewTagihanKartuKredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_tagihan_kartu_kredit();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_tagihan_multi_finance, "method 'open_card_tagihan_multi_finance'");
    viewTagihanMultiFinance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_tagihan_multi_finance();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_tagihan_pulsa_pasca, "method 'open_card_tagihan_pulsa_pasca'");
    viewTagihanPulsaPasca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_tagihan_pulsa_pasca();
      }
    });
    // If any earlier lookup threw, construction stopped there and the views after it got no
    // listener.
    view = Utils.findRequiredView(source, R.id.card_tagihan_tv_berbayar, "method 'open_card_tagihan_tv_berbayar'");
    viewTagihanTvBerbayar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_card_tagihan_tv_berbayar();
      }
    });
  }

  /**
   * Releases every listener and view reference; it is valid once per binding.
   */
  @Override
  public void unbind() {
    // Reads the field once into a local so the check and the clear work on the same value.
    PpobActivity target = this.target;
    // A second unbind fails here, before touching the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call reaches the check above instead of the views.
    this.target = null;

    // Removing the listener drops the object that captured the activity, so a view outliving it
    // does not keep it reachable.
    viewPulsaReguler.setOnClickListener(null);
    // Nulling the field also frees the view from this binding object; the pair repeats for every
    // card.
    viewPulsaReguler = null;
    viewPaketData.setOnClickListener(null);
    viewPaketData = null;
    viewPaketSms.setOnClickListener(null);
    viewPaketSms = null;
    viewPaketNelpon.setOnClickListener(null);
    viewPaketNelpon = null;
    viewTokenPln.setOnClickListener(null);
    viewTokenPln = null;
    viewPulsaTransfer.setOnClickListener(null);
    viewPulsaTransfer = null;
    viewItunes.setOnClickListener(null);
    viewItunes = null;
    viewGooglePlay.setOnClickListener(null);
    viewGooglePlay = null;
    viewOvoGrab.setOnClickListener(null);
    viewOvoGrab = null;
    viewGopay.setOnClickListener(null);
    viewGopay = null;
    viewLinkaja.setOnClickListener(null);
    viewLinkaja = null;
    viewDana.setOnClickListener(null);
    viewDana = null;
    viewShopeepay.setOnClickListener(null);
    viewShopeepay = null;
    viewWifiid.setOnClickListener(null);
    viewWifiid = null;
    viewTagihanPln.setOnClickListener(null);
    viewTagihanPln = null;
    viewTagihanTelkom.setOnClickListener(null);
    viewTagihanTelkom = null;
    viewTagihanHalo.setOnClickListener(null);
    viewTagihanHalo = null;
    viewTagihanBpjs.setOnClickListener(null);
    viewTagihanBpjs = null;
    viewTagihanPdam.setOnClickListener(null);
    viewTagihanPdam = null;
    viewTagihanAsuransi.setOnClickListener(null);
    viewTagihanAsuransi = null;
    viewTagihanIsp.setOnClickListener(null);
    viewTagihanIsp = null;
    viewTagihanKartuKredit.setOnClickListener(null);
    viewTagihanKartuKredit = null;
    viewTagihanMultiFinance.setOnClickListener(null);
    viewTagihanMultiFinance = null;
    viewTagihanPulsaPasca.setOnClickListener(null);
    viewTagihanPulsaPasca = null;
    // Each clear-and-null pair mirrors one lookup in the constructor, so adding a card needs a new
    // field, a lookup and a pair here.
    viewTagihanTvBerbayar.setOnClickListener(null);
    viewTagihanTvBerbayar = null;
  }
}
