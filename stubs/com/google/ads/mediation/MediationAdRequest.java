// Stand-in for the legacy Google ads SDK (not available here): a mediated ad request.
package com.google.ads.mediation;

public class MediationAdRequest {
}
