package app.dkm.arrisalah.models.request;

/**
 * One pulsa deposit request.
 */
public class RequestItem {
}
