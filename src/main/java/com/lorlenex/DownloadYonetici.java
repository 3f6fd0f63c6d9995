package com.lorlenex;

/**
 * Game keeps a field of this type (dl) but nothing downloads through it; the weekly level is
 * fetched by ServisHaftaninBolumu.
 */
public class DownloadYonetici {
}
