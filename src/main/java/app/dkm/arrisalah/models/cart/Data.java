package app.dkm.arrisalah.models.cart;

/**
 * The cart's lines and totals; it travels to the checkout as JSON.
 */
public class Data {
}
