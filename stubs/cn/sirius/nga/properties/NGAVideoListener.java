// Stand-in for the NGA ad SDK: answers of a video ad; onCompletedAd when it has played to the end.
package cn.sirius.nga.properties;

public interface NGAVideoListener extends NGAdListener {
    void onCompletedAd();
}
