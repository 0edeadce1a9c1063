// Stand-in for Google Mobile Ads (not served): the error of a failed load; the stand-in never fails.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
