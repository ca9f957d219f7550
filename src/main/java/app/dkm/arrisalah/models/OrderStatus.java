/*
 * Order states; RiwayatModel parcels them by ordinal, so constant order matters.
 */
package app.dkm.arrisalah.models;

public enum OrderStatus {
    COMPLETED,
    ACTIVE,
    INACTIVE
}
