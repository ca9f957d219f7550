package app.dkm.arrisalah.models;

/**
 * A list entry that knows its own position; PiutangAdapter.remove takes the row to drop from it.
 */
public class JadwalItem {

    private int index;

    public JadwalItem(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
