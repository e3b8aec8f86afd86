/* Stand-in for the ad mediation SDK's error; this stand-in never fails, so none is made. */
package com.xiaomi.ad.mediation;

public class MMAdError {
}
