// Stand-in for the NGA ad SDK: the answers that every kind of ad gives.
package cn.sirius.nga.properties;

public interface NGAdListener {
    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T controller);

    void onShowAd();

    void onCloseAd();

    void onErrorAd(int code, String message);

    void onClickAd();
}
