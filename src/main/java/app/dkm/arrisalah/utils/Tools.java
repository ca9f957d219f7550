package app.dkm.arrisalah.utils;

/**
 * Small helpers the screens share: system bar colours, images, sizes and date texts.
 */
public class Tools {
}
