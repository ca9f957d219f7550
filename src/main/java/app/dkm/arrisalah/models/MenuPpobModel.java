package app.dkm.arrisalah.models;

/**
 * One card of the PPOB menu as the next screen gets it (as JSON under "data"): the menu code, the
 * icon and title resource ids, and the product group sent to the server as provider_sub.
 */
public class MenuPpobModel {
    private int kode;
    private int icon;
    private int title;
    private String provider_sub;

    public int getKode() {
        return kode;
    }

    public void setKode(int kode) {
        this.kode = kode;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public String getProvider_sub() {
        return provider_sub;
    }

    public void setProvider_sub(String provider_sub) {
        this.provider_sub = provider_sub;
    }
}
