/* Stand-in for the ad mediation SDK's load error. */
package com.xiaomi.ad.mediation;

public class MMAdError {
}
