// Stand-in for the Taboola SDK (com.taboola.android.tblnative.TBLRecommendationRequestCallback):
// the outcome of fetchRecommendations.
package com.taboola.android.tblnative;

public interface TBLRecommendationRequestCallback {
    void onRecommendationsFetched(TBLRecommendationsResponse response);

    void onRecommendationsFailed(Throwable error);
}
