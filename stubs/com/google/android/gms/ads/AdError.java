// Stand-in for Google Mobile Ads (not served): the error an ad reports; the stand-in never fails.
package com.google.android.gms.ads;

/**
 * Empty here, whereas the library's AdError has a code and a message.
 */
public class AdError {
}
